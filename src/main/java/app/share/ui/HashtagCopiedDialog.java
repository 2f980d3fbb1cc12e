package app.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.BaseAlertDialogFragment;
import app.dialog.DismissTrackingDialog;

import com.ralvenix.puremind.android.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog shown when the hashtag has been copied.
 */
public final class HashtagCopiedDialog extends BaseAlertDialogFragment {

    public HashMap viewCache;

    public static final HashtagCopiedDialog newInstance() {
        return new HashtagCopiedDialog();
    }

    /**
     * Clears the view cache. The cache is null until something fills it, so the null check is
     * required.
     */
    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Not cancelable, so the back button and outside touches do not dismiss the dialog; it
        // must be closed explicitly.
        setCancelable(false);
        // The dialog is built from the host activity and this fragment's theme resource.
        return new CopiedDialog(requireBaseActivity(), themeResId());
    }

    /**
     * Called when the View previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new View will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same cache clearing as clearViewCache, repeated when the view is destroyed.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Static nested class, so the dialog holds no reference to the fragment.
     */
    private static final class CopiedDialog extends DismissTrackingDialog {

        public CopiedDialog(@NotNull Context context, int themeResId) {
            super(context, themeResId);

            // Inflated with a null root because the dialog has no parent yet; layout params on the
            // layout's root are therefore ignored.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_hashtag_copied, null);
            setView(view);
        }
    }
}
