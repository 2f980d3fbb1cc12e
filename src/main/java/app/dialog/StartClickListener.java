/*
 * Handles the start button of StartSessionView. If the dialog is not yet dismissed, it dismisses
 * it and, when a listener was resolved, asks the ForYouFragment presenter to preview the content
 * model captured at construction.
 */
package app.dialog;

import android.view.View;

import app.ui.audio.ForYouFragment;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

import kotlin.jvm.internal.Intrinsics;

public final class StartClickListener implements View.OnClickListener {
    public final StartSessionDialog.StartSessionView dialog;
    public final ContentModel contentModel;

    public StartClickListener(StartSessionDialog.StartSessionView startSessionView, ContentModel contentModel) {
        this.dialog = startSessionView;
        this.contentModel = contentModel;
    }

    @Override
    public final void onClick(View view) {
        StartSessionDialog.StartSessionView startSessionView = this.dialog;
        if (!startSessionView.dismissed) {
            // Uses dismiss rather than cancel, so the tutor reset in StartSessionView.cancel does
            // not run when starting.
            startSessionView.dismiss();
            StartSessionDialog.Listener listener = StartSessionDialog.StartSessionView.getListener(this.dialog);
            if (listener != null) {
                ContentModel contentModel = this.contentModel;
                // The listener must be a ForYouFragment; a non-null Listener of another type fails
                // here with a ClassCastException.
                ForYouFragment forYouFragment = (ForYouFragment) listener;
                if (contentModel == null) {
                    Intrinsics.checkParameterIsNotNull(contentModel, "contentModel");
                    throw null;
                }
                forYouFragment.getPresenter().onItemPreview(contentModel);
            }
        }
    }
}
