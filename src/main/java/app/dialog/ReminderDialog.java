/*
 * Shows a two-button dialog and reports the choice as onReminderConfirmed or onReminderDismissed.
 * newInstance stores only a serializable listener resolver in the arguments. onCreateDialog
 * resolves the listener from the hosting activity and builds a ReminderView. OK dismisses and
 * confirms. The cancel button goes through the overridden cancel, which reports the dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class ReminderDialog extends BaseAlertDialogFragment {
    public static final ReminderDialog Companion = null;
    public static final String resolverArg = ProxyCache.nameWithSuffix(ReminderDialog.class, new StringBuilder(), ".resolver");
    /**
     * Cleared by clearViewCache and onDestroyView only when it is non-null.
     */
    public HashMap viewCache;

    public interface Listener extends Target {
        void onReminderConfirmed();

        void onReminderDismissed();
    }

    /**
     * Rejects a null listener with an exception from Intrinsics before the resolver is usable.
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
     * Dialog whose cancel override reports onReminderDismissed, so any path that calls cancel ends
     * in that one callback.
     */
    public static final class ReminderView extends DismissTrackingDialog {
        public final Listener listener;

        /** Click handler shared by the dialog's buttons; {@code which} selects the button. */
        public static final class ButtonClickListener implements View.OnClickListener {
            /**
             * 0 means OK and 1 means cancel. Any other value throws a NullPointerException on
             * click.
             */
            private final int which;
            public final Object target;

            public ButtonClickListener(int which, Object target) {
                this.which = which;
                this.target = target;
            }

            @Override
            public final void onClick(View view) {
                int i = this.which;
                if (i == 0) {
                    ReminderView reminderView = (ReminderView) this.target;
                    // Skipped once the dialog reports itself dismissed, so a late second tap sends
                    // no further callback.
                    if (!reminderView.dismissed) {
                        // Uses dismiss rather than cancel, so onReminderDismissed is not also
                        // reported after a confirmation.
                        reminderView.dismiss();
                        Listener listener2 = reminderView.listener;
                        if (listener2 != null) {
                            listener2.onReminderConfirmed();
                        }
                    }
                } else if (i == 1) {
                    ReminderView reminderView2 = (ReminderView) this.target;
                    if (!reminderView2.dismissed) {
                        // The overridden cancel closes the dialog and then reports
                        // onReminderDismissed.
                        reminderView2.cancel();
                    }
                } else {
                    throw null;
                }
            }
        }

        /**
         * listener2 may be null; both buttons still close the dialog, but no callback runs.
         */
        public ReminderView(Context context, Listener listener2, int themeResId) {
            super(context, themeResId);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            this.listener = listener2;
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_reminders, null);
            setView(inflate);
            inflate.findViewById(R.id.btnOk).setOnClickListener(new ButtonClickListener(0, this));
            inflate.findViewById(R.id.btnCancel).setOnClickListener(new ButtonClickListener(1, this));
        }

        @Override
        public void cancel() {
            // The base cancel runs first; the listener is told only afterwards, and only if one
            // was resolved.
            super.cancel();
            Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onReminderDismissed();
            }
        }
    }

    /**
     * Only the resolver goes into the arguments, so the listener is looked up again from the
     * current activity after recreation.
     */
    public static final ReminderDialog newInstance(ListenerResolver listenerResolver) {
        if (listenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(listenerResolver, "listenerResolver");
            throw null;
        }
        ReminderDialog dialog = new ReminderDialog();
        Bundle bundle = new Bundle();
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
        Serializable serializable = requireArgs.getSerializable(resolverArg);
        if (serializable == null) {
            throw new IllegalArgumentException(ProxyCache.appendTail(new StringBuilder().append(toString()).append(": "), resolverArg, " cannot be null"));
        } else if (!(serializable instanceof ListenerResolver)) {
            serializable = null;
        }
        ListenerResolver listenerResolver = (ListenerResolver) serializable;
        if (listenerResolver != null) {
            // The listener is resolved each time the dialog is built, and it may come back null.
            return new ReminderView(requireBaseActivity, listenerResolver.resolve(requireBaseActivity), themeResId());
        }
        throw new IllegalStateException(toString() + ": " + resolverArg + " must be an instance of " + ListenerResolver.class);
    }

    @Override
    public void onDestroyView() {
        // Clears the cache after the base teardown, as clearViewCache does.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
