package app.audio.cards;

import android.view.View;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

/** Click listener that passes its content item to the adapter's selection callback, if one is set. */
public final class ContentClickListener implements View.OnClickListener {
    public final ContentAdapter presenter;
    public final ContentModel model;

    public ContentClickListener(ContentAdapter presenter, ContentModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Reads the callback at click time, so a callback set or cleared after binding still
        // applies. With none set, the click does nothing.
        ContentSelectListener content_selectlistener = this.presenter.callback;
        if (content_selectlistener != null) {
            content_selectlistener.onContentSelected(this.model);
        }
    }
}
