/*
 * Welcome page that the onboarding pager shows first. It inflates the welcome layout, turns the
 * terms and privacy policy names in the footnote into tappable links, and sets the continue button
 * to ask the presenter for the GDPR check. When its arguments enable animation and the view is not
 * being restored, it hides four text views and waits for layout through TextLayoutListener. It
 * then slides the logo from the middle of the visible area back to its place, and
 * StaggeredFadeInListener fades the text in. Views are found through a per-instance id cache,
 * which is emptied when the view is destroyed.
 */
package app.onboarding.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.browser.PrivacyPolicyActivity;
import com.ralvenix.puremind.android.screens.browser.TermsAndConditionsActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.shared.support.outline.ProxyCache;
import app.extensions.Extensions;
import app.ui.util.Spans;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WelcomeLinkLambda;

public final class WelcomeFragment extends BaseWelcomeFragment {

    /**
     * One interpolator shared by every instance's logo slide, so the slide eases in and out.
     */
    public static final AccelerateDecelerateInterpolator logoInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Key under which newInstance stores the animation flag and onViewCreated reads it.
     */
    public static final String ARG_ANIMATE = ProxyCache.nameWithSuffix(WelcomeFragment.class, new StringBuilder(), ".KEY_START_ANIMATION_ENABLED");

    /**
     * Set at the end of every onViewCreated, so a view created again on the same instance never
     * animates.
     */
    public boolean started;

    public static final WelcomeFragment NULL_INSTANCE = null;

    public static final void startFadeIn(WelcomeFragment welcomeFragment, Activity activity, View[] views) {
        welcomeFragment.animateLogo(activity, views);
    }

    /**
     * Reads screen positions and sizes, so it needs a finished layout; it is reached through a
     * layout listener, not called directly from onViewCreated.
     */
    public final void animateLogo(Activity activity, View[] views) {
        int[] iArr = new int[2];
        ((ConstraintLayout) findCachedView(ViewIds.root)).getLocationOnScreen(iArr);
        int i = iArr[1];
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull((Object) window, "activity.window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull((Object) decorView, "activity.window.decorView");
        int height = decorView.getHeight();
        ViewGroup root = (ConstraintLayout) findCachedView(ViewIds.root);
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "root");
        // This simplifies to the root's top plus its height, which is the root's bottom edge on
        // screen. Example: with a decor view 2000 px tall, root top 100 and root height 1800, the
        // space below the root is 100, so the result is 1900.
        int height2 = height - (height - i - root.getHeight());
        ImageView logo = (ImageView) findCachedView(ViewIds.logo);
        Intrinsics.checkExpressionValueIsNotNull((Object) logo, "logo");
        // Integer division. Continuing the example, a logo 200 px wide gives (1900 - 200) / 2 =
        // 850.
        int targetY = (height2 - logo.getWidth()) / 2;
        ((ImageView) findCachedView(ViewIds.logo)).getLocationOnScreen(iArr);
        // If the laid-out logo top is at 300, the starting translation is 850 - 300 = 550 px;
        // after a 1000 ms pause the logo slides back to 0 over 350 ms.
        int logoY = iArr[1];
        ImageView logo2 = (ImageView) findCachedView(ViewIds.logo);
        Intrinsics.checkExpressionValueIsNotNull((Object) logo2, "logo");
        // Start with the logo centred in the visible area and slide it back into its place
        logo2.setTranslationY(targetY - logoY);
        ((ImageView) findCachedView(ViewIds.logo)).animate().setDuration(350).setStartDelay(1000).setInterpolator(logoInterpolator).translationY(0.0f).setListener(new StaggeredFadeInListener(views)).start();
    }

    @Override // app.onboarding.welcome.BaseWelcomeFragment
    public void showPrivacyPolicy() {
        Extensions.startActivity(this, PrivacyPolicyActivity.class, false);
    }

