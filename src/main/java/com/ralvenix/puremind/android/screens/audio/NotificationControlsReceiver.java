/*
 * Receives notification media-button broadcasts. The play, stop and pause actions are all turned
 * into togglePlayback for the presenter's current item at position 0. A null or unknown action is
 * ignored, and nothing happens when there is no current item. The presenter is typed as
 * MediaQueueView but cast to BasePlayerPresenter, so it must be one.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.audio.playback.ui.NotificationControlsReceiverTagProvider;
import app.audio.playback.presenters.BasePlayerPresenter;
import app.audio.playback.presenters.MediaQueueView;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationControlsReceiver extends BroadcastReceiver {
    public final MediaQueueView presenter;
    /**
     * Log tag supplier built around this receiver.
     */
    public final Function0<String> tag;

    public NotificationControlsReceiver(MediaQueueView mediaQueueView) {
        super();
        Intrinsics.checkParameterIsNotNull(mediaQueueView, "playbackPresenter");
        this.presenter = mediaQueueView;
        this.tag = new NotificationControlsReceiverTagProvider(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StatefulMediaItem statefulMediaItem;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            // play, stop and pause all toggle playback of the current item
            switch (action.hashCode()) {
                case -272248001:
                    if (action.equals("com.ralvenix.puremind.android.audio.play")) {
                        statefulMediaItem = ((BasePlayerPresenter) this.presenter).currentItem;
                        if (statefulMediaItem != null) {
                            ((BasePlayerPresenter) this.presenter).togglePlayback(statefulMediaItem, 0);
                            return;
                        }
                        return;
                    }
                    break;
                case -272150515:
                    if (action.equals("com.ralvenix.puremind.android.audio.stop")) {
                        statefulMediaItem = ((BasePlayerPresenter) this.presenter).currentItem;
                        if (statefulMediaItem != null) {
                            ((BasePlayerPresenter) this.presenter).togglePlayback(statefulMediaItem, 0);
                            return;
                        }
                        return;
                    }
                    break;
                case 149937995:
                    if (action.equals("com.ralvenix.puremind.android.audio.pause")) {
                        statefulMediaItem = ((BasePlayerPresenter) this.presenter).currentItem;
                        if (statefulMediaItem != null) {
                            ((BasePlayerPresenter) this.presenter).togglePlayback(statefulMediaItem, 0);
                            return;
                        }
                        return;
                    }
                    break;
            }
        }
    }
}
