/*
 * Shows a StartSessionDialog for one ContentModel from a ForYouFragment, then reports this to the
 * presenter. The dialog's simple class name serves as its fragment tag, and checking for that tag
 * keeps repeated invocations from stacking a second dialog. The fragment's own tag is wrapped in a
 * FragmentLookup and an ActivityFragmentFinder, and the dialog receives them.
 */
package app.ui.audio;

import app.dialog.FragmentLookup;
import app.dialog.StartSessionDialog;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final ForYouFragment fragment;
    public final ContentModel model;

    public ShowDialogAction(ForYouFragment fragment, ContentModel model) {
        super(0);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        String dialogTag = StartSessionDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(dialogTag, "dialogTag");
        // Show the dialog only once
        if (!this.fragment.hasFragment(dialogTag)) {
            // The fragment must carry a tag; a null tag throws NullPointerException before any
            // dialog is created.
            String lookupId = this.fragment.getTag();
            if (lookupId == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(lookupId, "tag!!");
            StartSessionDialog dialog = StartSessionDialog.Companion.newInstance(this.model, new ForYouFragment.ActivityFragmentFinder(new FragmentLookup(lookupId)));
            this.fragment.showDialog(dialog, dialogTag);
            AudioPresenter presenter = this.fragment.getPresenter();
            // Called only after showDialog in the branch that actually showed a dialog, so a
            // skipped invocation never reports one.
            presenter.onDialogShown();
        }

        return Unit.INSTANCE;
    }
}
