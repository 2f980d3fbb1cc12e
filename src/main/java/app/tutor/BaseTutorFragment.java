/*
 * Base fragment for the tutor screens. It keeps two theme colours for input lines, uses them to
 * show or clear input errors, and forwards navigation requests to the host activity when that
 * activity implements TutorNavigator. The colours are read in onAttach, so setInputError called
 * before the first attach paints with 0. A shared map from ApiError to string resources is exposed
 * statically and through Companion.
 */
package app.tutor;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.RepositoryFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ApiError;

import app.ui.util.Spans;
import app.util.Themes;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class BaseTutorFragment extends RepositoryFragment {

    public static final Companion Companion;

    /**
     * Six ApiError values each map to one message; looking up any other value returns null from
     * the map.
     */
    public static final Map<ApiError, Integer> errorMessages = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair<>(ApiError.ALREADY_REGISTERED, R.string.sign_up_error_already_registered),
            new Pair<>(ApiError.CANNOT_FIND_EMAIL, R.string.log_in_error_email),
            new Pair<>(ApiError.INCORRECT_PASSWORD, R.string.log_in_error_incorrect_password),
            new Pair<>(ApiError.NOT_REGISTERED_EMAIL, R.string.forgot_password_error_not_registered_email),
            new Pair<>(ApiError.REGISTERED_WITH_FACEBOOK, R.string.forgot_password_error_registered_as_FB),
            new Pair<>(ApiError.UNKNOWN_ERROR, R.string.error_unknown)
    });

    public int inputErrorColor;
    public int secondaryColor;

    /**
     * Sets the error text and recolours the line. A null or empty message counts as no error and
     * paints secondaryColor; any other text paints inputErrorColor. Both colour arguments of
     * setLineColor get the same value.
     */
    public final void setInputError(TextInputLayout inputLayout, String errorMessage) {

        if (inputLayout == null) {
            Intrinsics.checkNotNullParameter(null, "inputLayout");
            throw null;
        }

        inputLayout.setError(errorMessage);
        boolean shouldHide = errorMessage == null || errorMessage.length() == 0;

        if (shouldHide) {
            int lineColor = this.secondaryColor;
            Spans.setLineColor(inputLayout, lineColor, lineColor);
        } else {
            int lineColor = this.inputErrorColor;
            Spans.setLineColor(inputLayout, lineColor, lineColor);
        }
    }

    @Override
    public void onAttach(Context context) {

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        super.onAttach(context);
        // Colours are refreshed on each attach, before any view exists, so they are ready when
        // setInputError runs.
        this.inputErrorColor = Themes.themeColor(context, R.attr.input_error);
        int mainColor = Themes.themeColor(context, R.attr.main_clr);
        this.secondaryColor = Themes.themeColor(context, R.attr.secondary_clr);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Drops cached view lookups, so views from the destroyed hierarchy are not returned once a
        // new view is created.
        clearViewCache();
    }

    /**
     * All three navigation helpers do nothing when the fragment is detached (getActivity is null)
     * or the host is not a TutorNavigator.
     */
    public final void navigateToStep(int step) {

        FragmentActivity activity = getActivity();
        TutorNavigator navigator = activity instanceof TutorNavigator ? (TutorNavigator) activity : null;
        if (navigator != null) {
            navigator.goToStep(step);
        }

    }

    public final void goNext() {

        FragmentActivity activity = getActivity();
        TutorNavigator navigator = activity instanceof TutorNavigator ? (TutorNavigator) activity : null;
        if (navigator != null) {
            navigator.showNextScreen();
        }

    }

    public final void goBack() {

        FragmentActivity activity = getActivity();
        TutorNavigator navigator = activity instanceof TutorNavigator ? (TutorNavigator) activity : null;
        if (navigator != null) {
            navigator.showPreviousScreen();
        }

    }

    static {

        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Offers only getErrorMessages, which returns the same map as the static field.
     */
    public static final class Companion {

        public final Map<ApiError, Integer> getErrorMessages() {

            return BaseTutorFragment.errorMessages;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {

        }
    }
}
