/*
 * Click handler tied to one ContentModel: a tap sends that captured model to the ForYouFragment
 * presenter's onItemClick, fetching the presenter at click time.
 */
package app.ui.audio;

import android.view.View;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

public final class ContentPlayClickListener implements View.OnClickListener {
    public final ForYouFragment fragment;
    public final ContentModel model;

    @Override
    public final void onClick(View it) {
        this.fragment.getPresenter().onItemClick(this.model);
    }

    public ContentPlayClickListener(ForYouFragment fragment, ContentModel model) {
        this.fragment = fragment;
        this.model = model;
    }
}
