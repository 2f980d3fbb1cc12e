/*
 * Handles a tap on a sound pack card by passing that card's pack to the fragment, which opens it.
 * Nothing happens while the adapter has no listener.
 */
package app.sounds.list;

import android.view.View;

import com.ralvenix.puremind.android.screens.audio.SoundPackModel;

public final class SoundPackClickListener implements View.OnClickListener {
    public final View view;
    public final SoundPackAdapter adapter;
    public final SoundPackModel soundPack;

    @Override
    public final void onClick(View view) {
        SoundPackAdapter.SoundPackListener listener = this.adapter.listener;
        if (listener != null) {
            // The cast expects the listener to be a FragmentClickListener; another implementation
            // would throw ClassCastException here.
            FragmentClickListener fragmentListener = (FragmentClickListener) listener;
            SoundsFragment.openSoundPack(fragmentListener.fragment, this.soundPack);
        }
    }

    public SoundPackClickListener(SoundPackAdapter adapter, View view, SoundPackModel soundPack) {
        this.adapter = adapter;
        this.view = view;
        this.soundPack = soundPack;
    }
}
