package com.ralvenix.puremind.android.screens.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.account.ContentModelMapper;
import app.attribution.ContentUpdateTask;
import app.audio.playback.presenters.BasePlayerPresenter;
import app.ui.Screen;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.audio.AudioService;
import com.ralvenix.puremind.android.audio.AudioServiceHost;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Starts a playback screen as the app does (content loaded, PlaybackDispatchActivity relaying to
 * the player, AudioService bound through the host) and lets time pass for the player.
 */
final class PlaybackDriver {
    final Application app;
    final AudioService service;
    final Repository repository;
    final ContentConfig content;

    PlaybackDriver() throws Exception {
        app = TestApp.start();
        new ContentUpdateTask().execute();
        repository = new Repository(new RealmProvider().provide());
        content = repository.config().contentConfig("en");
        service = AudioServiceHost.start(app);
    }

    ContentModelMapper mapper() {
        return new ContentModelMapper(repository);
    }

    /** Opens the model's player through PlaybackDispatchActivity, as a tap on the content does. */
    <T extends BasicPlaybackActivity> T open(ContentModel model, Class<T> player) {
        Robolectric.buildActivity(PlaybackDispatchActivity.class,
                PlaybackDispatchActivity.createIntent(app, model, Screen.MEDITATIONS)).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        T activity = Robolectric.buildActivity(player, next).setup().get();
        idle();
        return activity;
    }

    static BasePlayerPresenter presenter(BasicPlaybackActivity activity) {
        return (BasePlayerPresenter) activity.getPresenter();
    }

    int state() {
        return service.session.getController().getPlaybackState().getState();
    }

    /** Lets up to 20 s of player time pass, in 50 ms steps, until the condition holds. */
    boolean playUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    /**
     * Runs what is due on the main thread, waiting for the player's thread (bounded, 30 s); the
     * player's clock stands still, so a started item plays on without reaching its end.
     */
    boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            idle();
        }
        return false;
    }

    /**
     * Lets real time pass while the player's clock stands still, so playing goes on for that
     * long as the app measures it (listening time is wall-clock time).
     */
    void listen(long millis) throws InterruptedException {
        long until = System.currentTimeMillis() + millis;
        while (!waitFor(() -> System.currentTimeMillis() >= until)) {
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
