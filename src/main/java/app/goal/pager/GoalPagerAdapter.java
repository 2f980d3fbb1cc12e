/*
 * Supplies ViewPager pages, one for each ThemeModel in goals. instantiateItem inflates a page
 * under the model's theme, loads its image, sets its title and wires its select button to
 * SelectGoalListener. It then adds the page to the container and returns the page view itself as
 * the key. isViewFromObject and destroyItem rely on that key being the view. goals and listener
 * are public and are set from outside.
 */
package app.goal.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager.widget.PagerAdapter;

import app.view.ids.ViewIds;
import app.ui.common.ImageLoader;


import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GoalPagerAdapter extends PagerAdapter {
    public GoalPagerListener listener;

    /**
     * Starts empty, so getCount returns 0 until a list is assigned.
     */
    public List<ThemeModel> goals;
    public final ImageLoader loader;

    @Override
    public int getCount() {
        return this.goals.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (obj != null) {
            // The key returned by instantiateItem is the page view, so a page matches only its own
            // view.
            return Intrinsics.areEqual(view, obj);
        } else {
            Intrinsics.checkNotNullParameter(null, "obj");
            throw null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            ThemeModel themeModel = this.goals.get(i);
            // Wrapping the container's context with the model's theme style makes themed
            // attributes in the page layout resolve per goal.
            View inflate = LayoutInflater.from(new ContextThemeWrapper(viewGroup.getContext(), themeModel.theme)).inflate(R.layout.pager_item_goal, viewGroup, false);
            ImageLoader imageLoader = this.loader;
            Intrinsics.checkExpressionValueIsNotNull(inflate, "layout");
            ImageView imageView = (ImageView) inflate.findViewById(ViewIds.goalImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "layout.goalImage");
            imageLoader.loadImage(imageView, Integer.valueOf(themeModel.image), null);
            ((TextView) inflate.findViewById(ViewIds.goalTitle)).setText(themeModel.title);
            ((TextView) inflate.findViewById(ViewIds.selectGoal)).setOnClickListener(new SelectGoalListener(this, themeModel));
            // The pager expects instantiateItem to add the page to the container itself before
            // returning the key.
            viewGroup.addView(inflate);
            return inflate;
        }
        Intrinsics.checkNotNullParameter(null, "container");
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        } else if (obj != null) {
            // A key that is not a View is ignored rather than causing a failure.
            View view = (View) (obj instanceof View ? obj : null);
            if (view != null) {
                viewGroup.removeView(view);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "obj");
            throw null;
        }
    }

    public GoalPagerAdapter(ImageLoader imageLoader) {
        if (imageLoader != null) {
            this.loader = imageLoader;
            this.goals = new ArrayList();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "loader");
        throw null;
    }
}