    @Override // app.onboarding.welcome.BaseWelcomeFragment
    public void showTermsAndConditions() {
        Extensions.startActivity(this, TermsAndConditionsActivity.class, false);
    }

    /**
     * Maps a view id to the view found under this fragment's view. The map is created on first
     * lookup and emptied by clearViewCache and onDestroyView.
     */
    public HashMap viewCache;

    @Override // app.onboarding.welcome.BaseWelcomeFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it in the current view and caches the result;
     * returns null without caching when the fragment has no view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        // A missing id stores null, so the next call finds nothing usable in the map and searches
        // again.
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pager_welcome, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views from the destroyed hierarchy must not be returned after a new view is created, so
        // the cache is emptied here.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Animate only when the arguments enable it, not after recreation and only once per instance
        Bundle arguments = getArguments();
        // bundle is the saved instance state; it is non-null when the view is being restored.
        if ((arguments != null ? arguments.getBoolean(ARG_ANIMATE) : false) && bundle == null && !this.started) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
                TextView[] views = {
                        (TextView) findCachedView(ViewIds.welcome),
                        (TextView) findCachedView(ViewIds.welcomeBody),
                        (TextView) findCachedView(ViewIds.btnContinue),
                        (TextView) findCachedView(ViewIds.acceptText)
                };
                for (TextView textView : views) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it");
                    textView.setAlpha(0.0f);
                }
                ViewGroup root = (ConstraintLayout) findCachedView(ViewIds.root);
                Intrinsics.checkExpressionValueIsNotNull((Object) root, "root");
                // The animation needs measured sizes and screen positions, so it waits for the
                // root's next layout pass instead of starting here.
                root.getViewTreeObserver().addOnGlobalLayoutListener(new TextLayoutListener(this, activity, views));
            }
        }
        this.started = true;
        TextView textView = (TextView) findCachedView(ViewIds.acceptText);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "acceptText");
        // LinkMovementMethod lets the clickable spans added below receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView2 = (TextView) findCachedView(ViewIds.acceptText);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "acceptText");
        String string = getString(R.string.welcome_footnotes_text_terms);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.welcome_footnotes_text_terms)");
        String string2 = getString(R.string.welcome_footnotes_text_policy);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.welcome_footnotes_text_policy)");
        // The footnote template is filled with the terms and policy names, in that order, and the
        // same strings are then searched for to place the links.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.welcome_footnotes_text, new Object[]{string, string2}));
        // The terms and policy strings are quoted before compiling. Characters such as '.'
        // or '(' in a translation match literally.
        Pattern compile = Pattern.compile(Pattern.quote(string));
        Intrinsics.checkExpressionValueIsNotNull((Object) compile, "tocPattern");
        // The terms text gets a link handler built with index 0 and this fragment; the policy text
        // gets one with index 1.
        Spans.setClickable(spannableStringBuilder, compile, new WelcomeLinkLambda(0, this));
        Pattern compile2 = Pattern.compile(Pattern.quote(string2));
        Intrinsics.checkExpressionValueIsNotNull((Object) compile2, "ppPatter");
        Spans.setClickable(spannableStringBuilder, compile2, new WelcomeLinkLambda(1, this));
        textView2.setText(spannableStringBuilder);
        TextView textView3 = (TextView) findCachedView(ViewIds.acceptText);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "acceptText");
        // A highlight colour of 0 is transparent, so a tapped link gets no coloured background.
        textView3.setHighlightColor(0);
        ((TextView) findCachedView(ViewIds.btnContinue)).setOnClickListener(new ContinueClickListener(this));
    }

    /**
     * Puts the animation flag in the fragment's arguments, which are kept when the fragment is
     * recreated; OnboardingPagerAdapter passes true.
     */
    public static final WelcomeFragment newInstance(boolean z) {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ANIMATE, z);
        welcomeFragment.setArguments(bundle);
        return welcomeFragment;
    }
}
