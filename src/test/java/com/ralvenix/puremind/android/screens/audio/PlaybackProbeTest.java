package com.ralvenix.puremind.android.screens.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.ui.Screen;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.content.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlaybackProbeTest {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = TestApp.start();
        new app.attribution.ContentUpdateTask().execute();
        com.ralvenix.puremind.android.dal.Repository repo = new com.ralvenix.puremind.android.dal.Repository(new com.ralvenix.puremind.android.dal.RealmProvider().provide());
        System.out.println("PROBE lang " + repo.user().language() + " json " + (repo.config().config("en").getContentConfigJson() == null));
        SingleModel model = new app.account.ContentModelMapper(repo).findSingleModel(24, repo.config().contentConfig("en"));
        System.out.println("PROBE model " + model + " " + model.getEntity().getResourceUrl());
        com.ralvenix.puremind.android.audio.AudioService service = com.ralvenix.puremind.android.audio.AudioServiceHost.start(app);
        Intent intent = PlaybackDispatchActivity.createIntent(app, model, Screen.MEDITATIONS);
        Robolectric.buildActivity(PlaybackDispatchActivity.class, intent).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("PROBE next " + next);
        ActivityController<SolePlaybackActivity> c = Robolectric.buildActivity(SolePlaybackActivity.class, next).setup();
        for (int i = 0; i < 100; i++) {
            if (i == 10) { System.out.println("PROBE click"); c.get().findViewById(com.ralvenix.puremind.android.R.id.playbackViewHolder).findViewById(com.ralvenix.puremind.android.R.id.state).performClick(); }
            app.audio.playback.presenters.BasePlayerPresenter pp = (app.audio.playback.presenters.BasePlayerPresenter) c.get().getPresenter();
            if (i % 5 == 7) System.out.println("PROBE conn " + c.get().mediaBrowser.isConnected() + " ctl " + pp.controller + " item " + pp.currentItem + " idx " + pp.itemIndex);
            if (i % 5 == 0) System.out.println("PROBE state " + (service.session.getController().getPlaybackState()));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        System.out.println("PROBE done " + c.get().getPresenter());
    }
}
