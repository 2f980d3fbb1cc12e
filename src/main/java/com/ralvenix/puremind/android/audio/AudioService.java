/*
 * Runs audio playback as a media browser service that owns a media session and passes the
 * connector's player events into that session, its notification and its foreground state. onCreate
 * connects the connector, session, session token, callback and notifier. The playback callbacks
 * then update session metadata, state and activity, and move the service into or out of the
 * foreground through the notifier. A handler that holds the service only weakly stops it 30
 * seconds after a start command or reset unless playback is requested or the player reports state
 * code 3 or 2. Start commands either pause playback or go on as media-button intents, and
 * onDestroy releases what onCreate set up.
 */
package com.ralvenix.puremind.android.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import app.extensions.Extensions;
import app.core.context.AppContextHolder;
import app.core.context.LoadingFlags;
import app.core.context.LocaleManager;
import app.fit.NotificationHelper;
import app.fit.RemoteLog;
import app.playback.AudioPlayerImpl;
import app.playback.MediaSessionConnector;
import app.playback.MetadataChangeObserver;
import app.playback.NotificationService;
import app.playback.PlaybackNotificationManager;
import app.playback.ServiceHandlerTagProvider;
import app.playback.AudioServiceTagProvider;
import app.ui.Screen;

import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.MediaItem;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AudioService
    extends MediaBrowserServiceCompat
    implements MediaSessionConnector.ServiceCallback, NotificationService {
    // Stops the service when a delayed check finds that nothing is playing
    public static final class ServiceHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep a destroyed service in
         * memory; handleMessage does nothing once the reference is cleared.
         */
        public final WeakReference<AudioService> serviceRef;
        public final Function0<String> tagProvider;

        /**
         * Created in the service's field initializer, so it binds to the looper of the thread that
         * constructs the service.
         */
        public ServiceHandler(AudioService service) {
            Intrinsics.checkParameterIsNotNull(service, "service");
            serviceRef = new WeakReference<>(service);
            tagProvider = new ServiceHandlerTagProvider(this);
        }

        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");

            AudioService service = serviceRef.get();
            if (service != null) {
                MediaSessionConnector playbackManager = getPlaybackManager(service);
                // The state code is read through a cast to AudioPlayerImpl, the player type that
                // onCreate gives to the connector.
                int state = ((AudioPlayerImpl) playbackManager.playback).getPlaybackStateCode();
                // The service stays alive if playback was requested or the state code is 3 or 2;
                // for example, code 1 with no pending request leads to stopSelf.
                boolean isPlaying = ((AudioPlayerImpl) playbackManager.playback).isPlaybackRequested()
                        || state == 3
                        || state == 2;
                if (isPlaying) {
                } else {
                    // stopSelf only ends the started state; the system destroys the service once
                    // no client is bound either.
                    service.stopSelf();
                }
            }
        }
    }

    public final Function0<String> tagProvider = new AudioServiceTagProvider(this);
    /**
     * Shared by onStartCommand, onPlaybackReset, onPlaybackFinished and onDestroy, and each of
     * them clears its queue first, so at most one stop check is ever pending.
     */
    public final ServiceHandler handler = new ServiceHandler(this);
    /**
     * Registered with LocaleManager in onCreate and removed again in onDestroy.
     */
    public final Observer<String> playbackObserver = new MetadataChangeObserver<>(this);
    /**
     * Set in onCreate; every access checks for null and throws an uninitialized-property error, so
     * any call that comes before onCreate fails.
     */
    public MediaSessionConnector playbackManager;
    public MediaSessionCompat session;
    /**
     * Stays null if building it fails in onCreate, so every use checks for null first.
     */
    public PlaybackNotificationManager notifier;
    /**
     * True between startForeground2 and stopForeground2; isActive reports it so that
     * onPlaybackUpdate promotes the service only once.
     */
    public boolean foreground;

    @Override
    public void stopForeground2() {
        this.foreground = false;
        stopForeground(true);
    }

    @Override
    public void startForeground2(int id, Notification notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        this.foreground = true;
        startForeground(id, notification);
    }

    @Override
    public void onPlaybackUpdate(int state, Bundle extras, MediaMetadataCompat metadata) {
        // Does nothing without a notifier; otherwise it may start and promote the service through
        // the notifier's own service reference.
        PlaybackNotificationManager notifier = this.notifier;
        if (notifier != null) {
            Function0<String> messageProvider = notifier.tag;
            // The notification is posted only while the service is not in the foreground yet
            if (!notifier.service.isActive()) {
                Context context = notifier.context;
                // Starting the service before promotion puts it in the started state, so it keeps
                // running after its clients unbind.
                context.startService(createServiceIntent(context));
                // State, extras and metadata are stored on the notifier before building, so the
                // notification shows this update.
                notifier.playbackState = state;
                notifier.extras = extras;
                notifier.metadata = metadata;
                Notification notification = notifier.buildNotification();
                // When no notification is built, the service has been started but stays in the
                // background.
                if (notification != null) {
                    MediaControllerCompat controller = notifier.mediaController;
                    if (controller != null) {
                        controller.registerCallback(notifier.callback);
                    }
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.ralvenix.puremind.android.audio.pause");
                    filter.addAction("com.ralvenix.puremind.android.audio.play");
                    // Promotes with notification id 45 through startForeground2, which also sets
                    // the foreground flag, so later updates skip this block.
                    notifier.service.startForeground2(45, notification);
                    NotificationHelper.onShown(NotificationHelper.INSTANCE, 45, null, 2);
                }
            }
        }
    }

    public final void setContentIntent(Bundle extras) {
        // Reads a MediaItem parcelable from the extras; null extras, a missing item or an item
        // without a content model all take the fallback branch.
        MediaItem item = extras != null?
                (MediaItem)extras.getParcelable("com.ralvenix.puremind.android.audio.MEDIA_ITEM"):
                null;
        ContentModel content = item != null?item.getContentModel():null;
        if (content != null) {
            Context context = this.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Opens the playback dispatch screen for this content at the quick-launch screen.
            Intent audioSessionIntent = PlaybackDispatchActivity.createIntent(context, content, Screen.PLAYBACK_QUICK_LAUNCH);
            Extensions.prepareForLaunch(audioSessionIntent);
            // Request code 47 here and 0 in the fallback keep the two PendingIntents separate, so
            // neither overwrites the other's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 47, audioSessionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The session is set in onCreate before its first call here, so this throw is reached
            // only if the method runs earlier.
            MediaSessionCompat session = this.session;
            if (session != null) {
                session.setSessionActivity(pendingIntent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("session");
                throw null;
            }
        } else {
            // Fallback: tapping the session opens the main screen, and FLAG_UPDATE_CURRENT
            // replaces the extras of an earlier PendingIntent that has request code 0.
            PendingIntent pendingIntent;
            MediaSessionCompat session;
            session = this.session;
            if (session != null) {
                pendingIntent = PendingIntent.getActivity(this, 0, Extensions.mainScreenIntent(this), PendingIntent.FLAG_UPDATE_CURRENT);
                Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit\u2026tent.FLAG_UPDATE_CURRENT)");
                session.setSessionActivity(pendingIntent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("session");
                throw null;
            }
        }

    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat mediaMetadata, Bundle extras) {
        // Pushes the new metadata to the session, then rebuilds the session activity from the same
        // extras, so tapping the session opens the current content.
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.setMetadata(mediaMetadata);
            this.setContentIntent(extras);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat newState) {
        Intrinsics.checkParameterIsNotNull(newState, "newState");
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.setPlaybackState(newState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
    }

    @Override
    public void onPlaybackStopped() {
        // Unlike onPlaybackReset, this leaves any pending stop check and the foreground state as
        // they are.
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.setActive(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        LoadingFlags.cancelled = false;
    }

    @Override
    public void onPlaybackReset() {
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.setActive(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        LoadingFlags.cancelled = false;

        // Check again in 30 seconds whether the service can stop itself
        handler.removeCallbacksAndMessages((Object)null);
        handler.sendEmptyMessageDelayed(0, 30000);
        // Leaving the foreground also removes the notification; the service keeps running until
        // the delayed check stops it.
        this.stopForeground2();
    }

    @Override
    public void onPlaybackPaused() {
        // Like onPlaybackStopped, this leaves the stop check and the foreground state as they are.
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.setActive(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        LoadingFlags.cancelled = false;
    }

    @Override
    public boolean isActive() {
        return this.foreground;
    }

    @Override
    public void onPlaybackFinished() {
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.setActive(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }

        // The only callback here that sets the cancelled flag to true; it also drops any pending
        // stop check without scheduling a new one.
        LoadingFlags.cancelled = true;
        handler.removeCallbacksAndMessages((Object)null);

        // Starting the service explicitly also runs onStartCommand, which schedules a new
        // 30-second stop check; any exception from startService is reported instead of thrown.
        try {
            startService(new Intent(getApplicationContext(), AudioService.class));
        } catch (Exception exception) {
            RemoteLog.Companion.report(exception);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The connector takes this service, which implements its ServiceCallback, so its playback
        // events come back to the callbacks above.
        MediaSessionConnector connector = new MediaSessionConnector(this, new AppContextHolder(), new AudioPlayerImpl(this));
        playbackManager = connector;
        // The session is tagged with this service's toString value, and its token is published to
        // browser clients before any callback is set.
        session = new MediaSessionCompat(this, this.toString());
        MediaSessionCompat session = this.session;
        if (session != null) {
            setSessionToken(session.getSessionToken());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }

        session = this.session;
        if (session != null) {
            MediaSessionConnector playbackManager = this.playbackManager;
            if (playbackManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackManager");
                throw null;
            }
            // Commands that controllers send to the session go to the connector's session
            // callback.
            session.setCallback(playbackManager.sessionCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }

        session = this.session;
        if (session != null) {
            // Flag value 3 combines MediaSessionCompat's media-button flag and transport-control
            // flag.
            session.setFlags(3);
            // Null extras install the main-screen session activity until metadata arrives.
            this.setContentIntent(null);
            try {
                // Any exception while creating the notifier is swallowed, which leaves notifier
                // null and turns off foreground promotion.
                this.notifier = new PlaybackNotificationManager(this, this);
            } catch (Exception exception) {
            }

            MediaSessionConnector pm = this.playbackManager;
            if (pm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackManager");
                throw null;
            }

            // Pushes the current playback state once, so the new session starts with a state.
            pm.forceUpdatePlaybackState();
            LocaleManager.INSTANCE.addObserver(this.playbackObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop playback, stop the notifier session, clear the pending stop check,
        // release the session, then unregister the locale observer.
        MediaSessionConnector playbackManager = this.playbackManager;
        if (playbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackManager");
            throw null;
        }

        playbackManager.stopWithError(Integer.MIN_VALUE, null);
        PlaybackNotificationManager notifier = this.notifier;
        if (notifier != null) {
            notifier.stopSession();
        }

        // Clearing the handler here keeps a delayed check from calling stopSelf after the service
        // is destroyed.
        handler.removeCallbacksAndMessages((Object)null);
        MediaSessionCompat session = this.session;
        if (session != null) {
            session.release();
            LocaleManager.INSTANCE.removeObserver(this.playbackObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Gives every client package and uid a root, so any caller may connect; the tree has no
        // children because onLoadChildren always sends an empty list.
        Intrinsics.checkParameterIsNotNull(clientPackageName, "clientPackageName");

        return new BrowserRoot("", (Bundle)null);
    }

    @Override
    public void onLoadChildren(String parentMediaId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        Intrinsics.checkParameterIsNotNull(parentMediaId, "parentMediaId");

        Intrinsics.checkParameterIsNotNull(result, "result");

        result.sendResult(EmptyList.INSTANCE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The command name comes only from the CMD_NAME extra; an ACTION_CMD intent with any name
        // other than CMD_PAUSE does nothing.
        String commandName = intent != null? intent.getStringExtra("CMD_NAME"): null;
        if (intent != null) {
            if (Intrinsics.areEqual("com.ralvenix.puremind.android.audio.ACTION_CMD", intent.getAction())) {
                if (Intrinsics.areEqual("CMD_PAUSE", commandName)) {
                    MediaSessionConnector playbackManager = this.playbackManager;
                    if (playbackManager != null) {
                        playbackManager.pausePlayback();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playbackManager");
                        throw null;
                    }
                }
            } else {
                // Every other intent, including the plain one from createServiceIntent, goes to
                // MediaButtonReceiver, which acts only on media-button intents.
                MediaSessionCompat session = this.session;
                if (session != null) {
                    MediaButtonReceiver.handleIntent(session, intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
            }
        }

        // Each start, even one with a null intent, moves the stop check to 30 seconds from now.
        handler.removeCallbacksAndMessages((Object)null);
        handler.sendEmptyMessageDelayed(0, 30000);
        // 1 is Service.START_STICKY: after its process is killed, the system may recreate the
        // service and call this method with a null intent.
        return 1;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intrinsics.checkParameterIsNotNull(rootIntent, "rootIntent");

        super.onTaskRemoved(rootIntent);
        // Stops the service when the app's task is removed, whatever the playback state.
        stopSelf();
    }

    // Intent that asks the running service to pause playback
    public static final Intent createPauseIntent(Context context) {
        // onStartCommand matches both the action and the CMD_PAUSE extra set here, then calls
        // pausePlayback.
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intent intent = (new Intent(context, AudioService.class))
                .setAction("com.ralvenix.puremind.android.audio.ACTION_CMD")
                .putExtra("CMD_NAME", "CMD_PAUSE");
        Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, AudioSer\u2026xtra(CMD_NAME, CMD_PAUSE)");
        return intent;
    }

    public static final MediaSessionConnector getPlaybackManager(AudioService service) {
        // Used by ServiceHandler; throws if onCreate has not run yet.
        MediaSessionConnector playbackManager = service.playbackManager;
        if (playbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackManager");
            throw null;
        }
        return playbackManager;
    }

    public static final Intent createServiceIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // An explicit intent with no action, so onStartCommand sends it down the media-button path
        // and then reschedules the stop check.
        return new Intent(context, AudioService.class);
    }
}
