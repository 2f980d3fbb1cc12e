package app.audio.cards;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

/** Interface that represents the callback to the selection of a content */
public interface ContentSelectListener {
    /**
     * ContentClickListener calls this from onClick, so it runs on the main thread.
     */
    void onContentSelected(ContentModel contentModel);
}
