/*
 * Robolectric test that opens single 11 in SolePlaybackActivity through PlaybackDriver and starts
 * it from the state button. Only after the wait for state 3, which the assertion calls playing,
 * does it inspect the service's foreground notification and its registered channel, the media
 * cache, and the notification's pause broadcast. It reads the paused notification back from
 * NotificationManager under id 45, the same id the foreground used.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import app.playback.PlaybackComponents;

import com.ralvenix.puremind.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing caches the audio and puts AudioService in the foreground with its notification; its pause control pauses and leaves a notification that can be cleared. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackNotificationTest {
    @Test
    public void notificationPauseControlPausesThePlayer() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        SolePlaybackActivity player = driver.open(driver.mapper().findSingleModel(11, driver.content), SolePlaybackActivity.class);
        // State 2 is reached before the tap, so the tap moves a prepared player into playing.
        assertTrue(driver.playUntil(() -> driver.state() == 2));
        player.findViewById(R.id.state).performClick();
        assertTrue("playing", driver.waitFor(() -> driver.state() == 3));

        Notification notification = shadowOf(driver.service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(45, shadowOf(driver.service).getLastForegroundNotificationId());
        assertEquals("com.ralvenix.puremind.android.audio.MEDIA.v1.1", notification.getChannelId());
        // The channel has to be registered in NotificationManager, not only named on the
        // notification, because from Android 8 on, notifications on an unregistered channel are
        // not shown.
        assertNotNull(driver.app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));

        assertTrue("cached for offline", PlaybackComponents.INSTANCE.getCache2().getKeys().stream().anyMatch(k -> k.endsWith("/single_11.wav")));

        Intent pause = new Intent("com.ralvenix.puremind.android.audio.pause").setPackage(driver.app.getPackageName());
        // FLAG_NO_CREATE makes getBroadcast return null unless a matching PendingIntent with
        // request code 48 already exists, so a non-null result shows the app created this pause
        // control.
        PendingIntent control = PendingIntent.getBroadcast(driver.app, 48, pause, PendingIntent.FLAG_NO_CREATE);
        assertNotNull("the notification's pause control", control);
        control.send();
        assertTrue("paused " + driver.service.session.getController().getPlaybackState(), driver.waitFor(() -> driver.state() == 2));
        Notification paused = shadowOf(driver.app.getSystemService(NotificationManager.class)).getNotification(45);
        // Zero means FLAG_NO_CLEAR is not set, so the user can swipe the paused notification away.
        assertEquals("a paused notification can be cleared", 0, paused.flags & Notification.FLAG_NO_CLEAR);
    }
}
