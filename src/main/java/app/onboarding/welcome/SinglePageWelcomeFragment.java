/*
 * Shows the single-page welcome layout and wires up its footnote links and continue button. When
 * the fragment is created with the start-animation argument and not restored from saved state, it
 * hides the text, image and button views. It then registers a layout listener that holds the
 * fragment, the activity and those views. startLogoAnimation moves and scales the logo back into
 * place and passes the hidden views to StaggeredFadeInListener. Views are looked up through a
 * per-fragment id cache, which is cleared whenever the view is destroyed.
 */
package app.onboarding.welcome;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.browser.PrivacyPolicyActivity;
import com.ralvenix.puremind.android.screens.browser.TermsAndConditionsActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

import unnamed.SinglePageWelcomeLinkLambda;

public final class SinglePageWelcomeFragment extends BaseWelcomeFragment {
    public static final SinglePageWelcomeFragment Companion = null;
    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    public static final String startAnimationEnabledKey = app.shared.support.outline.ProxyCache.nameWithSuffix(SinglePageWelcomeFragment.class, new StringBuilder(), ".KEY_START_ANIMATION_ENABLED");
    /**
     * Set at the end of the first onViewCreated, so a later view re-creation on the same instance
     * skips the animation.
     */
    public boolean animationStarted;
    /**
     * Separate from the base class field of the same name; this class's clearViewCache and
     * onDestroyView clear this one.
     */
    public HashMap _$_findViewCache;

    /**
     * A fragment built without this factory has no arguments, and onViewCreated treats that as
     * animation disabled.
     */
    public static final SinglePageWelcomeFragment newInstance(boolean startAnimationEnabled) {
        SinglePageWelcomeFragment fragment = new SinglePageWelcomeFragment();
        Bundle params = new Bundle();
        params.putBoolean(startAnimationEnabledKey, startAnimationEnabled);
        fragment.setArguments(params);
        return fragment;
    }

    public static final void access$startLogoAnimation(SinglePageWelcomeFragment location, Activity actual, View[] allViews) {
        location.startLogoAnimation(actual, allViews);
    }

