/*
 * Routes a selected content item from the list adapter to the meditations presenter. It looks the
 * presenter up through the fragment when the item is selected, so the fragment's lazily created
 * instance is the one used.
 */
package app.audio.cards;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

/** A ContentSelectListener implementation that hands the selected item to the fragment's presenter. */
public final class MeditationSelectListener implements ContentSelectListener {
    public final MeditationsFragment fragment;

    public MeditationSelectListener(MeditationsFragment meditationsFragment) {
        this.fragment = meditationsFragment;
    }

    @Override
    public final void onContentSelected(ContentModel contentModel) {
        MeditationsPresenterBase presenter = MeditationsFragment.presenterOf(this.fragment);
        presenter.onContentSelected(contentModel);
    }
}
