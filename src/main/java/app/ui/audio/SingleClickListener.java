/*
 * ContentSelectListener that passes each selected model to the ForYouFragment presenter's
 * onItemClick, fetching the presenter at every selection rather than holding it.
 */
package app.ui.audio;

import app.audio.cards.ContentSelectListener;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

import kotlin.jvm.internal.Intrinsics;

public final class SingleClickListener implements ContentSelectListener {
    public final ForYouFragment fragment;

    public SingleClickListener(ForYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentSelected(ContentModel item) {
        // A null item is rejected with a null-parameter exception and never reaches the presenter.
        if (item != null) {
            AudioPresenter presenter = this.fragment.getPresenter();
            presenter.onItemClick(item);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