    /**
     * Returns the view with this id under the fragment's root, caching it in _$_findViewCache, and
     * returns null while the fragment has no view. A null lookup result is cached too, but a null
     * entry counts as a miss, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View cached = (View) _$_findViewCache.get(id);
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            _$_findViewCache.put(id, cached);
        }
        return cached;
    }

    // The logo starts centred over the area above the root's bottom edge, at its drawable's
    // intrinsic size, and then animates back to its laid-out place.
    public final void startLogoAnimation(Activity actual, View[] allViews) {
        int[] location = new int[2];
        ((ConstraintLayout) _$_findCachedViewById(R.id.root)).getLocationOnScreen(location);
        int rootTop = location[1];
        Window window = actual.getWindow();
        View decorView = window.getDecorView();
        int height = decorView.getHeight();
        ViewGroup root = (ConstraintLayout) _$_findCachedViewById(R.id.root);
        // This works out to rootTop plus the root's height, the root's bottom edge on screen. For
        // example, a root at y=100 and 1600 high gives 1700; a 300-wide logo then gives targetTop
        // (1700-300)/2 = 700, and a logo sitting at y=200 is shifted down by 500.
        int rootBottom = height - (height - rootTop - root.getHeight());
        ImageView logo = (ImageView) _$_findCachedViewById(R.id.logo);
        int targetTop = (rootBottom - logo.getWidth()) / 2;
        logo.getLocationOnScreen(location);
        int logoTop = location[1];
        Drawable drawable = logo.getDrawable();
        // For example, a 600-pixel intrinsic width on a 300-pixel view gives scaleX 2.0, and
        // animating back to 1.0 shrinks the logo to its laid-out size.
        float scaleX = (float) drawable.getIntrinsicWidth() / logo.getWidth();
        float scaleY = (float) drawable.getIntrinsicHeight() / logo.getHeight();
        logo.setTranslationY(targetTop - logoTop);
        logo.setScaleX(scaleX);
        logo.setScaleY(scaleY);
        // After a 1000 ms delay the logo spends 350 ms returning to zero translation and unit
        // scale.
        logo.animate().setDuration(350L).setStartDelay(1000L).setInterpolator(interpolator)
                .translationY(0.0F).scaleX(1.0F).scaleY(1.0F).setListener(new StaggeredFadeInListener(allViews)).start();
    }

    @Override
    public void showPrivacyPolicy() {
        // onPrivacyPolicyClick calls this through the presenter once connectivity is confirmed.
        app.extensions.Extensions.startActivity(this, PrivacyPolicyActivity.class, false);
    }

    @Override
    public void showTermsAndConditions() {
        app.extensions.Extensions.startActivity(this, TermsAndConditionsActivity.class, false);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_single_page_welcome, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View actual, Bundle savedInstanceState) {
        super.onViewCreated(actual, savedInstanceState);
        Bundle arguments = getArguments();
        // The animation runs only when the argument is set, on a fresh creation with no saved
        // state, and before animationStarted is set; missing arguments count as false.
        if ((arguments != null ? arguments.getBoolean(startAnimationEnabledKey) : false) && savedInstanceState == null && !animationStarted) {
            FragmentActivity activity = getActivity();
            // Without an activity the views are never hidden, so the screen appears fully, with no
            // animation.
            if (activity != null) {
                // These views stay hidden until the logo animation reveals them.
                View[] allViews = {(TextView) _$_findCachedViewById(R.id.welcome), (TextView) _$_findCachedViewById(R.id.welcomeBody),
                        (ImageView) _$_findCachedViewById(R.id.girl), (TextView) _$_findCachedViewById(R.id.btnContinue),
                        (TextView) _$_findCachedViewById(R.id.acceptText)};
                for (View hidden : allViews) {
                    hidden.setAlpha(0.0F);
                }
                ViewGroup root = (ConstraintLayout) _$_findCachedViewById(R.id.root);
                // The animation needs on-screen positions and sizes, which are known only after
                // layout; the listener is given everything startLogoAnimation takes.
                root.getViewTreeObserver().addOnGlobalLayoutListener(new StaggeredLayoutListener(this, activity, allViews));
            }
        }
        animationStarted = true;
        TextView acceptText = (TextView) _$_findCachedViewById(R.id.acceptText);
        // LinkMovementMethod lets the clickable spans in this text respond to taps.
        acceptText.setMovementMethod(LinkMovementMethod.getInstance());
        TextView accept = (TextView) _$_findCachedViewById(R.id.acceptText);
        String tocText = getString(R.string.welcome_footnotes_text_terms);
        String ppText = getString(R.string.welcome_footnotes_text_policy);
        // Formats the footnote around the two link texts, which are then found inside it so the
        // spans can be attached.
        SpannableStringBuilder footnotes = new SpannableStringBuilder(getString(R.string.welcome_footnotes_text, tocText,
                ppText));
        // The term text is quoted before it is compiled, so it always matches literally.
        Pattern tocPattern = Pattern.compile(Pattern.quote(tocText));
        // The lambda with index 0 handles the terms text match; the one below with index 1 handles
        // the policy text.
        app.ui.util.Spans.setClickable(footnotes, tocPattern, new SinglePageWelcomeLinkLambda(0, this));
        Pattern ppPattern = Pattern.compile(Pattern.quote(ppText));
        app.ui.util.Spans.setClickable(footnotes, ppPattern, new SinglePageWelcomeLinkLambda(1, this));
        accept.setText(footnotes);
        TextView highlighted = (TextView) _$_findCachedViewById(R.id.acceptText);
        // A transparent highlight colour stops a tapped link from flashing a background.
        highlighted.setHighlightColor(0);
        ((TextView) _$_findCachedViewById(R.id.btnContinue)).setOnClickListener(new ContinueClickListener(this));
        // The host background is set on every view creation, animated or not; without a host the
        // colour goes unused.
        int color = ContextCompat.getColor(actual.getContext(), R.color.onboardingBgColor);
        WelcomeHost host = this.host;
        if (host != null) {
            host.setBackgroundColor(color);
        }
    }
}
