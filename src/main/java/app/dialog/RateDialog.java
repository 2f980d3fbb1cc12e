/*
 * Shows a dialog with an image and two buttons, and reports the choice as onRateRequested or
 * onRateLater. newInstance stores the image resource id and a serializable listener resolver in
 * the arguments. onCreateDialog makes the dialog cancelable, resolves the listener from the
 * hosting activity and builds a RateView. OK dismisses and reports onRateRequested. The cancel
 * button and any other call to cancel report onRateLater through the overridden RateView.cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;
import app.ui.common.ImageLoader;
import app.ui.common.ResourceImageLoader;
import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.BaseActivity;
import com.ralvenix.puremind.android.ui.widget.AvatarImageView;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class RateDialog extends BaseAlertDialogFragment {
    public static final RateDialog Companion = null;
    public static final String imageResIdArg = ProxyCache.nameWithSuffix(RateDialog.class, new StringBuilder(), ".imageResId");
    public static final String resolverArg = ProxyCache.nameWithSuffix(RateDialog.class, new StringBuilder(), ".resolver");
    /**
     * Cleared by clearViewCache and onDestroyView only when the map has been created.
     */
    public HashMap viewCache;

    public interface Listener extends Target {
        void onRateLater();

        void onRateRequested();
    }

    /**
     * Rejects a null listener with an exception from Intrinsics; everything else about resolving
     * comes from ActivityCast.
     */
    public static final class ListenerHolder extends ActivityCast<Listener> implements ListenerResolver {
        public ListenerHolder(Listener listener) {
            if (listener == null) {
                Intrinsics.checkParameterIsNotNull(listener, "listener");
                throw null;
            }
        }
    }

    public interface ListenerResolver extends Resolver<Listener> {
    }

    /**
     * Dialog whose cancel override reports onRateLater, so the cancel button and a back press
     * share one callback path.
     */
    public static final class RateView extends DismissTrackingDialog {
        public final Listener listener;

        /** Click handler shared by the dialog's buttons; {@code which} selects the button. */
        public static final class ButtonClickListener implements View.OnClickListener {
            /**
             * 0 selects the OK action and 1 the cancel action. Any other value throws a
             * NullPointerException when clicked.
             */
            private final int which;
            /**
             * The RateView the button acts on; it is cast back to RateView on each click.
             */
            public final Object target;

            public ButtonClickListener(int which, Object target) {
                this.which = which;
                this.target = target;
            }

            @Override
            public final void onClick(View view) {
                int i = this.which;
                if (i == 0) {
                    RateView rateView = (RateView) this.target;
                    // Does nothing once the dialog reports itself dismissed, so a tap that arrives
                    // after closing fires no callback.
                    if (!rateView.dismissed) {
                        // Uses dismiss, not cancel, so onRateLater is not reported alongside
                        // onRateRequested.
                        rateView.dismiss();
                        Listener listener2 = rateView.listener;
                        if (listener2 != null) {
                            listener2.onRateRequested();
                        }
                    }
                } else if (i == 1) {
                    RateView rateView2 = (RateView) this.target;
                    if (!rateView2.dismissed) {
                        // Goes through the overridden cancel, which reports onRateLater.
                        rateView2.cancel();
                    }
                } else {
                    throw null;
                }
            }
        }

        /**
         * i is the drawable resource id loaded into the avatar view. A null listener2 means the
         * buttons only close the dialog.
         */
        public RateView(Context context, ImageLoader imageLoader, int i, Listener listener2, int themeResId) {
            super(context, themeResId);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            } else if (imageLoader == null) {
                Intrinsics.checkParameterIsNotNull(imageLoader, "loader");
                throw null;
            } else {
                this.listener = listener2;
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);
                setView(inflate);
                Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "view");
                ((TextView) inflate.findViewById(ViewIds.btnOk)).setOnClickListener(new ButtonClickListener(0, this));
                ((TextView) inflate.findViewById(ViewIds.btnCancel)).setOnClickListener(new ButtonClickListener(1, this));
                AvatarImageView avatarImageView = (AvatarImageView) inflate.findViewById(ViewIds.image);
                Intrinsics.checkExpressionValueIsNotNull((Object) avatarImageView, "view.image");
                // The resource id reaches the loader boxed as an Integer.
                imageLoader.loadImage(avatarImageView, Integer.valueOf(i), null);
            }
        }

        @Override
        public void cancel() {
            // The base cancel runs before the listener is told, so the dialog is already closing
            // when onRateLater runs.
            super.cancel();
            Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onRateLater();
            }
        }
    }

    /**
     * Accepts any Resolver whose target extends Listener, not only ListenerResolver;
     * onCreateDialog checks against Resolver to match.
     */
    public static final RateDialog newInstance(int imageResId, Resolver<? extends Listener> listenerResolver) {
        if (listenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(listenerResolver, "listenerResolver");
            throw null;
        }
        RateDialog dialog = new RateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(imageResIdArg, imageResId);
        bundle.putSerializable(resolverArg, listenerResolver);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle requireArgs = requireArgs();
        BaseActivity requireBaseActivity = requireBaseActivity();
        // Cancelable, so a back press reaches cancel and reports onRateLater.
        setCancelable(true);
        Serializable serializable = requireArgs.getSerializable(resolverArg);
        if (serializable == null) {
            throw new IllegalArgumentException(ProxyCache.appendTail(new StringBuilder().append(toString()).append(": "), resolverArg, " cannot be null"));
        } else if (!(serializable instanceof Resolver)) {
            serializable = null;
        }
        Resolver<?> listenerResolver = (Resolver<?>) serializable;
        if (listenerResolver != null) {
            // The resolved target is cast to Listener. A non-null result of another Target type
            // fails here with a ClassCastException.
            return new RateView(requireBaseActivity, new ResourceImageLoader(), requireArgs.getInt(imageResIdArg), (Listener) listenerResolver.resolve(requireBaseActivity), themeResId());
        }
        throw new IllegalStateException(toString() + ": " + resolverArg + " must be an instance of " + Resolver.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
