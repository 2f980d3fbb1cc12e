/*
 * Produces AlertProperty values whose texts come from string resources. The texts are resolved
 * through the provider, which is cast to DrawableResolver on every call. The connection-lost and
 * default-error alerts carry fixed tags, while makeAlert takes the caller's tag. The static
 * $default methods apply the mask-driven default of cancelable false and then delegate to the
 * instance methods.
 */
package app.dialog;

import app.core.context.DrawableResolver;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlertPropertyMaker {

    public final AlertProperty makeConnectionLost(boolean cancelable) {
        // The provider must actually be a DrawableResolver; any other Provider fails here with a
        // ClassCastException.
        return new AlertProperty(((DrawableResolver) provider).getString2(R.string.alert_network_error_title), ((DrawableResolver) provider).getString2(R.string.alert_network_error_message), cancelable, "AlertPropertyMaker.INTERNET_CONNECTION_LOST");
    }

    public final AlertProperty makeDefaultError(boolean cancelable) {
        String title = ((DrawableResolver) provider).getString2(0);
        int messageResourceId = R.string.alert_default_error_message;
        return new AlertProperty(title, ((DrawableResolver) provider).getString2(messageResourceId), cancelable, "AlertPropertyMaker.DEFAULT_ERROR");
    }

    public final AlertProperty makeAlert(int titleResourceId, int messageResourceId, String tag, boolean cancelable) {
        if (tag == null) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            throw null;
        } else {
            // Title and message are resolved at call time, so the strings reflect the current
            // resources when each property is made.
            return new AlertProperty(((DrawableResolver) provider).getString2(titleResourceId), ((DrawableResolver) provider).getString2(messageResourceId), cancelable, tag);
        }
    }

    // Bit 8 of the mask means "cancelable" was not passed and defaults to false
    public static AlertProperty makeAlert$default(AlertPropertyMaker maker, int titleResourceId, int messageResourceId, String tag, boolean cancelable, int mask) {
        // For example, a mask of 8 forces a non-cancelable alert even when true is passed, and a
        // mask of 0 keeps the passed value.
        if ((mask & 8) != 0) {
            cancelable = false;
        }

        return maker.makeAlert(titleResourceId, messageResourceId, tag, cancelable);
    }

    /** The connection-lost alert under the name LoginPresenter calls. */
    public static AlertProperty makeNetworkAlert$default(AlertPropertyMaker maker, boolean cancelable, int mask) {
        // Forwards both the flag and the mask unchanged, so bit 1 applies here exactly as it does
        // in makeConnectionLost$default.
        return makeConnectionLost$default(maker, cancelable, mask);
    }

    // Bit 1 of the mask means "cancelable" was not passed and defaults to false
    public static AlertProperty makeConnectionLost$default(AlertPropertyMaker maker, boolean cancelable, int mask) {
        if ((mask & 1) != 0) {
            cancelable = false;
        }

        return maker.makeConnectionLost(cancelable);
    }

    // Bit 1 of the mask means "cancelable" was not passed and defaults to false
    public static AlertProperty makeDefaultError$default(AlertPropertyMaker maker, boolean cancelable, int mask) {
        if ((mask & 1) != 0) {
            cancelable = false;
        }

        return maker.makeDefaultError(cancelable);
    }

    /**
     * Source of the alert texts; it is held as a plain Provider and cast at each use.
     */
    public final Provider provider;

    /**
     * A null provider throws here, so the casts later never see null.
     */
    public AlertPropertyMaker(Provider provider) {
        if (provider == null) {
            Intrinsics.checkParameterIsNotNull(provider, "provider");
            throw null;
        }
        this.provider = provider;
    }
}
