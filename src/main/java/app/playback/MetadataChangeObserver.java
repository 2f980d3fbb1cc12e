/*
 * LiveData observer for the audio service. Each emitted string is ignored; its arrival only
 * triggers a refresh of the service's playback manager.
 */
package app.playback;

import androidx.lifecycle.Observer;

import com.ralvenix.puremind.android.audio.AudioService;

public final class MetadataChangeObserver<T> implements Observer<String> {

    public MetadataChangeObserver(AudioService service) {
        this.service = service;
    }

    @Override
    public void onChanged(String value) {
        service.playbackManager.refresh();
    }

    public final AudioService service;
}
