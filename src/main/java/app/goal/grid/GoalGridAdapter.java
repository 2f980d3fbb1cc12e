/*
 * Turns a list of GridModel entries into fixed-size goal cards for a RecyclerView grid and paints
 * each card by its selection state. onCreateViewHolder inflates a card and forces it to cardSize.
 * onBindViewHolder records the position and model on the holder, then sets the card colors, title
 * and image. The items list and the selection tracker are public and are replaced from outside
 * after construction. Until then the adapter has no rows, and while the tracker is null every card
 * draws as unselected.
 */
package app.goal.grid;

import android.content.res.ColorStateList;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import app.ui.selection.GridItemDetails;
import app.widget.drawable.RoundedDrawable;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GoalGridAdapter extends RecyclerView.Adapter<GoalGridViewHolder> {
    /**
     * Corner radius used for both the selected-state root background and each image background.
     */
    public final float cardRadius;
    /**
     * Pixel size applied to every inflated card, overriding whatever size the layout file
     * declares.
     */
    public final Size cardSize;
    public List<GridModel> items;
    public SelectionTracker<GridModel> selectionTracker;

    @Override
    public GoalGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // attachToRoot is false so the view gets layout params from the parent without being
            // added to it; RecyclerView adds the view itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_goal, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = this.cardSize.getWidth();
            layoutParams.height = this.cardSize.getHeight();
            return new GoalGridViewHolder(inflate);
        }
        // A null parent makes checkNotNullParameter throw a NullPointerException, so the throw
        // below is never reached; the same pattern guards the other parameters in these files.
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(GoalGridViewHolder goalGridViewHolder, int i) {
        if (goalGridViewHolder != null) {
            GridModel gridModel = this.items.get(i);
            if (gridModel != null) {
                // Stores the adapter position together with the model, so the holder can report
                // which item it shows, e.g. position 4 with the fifth model.
                goalGridViewHolder.itemKey = new GridItemDetails(i, gridModel);
                View view = goalGridViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                SelectionTracker<GridModel> tracker = this.selectionTracker;
                boolean isSelected = tracker != null ? tracker.isSelected(this.items.get(i)) : false;
                CardView cardView = (CardView) view.findViewById(ViewIds.card);
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ViewIds.root);
                // Both branches set every property they touch because holders are recycled;
                // dropping the else branch would leave a reused card looking selected.
                if (isSelected) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.goalBackground));
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "root");
                    constraintLayout.setBackground(new RoundedDrawable(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.onboardingBgColor)), this.cardRadius));
                } else {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.onboardingBgColor));
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "root");
                    constraintLayout.setBackground(null);
                }
                int title = gridModel.getTitle();
                // title is a resource id where 0 means none; in that case the text is cleared so a
                // recycled card does not keep an earlier title.
                if (title != 0) {
                    ((TextView) view.findViewById(ViewIds.goalTitle)).setText(title);
                } else {
                    TextView textView = (TextView) view.findViewById(ViewIds.goalTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.goalTitle");
                    textView.setText(null);
                }
                ImageView imageView = (ImageView) view.findViewById(ViewIds.goalImage);
                // A fresh rounded drawable on each bind tints the image backing with the model's
                // own background color.
                imageView.setBackground(new RoundedDrawable(ColorStateList.valueOf(gridModel.getBgColor()), this.cardRadius));
                imageView.setImageResource(gridModel.getImage());
                return;
            }
            Intrinsics.checkNotNullParameter(null, "gridModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public GoalGridAdapter(float f, Size size) {
        if (size != null) {
            this.cardRadius = f;
            this.cardSize = size;
            this.items = new ArrayList();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "cardSize");
        throw null;
    }
}
