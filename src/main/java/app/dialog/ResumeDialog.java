/*
 * Shows a two-button dialog whose outcome is reported as onResumeSession or onStopSession.
 * newInstance stores a serializable listener resolver in the arguments. onCreateDialog resolves
 * the listener from the hosting activity and builds a ResumeView. Both buttons dismiss and report
 * their own callback. A call to cancel, such as from a back press, reports onResumeSession, so
 * closing without a choice counts as resuming.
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

public final class ResumeDialog extends BaseAlertDialogFragment {
    public static final ResumeDialog Companion = null;
    /** The same placeholder under the name BasicPlaybackActivity reads. */
    public static final ResumeDialog instance = Companion;
    public static final String resolverArg = ProxyCache.nameWithSuffix(ResumeDialog.class, new StringBuilder(), ".resolver");
    /**
     * Cleared by clearViewCache and onDestroyView only when the map exists.
     */
    public HashMap viewCache;

    public interface Listener extends Target {
        void onResumeSession();

        void onStopSession();
    }

    public interface ListenerResolver extends Resolver<Listener> {
    }

    /**
     * Dialog whose buttons both dismiss, while its cancel override reports a resume; a stop is
     * reported only from the stop button.
     */
    public static final class ResumeView extends DismissTrackingDialog {
        public final Listener listener;

        /** Click handler shared by the dialog's buttons; {@code which} selects the button. */
        public static final class ButtonClickListener implements View.OnClickListener {
            /**
             * 0 is the resume button and 1 the stop button. Any other value throws a
             * NullPointerException on click.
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
                    ResumeView resumeView = (ResumeView) this.target;
                    // Ignored once the dialog reports itself dismissed, so a repeated tap does not
                    // resume twice.
                    if (!resumeView.dismissed) {
                        resumeView.dismiss();
                        Listener listener2 = resumeView.listener;
                        if (listener2 != null) {
                            listener2.onResumeSession();
                        }
                    }
                } else if (i == 1) {
                    ResumeView resumeView2 = (ResumeView) this.target;
                    if (!resumeView2.dismissed) {
                        // Uses dismiss, not cancel, so onStopSession is not followed by the
                        // onResumeSession that cancel would report.
                        resumeView2.dismiss();
                        Listener listener2 = resumeView2.listener;
                        if (listener2 != null) {
                            listener2.onStopSession();
                        }
                    }
                } else {
                    throw null;
                }
            }
        }

        /**
         * listener2 may be null; the buttons then only close the dialog.
         */
        public ResumeView(Context context, Listener listener2, int themeResId) {
            super(context, themeResId);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            this.listener = listener2;
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_resume_session, null);
            setView(inflate);
            inflate.findViewById(R.id.btnResume).setOnClickListener(new ButtonClickListener(0, this));
            inflate.findViewById(R.id.btnStop).setOnClickListener(new ButtonClickListener(1, this));
        }

        @Override
        public void cancel() {
            // The base cancel runs first, then onResumeSession is reported if a listener exists.
            super.cancel();
            Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onResumeSession();
            }
        }
    }

    /**
     * The resolver is the only argument; the listener is found again from the host activity
     * whenever the dialog is rebuilt.
     */
    public static final ResumeDialog newInstance(ListenerResolver listenerResolver) {
        if (listenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(listenerResolver, "listenerResolver");
            throw null;
        }
        ResumeDialog dialog = new ResumeDialog();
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
            return new ResumeView(requireBaseActivity, listenerResolver.resolve(requireBaseActivity), themeResId());
        }
        throw new IllegalStateException(toString() + ": " + resolverArg + " must be an instance of " + ListenerResolver.class);
    }

    @Override
    public void onDestroyView() {
        // Same clearing as clearViewCache, done after the base view teardown.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
