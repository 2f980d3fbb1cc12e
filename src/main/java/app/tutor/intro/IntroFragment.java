/*
 * Fragment for the intro screen, which offers sign-up by email, Facebook or Google and can run an
 * entry animation. A lazily built IntroPresenterBase is attached in onAttach, reset in onStart and
 * loses its view reference in onDetach. When the host activity is a TutorNavigator, it is told
 * when the intro is shown and when it is finished. Views are looked up through an id-keyed cache
 * that is cleared when the view is destroyed. Activity results go first to the Google login helper
 * and then to the Facebook callback manager.
 */
package app.tutor.intro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.login.FacebookLoginHelper;
import app.login.GoogleLogin;
import app.tutor.BaseTutorFragment;
import app.tutor.TutorNavigator;
import app.view.ids.ViewIds;

import app.shared.support.outline.ProxyCache;
import com.facebook.internal.CallbackManagerImpl;
import kotlin.LazyKt;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class IntroFragment extends BaseTutorFragment implements IntroView {

    /**
     * Kotlin property metadata for presenter, filled in the static block; the presenter itself
     * always comes from the Lazy.
     */
    public static final KProperty[] propertyRefs;
    public static final IntroFragment.Companion Companion;
    /**
     * Bundle key for the start-animation flag, built in the static block from IntroFragment.class
     * and a fixed suffix.
     */
    public static final String KEY_START_ANIMATION_ENABLED;
    /**
     * Map from view id to View for findCachedView. It is created on the first lookup, cleared when
     * the view is destroyed, and may hold null for ids that were not found.
     */
    public HashMap viewCache;

    /**
     * Set once onViewCreated finishes and never reset, so the entry animation runs at most once
     * per fragment instance, even if the view is recreated.
     */
    public boolean viewInitialized;
    /**
     * Built on the first getPresenter call through PresenterFactory, which needs the fragment's
     * repository; that first call comes from onAttach.
     */
    public final Lazy presenter$delegate = LazyKt.lazy(new PresenterFactory(this));
    /**
     * One interpolator shared by all instances for the logo slide.
     */
    public static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // Each button gets a listener carrying its index: 0 for email, 1 for Facebook and 2 for
        // Google.
        super.onViewCreated(view, savedInstanceState);
        ((TextView)this.findCachedView(ViewIds.email)).setOnClickListener(new IntroFragment.SignUpClickListener(0));
        ((TextView)this.findCachedView(ViewIds.fb)).setOnClickListener(new IntroFragment.SignUpClickListener(1));
        ((TextView)this.findCachedView(ViewIds.google)).setOnClickListener(new IntroFragment.SignUpClickListener(2));
        Bundle args = this.getArguments();
        // A missing arguments bundle or a missing key means no animation.
        boolean isStartAnimationEnabled = args != null?args.getBoolean(KEY_START_ANIMATION_ENABLED):false;
        // The animation runs only on a fresh create: not after a state restore, and not when this
        // instance has already built a view.
        if(isStartAnimationEnabled && savedInstanceState == null && !this.viewInitialized) {
            FragmentActivity activity = this.getActivity();
            if(activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                // All six text views start fully transparent. ViewFadeInListener later fades them
                // in, in this order.
                TextView[] views = new TextView[]{(TextView)this.findCachedView(ViewIds.welcome), (TextView)this.findCachedView(ViewIds.welcomeBody), (TextView)this.findCachedView(ViewIds.continueWith), (TextView)this.findCachedView(ViewIds.fb), (TextView)this.findCachedView(ViewIds.email), (TextView)this.findCachedView(ViewIds.google)};
                int count = views.length;

                for(int index = 0; index < count; ++index) {
                    TextView it = views[index];
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    it.setAlpha(0.0F);
                }

                ConstraintLayout root = (ConstraintLayout)this.findCachedView(ViewIds.root);
                Intrinsics.checkExpressionValueIsNotNull(root, "root");
                // The animation needs measured sizes and positions, so it waits for the next
                // global layout of the root.
                root.getViewTreeObserver().addOnGlobalLayoutListener(new IntroLayoutListener(this, activity, views));
            }
        }

        this.viewInitialized = true;
    }

    /**
     * Returns this fragment's single presenter, creating it on the first call.
     */
    public final IntroPresenterBase getPresenter() {
        Lazy delegate = this.presenter$delegate;
        KProperty property = propertyRefs[0];
        return (IntroPresenterBase)delegate.getValue();
    }

    // Starts the logo centred in the visible part of the root, slides it into place and then fades the views in.
    public final void animateViews(Activity activity, View[] views) {
        // Reused for both getLocationOnScreen calls; index 1 holds the top edge on screen.
        int[] location = new int[2];
        ((ConstraintLayout)this.findCachedView(ViewIds.root)).getLocationOnScreen(location);
        int rootTop = location[1];
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "activity.window.decorView");
        int screenHeight = decorView.getHeight();
        ConstraintLayout root = (ConstraintLayout)this.findCachedView(ViewIds.root);
        Intrinsics.checkExpressionValueIsNotNull(root, "root");
        // Simplifies to rootTop plus the root's height, which is the distance from the top of the
        // screen to the root's bottom. With rootTop 80 and a root height of 1840, this gives 1920.
        int visibleHeight = screenHeight - (screenHeight - rootTop - root.getHeight());
        ImageView logo = (ImageView)this.findCachedView(ViewIds.logo);
        Intrinsics.checkExpressionValueIsNotNull(logo, "logo");
        // Uses the logo's width in place of its height, so the logo is treated as square. With
        // visibleHeight 1920 and a logo 240 px wide, centeredTop is 840.
        int centeredTop = (visibleHeight - logo.getWidth()) / 2;
        ((ImageView)this.findCachedView(ViewIds.logo)).getLocationOnScreen(location);
        // The logo's current on-screen top, read after layout.
        int logoTop = location[1];
        ImageView logoView = (ImageView)this.findCachedView(ViewIds.logo);
        Intrinsics.checkExpressionValueIsNotNull(logoView, "logo");
        // Shifting by centeredTop minus logoTop puts the logo's top at centeredTop; for example,
        // 840 minus 300 moves it 540 px down. After a 1000 ms delay it slides back to its laid-out
        // position over 350 ms, and the listener then starts the fades.
        logoView.setTranslationY((float)(centeredTop - logoTop));
        ((ImageView)this.findCachedView(ViewIds.logo)).animate().setDuration(350L).setStartDelay(1000L).setInterpolator(interpolator).translationY(0.0F).setListener(new ViewFadeInListener(views)).start();
    }

    /**
     * These static bridges let the helper classes reach the presenter, the animation and the
     * repository.
     */
    public static final IntroPresenterBase presenterOf(IntroFragment fragment) {
        return fragment.getPresenter();
    }

    public static final void runIntroAnimation(IntroFragment fragment, Activity activity, View[] views) {
        fragment.animateViews(activity, views);
    }

    /**
     * Tells the host it may leave the intro. It does nothing if there is no host or the host is
     * not a TutorNavigator.
     */
    public static final void notifyIntroFinished(IntroFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        TutorNavigator navigator = activity instanceof TutorNavigator ? (TutorNavigator) activity : null;
        if(navigator != null) {
            navigator.onIntroFinished();
        }

    }

    public static final Repository getRepository(IntroFragment fragment) {
        return fragment.getRepository();
    }

    /**
     * Returns null when the fragment has no view, and then caches nothing. A lookup that finds no
     * view stores null, which reads back as a miss, so later calls search again.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Empties the map but keeps it for reuse.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the presenter each time the fragment starts.
        this.getPresenter().onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        TutorNavigator navigator = activity instanceof TutorNavigator ? (TutorNavigator) activity : null;
        if(navigator != null) {
            navigator.onIntroShown();
        }

    }

    @Override
    public void onAttach(Context context) {
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        super.onAttach(context);
        // The presenter is attached before any view exists, and is created here on first use.
        this.getPresenter().attach(this);
    }

    @Override
    public void onDetach() {
        // Clearing viewRef directly stops the presenter from reaching this fragment once it is
        // detached.
        this.getPresenter().viewRef = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old hierarchy and must not be handed out for a new one.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Google helper gets every result, together with a new listener bound to this
        // fragment.
        GoogleLogin.Companion.getInstance().onActivityResult(requestCode, resultCode, data, new IntroResultListener(this));
        FacebookLoginHelper helper = FacebookLoginHelper.noInstance;
        // Hand the result to the Facebook SDK callback registered for this request code. It
        // falls back to the SDK-wide callback for this request code. If neither exists, the
        // result is dropped.
        ((CallbackManagerImpl)FacebookLoginHelper.getInstance().callbackManager).onActivityResult(requestCode, resultCode, data);

    }

    static {
        // Static setup order: first the property metadata, then Companion, then the argument key.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/tutor/intro/IntroPresenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        propertyRefs = properties;
        Companion = new IntroFragment.Companion((DefaultConstructorMarker)null);
        KEY_START_ANIMATION_ENABLED = ProxyCache.nameWithSuffix(IntroFragment.class, new StringBuilder(), ".KEY_START_ANIMATION_ENABLED");
    }

    public static final class Companion {

        /**
         * Use this instead of the constructor, so the animation flag lands in the arguments that
         * onViewCreated reads.
         */
        public final IntroFragment newInstance(boolean startAnimation) {
            IntroFragment fragment = new IntroFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(IntroFragment.KEY_START_ANIMATION_ENABLED, startAnimation);
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {

        }

    }

    /**
     * Forwards each click to a listener in unnamed built with the same index and this fragment;
     * any other index is ignored.
     */
    private final class SignUpClickListener implements View.OnClickListener {
        private final int index;

        SignUpClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View it) {
            if(this.index == 0) {
                new unnamed.SignUpClickListener(0, IntroFragment.this).onClick(it);
            } else if(this.index == 1) {
                new unnamed.SignUpClickListener(1, IntroFragment.this).onClick(it);
            } else if(this.index == 2) {
                new unnamed.SignUpClickListener(2, IntroFragment.this).onClick(it);
            }

        }
    }
}
