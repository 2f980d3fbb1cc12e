/*
 * Click handler for the sound header's back button; it passes the back press to the fragment's
 * hosting activity and does nothing once the fragment is detached.
 */
package app.audio.musiclist;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public final MusicListFragment fragment;

    public BackClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }
}
