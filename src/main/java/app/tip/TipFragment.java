/*
 * Displays one tip: a collapsing header with the tip's title and image, the tip's HTML in a
 * WebView inside a progress-tracking scroll view, and two share buttons. A lazily built presenter,
 * keyed by the tip id in the fragment arguments, is attached in onAttach, and its view reference
 * is cleared in onDetach. onCreate restores the saved scroll offset, onViewCreated wires listeners
 * and hides the share buttons, and onActivityCreated fills the header and WebView and sizes the
 * header. TipPreDrawListener later restores the scroll and shows the buttons once the WebView has
 * content. Views are reached through findCachedView, whose cache is emptied in onDestroyView.
 */
package app.tip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.ContentManager;
import app.account.UserController;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.core.context.DrawableResolver;
import app.ui.RepositoryFragment;
import app.ui.common.Provider;
import app.ui.decoration.size.ScreenSizer;
import app.view.ids.ViewIds;

import kotlin.LazyKt;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.HtmlContent;
import com.ralvenix.puremind.android.dal.tips.Tip;
import com.ralvenix.puremind.android.screens.tip.TipHeaderCollapsingLayout;
import com.ralvenix.puremind.android.ui.widget.ProgressNestedScrollView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import unnamed.BackOrRetryClickListener;

public final class TipFragment extends RepositoryFragment implements TipDetailView {
    /**
     * Holds one reflection reference, to the lazily delegated presenter property, built in the
     * static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Factory Companion;
    /**
     * Cache of views by id used by findCachedView; created on first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Built on the first getPresenter() call by PresenterProvider, which reads the fragment's
     * arguments and repository. onAttach is the first of the callbacks here to call it.
     */
    public final Lazy presenter$delegate = LazyKt.lazy(new PresenterProvider(this));
    /**
     * Scroll offset to restore: taken from saved state in onCreate, 0 on a fresh start, and
     * applied by TipPreDrawListener.
     */
    public int scrollY;
    public final ScreenSizer screenSizer = new ScreenSizer();

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TipFragment.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/tip/TipPresenter;");
        kotlin.jvm.internal.Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        $$delegatedProperties = properties;
        Companion = new Factory(null);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * The id is stored under "TipFragment.EXTRA_ID", the key PresenterProvider reads. A
         * fragment created without this factory gets tip id 0.
         */
        public final TipFragment newInstance(int i) {
            TipFragment tipFragment = new TipFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TipFragment.EXTRA_ID", i);
            tipFragment.setArguments(bundle);
            return tipFragment;
        }
    }

    /**
     * These static accessors let TipPreDrawListener and PresenterProvider reach the presenter,
     * scroll offset and repository.
     */
    public static final TipDetailPresenter presenterOf(TipFragment tipFragment) {
        return tipFragment.getPresenter();
    }

    public static final int scrollYOf(TipFragment tipFragment) {
        return tipFragment.scrollY;
    }

    public static final Repository repositoryOf(TipFragment tipFragment) {
        return tipFragment.getRepository();
    }

    /**
     * Returns the cached view for an id, or finds it under the fragment's root view and caches it.
     * It returns null when the fragment has no view. A failed lookup caches null, and the next
     * call retries it.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Marks the lifecycle callback as handled
        super.onActivityCreated(bundle);
        TipsPresenter tipsPresenter = (TipsPresenter) getPresenter();
        TipDetailView detailView = tipsPresenter.getView();
        // The view is set by attach in onAttach and cleared in onDetach; while it is null, the
        // header and WebView are not filled.
        if (detailView != null) {
            Integer tipId = tipsPresenter.tipId;
            ContentManager contentManager = tipsPresenter.tipsInteractor;
            String language = contentManager.getLanguage();
            // The HTML body and the tip are both looked up by the current language and tip id.
            // Either may be null, in which case the title, image name and HTML passed on below are
            // null too.
            HtmlContent content = contentManager.repository.config().tipHtml(language, tipId);
            ContentManager contentManager2 = tipsPresenter.tipsInteractor;
            String language2 = contentManager2.getLanguage();
            Tip tip = contentManager2.repository.config().tip(language2, tipId);
            Provider resolver = tipsPresenter.resourcesProvider;
            String imageName = tip != null ? TipImages.drawableName(tip) : null;
            int imageId = ((DrawableResolver) resolver).getDrawableResId(imageName);
            String title = tip != null ? tip.getName() : null;
            String html = content != null ? content.getContent() : null;
            // Casting the presenter's view back to TipFragment assumes the attached view is always
            // a fragment of this type.
            TipFragment tipFragment = (TipFragment) detailView;
            ((TipHeaderCollapsingLayout) tipFragment.findCachedView(ViewIds.tipHeader)).setTitle(title);
            ((TipHeaderCollapsingLayout) tipFragment.findCachedView(ViewIds.tipHeader)).setImage(imageId);
            ((WebView) tipFragment.findCachedView(ViewIds.browser)).loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", null, null);
        }
        FragmentActivity activity = getActivity();
        // Header sizing needs an activity to measure the screen, so it is skipped when the
        // fragment has none.
        if (activity != null) {
            ViewGroup tipHeaderCollapsingLayout = (TipHeaderCollapsingLayout) findCachedView(ViewIds.tipHeader);
            Intrinsics.checkExpressionValueIsNotNull((Object) tipHeaderCollapsingLayout, "tipHeader");
            ViewGroup.LayoutParams layoutParams = tipHeaderCollapsingLayout.getLayoutParams();
            ScreenSizer screenSizer = this.screenSizer;
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
            Size deviceSize = screenSizer.sizeProvider.getScreenSize(activity);
            // Header height: the screen width, capped at 55% of the screen height
            int height = Math.min(deviceSize.getWidth(), (int) (deviceSize.getHeight() * 0.55));
            // For a 1080×2340 screen, 0.55 × 2340 = 1287 and min(1080, 1287) = 1080, so the header
            // is 1080 px high. Wrapping the height in a Size and reading it back leaves it
            // unchanged.
            layoutParams.height = new Size(1, height).getHeight();
            ((TipHeaderCollapsingLayout) findCachedView(ViewIds.tipHeader)).requestLayout();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        super.onAttach(context);
        // This first access creates the presenter, and attaching the fragment as its view lets
        // onActivityCreated fill the content.
        getPresenter().attach(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the offset saved in onSaveInstanceState; without saved state the tip opens at the
        // top.
        this.scrollY = bundle != null ? bundle.getInt("KEY_SCROLL_Y") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_tip, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDetach() {
        // Clears the reference set by attach in onAttach, so the presenter holds no view after the
        // fragment is detached.
        getPresenter().viewRef = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        boolean z = false;
        // Marks the callback as handled.
        super.onPause();
        Activity activity = getActivity();
        if (activity != null) {
            // Usage points are applied only when the activity is finishing, not when it is merely
            // paused or recreated.
            z = activity.isFinishing();
        }
        if (z) {
            ((TipsPresenter) getPresenter()).tipDetailsInteractor.applyUsagePoints(UserController.UsageType.TIP);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "outState");
            throw null;
        }
        super.onSaveInstanceState(bundle);
        ProgressNestedScrollView progressNestedScrollView = (ProgressNestedScrollView) findCachedView(ViewIds.scroll);
        Intrinsics.checkExpressionValueIsNotNull((Object) progressNestedScrollView, "scroll");
        // Saves the scroll view's current offset under the key that onCreate reads back.
        bundle.putInt("KEY_SCROLL_Y", progressNestedScrollView.getScrollY());
    }

    @Override
    public void onStart() {
        super.onStart();
        // shareTip runs on every start, including returns from the background.
        getPresenter().shareTip();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        ((AppBarLayout) findCachedView(ViewIds.appbar)).addOnOffsetChangedListener(new TipAppBarListener(this));
        ((TipHeaderCollapsingLayout) findCachedView(ViewIds.tipHeader)).setOnBackClickListener(new BackOrRetryClickListener(0, this));
        ((ProgressNestedScrollView) findCachedView(ViewIds.scroll)).setOnProgressListener(new TipScrollListener(this));
        // The pre-draw listener waits until the WebView has been laid out and has content, then
        // restores the scroll offset and shows the share buttons.
        WebView webView = (WebView) findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull((Object) webView, "browser");
        webView.getViewTreeObserver().addOnPreDrawListener(new TipPreDrawListener(this));
        // Saved state is null only on first creation, so marking the tip viewed and the three
        // analytics events are not repeated when the fragment is recreated.
        if (bundle == null) {
            TipsPresenter tipsPresenter = (TipsPresenter) getPresenter();
            tipsPresenter.tipRatingInteractor.markTipViewed(tipsPresenter.tipId);
            EventLogger primaryLogger = LoggerHolder.simplified;
            if (primaryLogger == null) {
                // An unset logger throws an UninitializedPropertyAccessException naming
                // "simplified" instead of failing later with a plain NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                throw null;
            }
            primaryLogger.logEvent("CONTENT", new Pair<String, String>("type", "tip"));
            primaryLogger = LoggerHolder.simplified;
            if (primaryLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                throw null;
            }
            Pair[] analyticsParamArr = new Pair[1];
            analyticsParamArr[0] = new Pair<>("tip", String.valueOf(tipsPresenter.tipId));
            primaryLogger.logEvent("TIP", analyticsParamArr);
            primaryLogger = LoggerHolder.simplified;
            if (primaryLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                throw null;
            }
            analyticsParamArr = new Pair[2];
            analyticsParamArr[0] = new Pair<>("content_type", "tip");
            analyticsParamArr[1] = new Pair<>("item_id", String.valueOf(tipsPresenter.tipId));
            primaryLogger.logEvent("select_content", analyticsParamArr);
        }
        TextView textView = (TextView) findCachedView(ViewIds.btnShare);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "btnShare");
        // 4 is View.INVISIBLE, so the buttons keep their layout space while hidden until
        // TipPreDrawListener sets them to 0, View.VISIBLE.
        textView.setVisibility(4);
        textView = (TextView) findCachedView(ViewIds.btnShareBottom);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "btnShareBottom");
        textView.setVisibility(4);
        ((TextView) findCachedView(ViewIds.btnShare)).setOnClickListener(new BackOrRetryClickListener(1, this));
        ((TextView) findCachedView(ViewIds.btnShareBottom)).setOnClickListener(new BackOrRetryClickListener(2, this));
    }

    /**
     * The lazy delegate creates a TipsPresenter through PresenterProvider, and callers here cast
     * the result back to TipsPresenter when they need its fields.
     */
    public final TipDetailPresenter getPresenter() {
        Lazy lazy = this.presenter$delegate;
        return (TipDetailPresenter) lazy.getValue();
    }
}
