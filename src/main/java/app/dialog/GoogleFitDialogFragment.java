/*
 * Shows a two-button dialog whose listener is found through a Serializable resolver kept in the
 * fragment arguments. newInstance stores the resolver. onCreateDialog reads it back, resolves the
 * listener against the hosting activity and hands it to GoogleFitDialog, which inflates its layout
 * and wires both buttons. Any route that calls cancel reports a decline to the listener, if one
 * was resolved.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.DialogDismissListener;

public final class GoogleFitDialogFragment extends BaseAlertDialogFragment {
    /**
     * Prefixed with this class's canonical name so it cannot clash with other Bundle entries.
     */
    public static final String resolverKey = (GoogleFitDialogFragment.class.getCanonicalName() + ".resolver");
    public static final GoogleFitDialogFragment Companion = null;
    public HashMap cachedViews;

    public interface GoogleFitListener extends Target {
        void onGoogleFitDeclined();

        void connectGoogleFit();
    }

    public interface GoogleFitListenerResolver extends Resolver<GoogleFitListener> {
    }

    public static final class GoogleFitDialog extends DismissTrackingDialog {
        /**
         * May be null when resolution found nothing. cancel checks for that.
         */
        public final GoogleFitListener listener;

        public GoogleFitDialog(Context context, GoogleFitListener googleFitListener, int i) {
            super(context, i);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            this.listener = googleFitListener;
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_google_fit, null);
            setView(inflate);
            // Both buttons use DialogDismissListener with this dialog; the index 0 or 1 tells OK
            // and Cancel apart.
            inflate.findViewById(R.id.btnOk).setOnClickListener(new DialogDismissListener(0, this));
            inflate.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(1, this));
        }

        @Override
        public void cancel() {
            super.cancel();
            GoogleFitListener googleFitListener = this.listener;
            if (googleFitListener != null) {
                googleFitListener.onGoogleFitDeclined();
            }
        }
    }

    public static final class GoogleFitResolver extends ActivityCast<GoogleFitListener> implements GoogleFitListenerResolver {
        /**
         * The listener is only null-checked and not kept. Resolution is inherited from
         * ActivityCast.
         */
        public GoogleFitResolver(GoogleFitListener googleFitListener) {
            super();
            if (googleFitListener == null) {
                Intrinsics.checkParameterIsNotNull(googleFitListener, "listener");
                throw null;
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The resolver must also be Serializable, or the cast throws ClassCastException. Only the
     * resolver is stored, and the listener is resolved from it each time the dialog is built.
     */
    public static final GoogleFitDialogFragment newInstance(GoogleFitListenerResolver googleFitListenerResolver) {
        if (googleFitListenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(googleFitListenerResolver, "listenerResolver");
            throw null;
        }
        GoogleFitDialogFragment googleFitDialogFragment = new GoogleFitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(resolverKey, (Serializable) googleFitListenerResolver);
        googleFitDialogFragment.setArguments(bundle);
        return googleFitDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle requireArgs = requireArgs();
        BaseActivity requireBaseActivity = requireBaseActivity();
        Serializable serializable = requireArgs.getSerializable(resolverKey);
        if (serializable != null) {
            Object obj = !(serializable instanceof GoogleFitListenerResolver) ? null : serializable;
            if (obj != null) {
                return new GoogleFitDialog(requireBaseActivity, (GoogleFitListener) ((GoogleFitListenerResolver) obj).resolve(requireBaseActivity), themeResId());
            }
            throw new IllegalStateException(toString() + ": " + resolverKey + " must be an instance of " + GoogleFitListenerResolver.class);
        }
        throw new IllegalArgumentException(toString() + ": " + resolverKey + " cannot be null");
    }
}
