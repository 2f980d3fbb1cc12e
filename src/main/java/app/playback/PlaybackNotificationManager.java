/*
 * Keeps the media playback notification in step with a media session. It follows the service's
 * session token through a MediaControllerCompat, whose MediaSessionCallback stores metadata and
 * playback state back into this object and calls showNotification. That method builds a themed
 * custom-view notification and posts it under id 45. The play and pause buttons and the swipe-away
 * delete fire broadcasts restricted to this package. stopSession unregisters the callback, cancels
 * the notification and leaves foreground; the static accessors are what the callback uses.
 */
package app.playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.ContextThemeWrapper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.account.ThemeStyleMap;
import app.fit.NotificationHelper;
import app.ui.Screen;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.MediaItem;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackNotificationManager {
   public final NotificationCompat.Action pauseAction;
   public final PendingIntent deleteIntent;
   public final NotificationService service;
   public final Context context;
   public final MediaSessionCallback callback;
   public MediaControllerCompat mediaController;
   /**
    * Token the current mediaController was built from; updateSessionToken compares the service's
    * token against it.
    */
   public MediaSessionCompat.Token sessionToken;
   public MediaMetadataCompat metadata;
   /**
    * Last PlaybackStateCompat state number from the callback. It is null until the first update,
    * and buildNotification returns null while it is null.
    */
   public Integer playbackState;
   /**
    * Holds the MEDIA_ITEM parcelable that buildNotification needs; while it is null, no
    * notification is built.
    */
   public Bundle extras;
   public final NotificationCompat.Action playAction;
   public final Function0<String> tag;

   public PlaybackNotificationManager(NotificationService service, Context context) {
      if (service == null) {
         Intrinsics.checkNotNullParameter(service, "service");
         throw null;
      } else if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         this.service = service;
         this.context = context;
         this.tag = new PlaybackNotificationManagerTagProvider(this);

         // Fires the stop broadcast when the notification is swiped away. Request code 48 is
         // shared with the play and pause intents, but their different actions make them distinct
         // PendingIntents, so FLAG_CANCEL_CURRENT on one does not cancel the others.
         PendingIntent stopIntent =
                 PendingIntent.getBroadcast(context, 48, (new Intent("com.ralvenix.puremind.android.audio.stop")).setPackage(context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
         Intrinsics.checkExpressionValueIsNotNull(stopIntent, "PendingIntent.getBroadca\u2026FLAG_CANCEL_CURRENT\n    )");
         this.deleteIntent = stopIntent;
         this.pauseAction = this.createAction(3);
         this.playAction = this.createAction(2);
         // The callback must exist before updateSessionToken runs, because that method registers
         // it on the new controller.
         this.callback = new MediaSessionCallback(this);
         try {
            this.updateSessionToken();
         } catch (RemoteException e) {
            // A RemoteException from building the controller is rethrown unchecked, so
            // construction fails.
            throw rethrowUnchecked(e);
         }

         NotificationHelper helper = NotificationHelper.instance;

         // Removes any notification already posted under id 45, the id that showNotification uses.
         NotificationHelper.cancelWithDefaults(helper, context, 45, null, 4);
      }
   }

   /**
    * Static accessors used by MediaSessionCallback; each reads or writes one field directly, with
    * no other effect.
    */
   public static final Function0 getTag(PlaybackNotificationManager manager) {
      return manager.tag;
   }

   public static final Integer getPlaybackState(PlaybackNotificationManager manager) {
      return manager.playbackState;
   }

   public static final void setPlaybackState(PlaybackNotificationManager manager, Integer state) {
      manager.playbackState = state;
   }

   public static final void setMetadata(PlaybackNotificationManager manager, MediaMetadataCompat metadata) {
      manager.metadata = metadata;
   }

   /**
    * When buildNotification returns null, nothing is posted, and any notification already showing
    * stays as it was.
    */
   public static final void showNotification(PlaybackNotificationManager manager) {
      Notification notification = manager.buildNotification();
      if (notification != null) {
         NotificationHelper helper = NotificationHelper.instance;
         Context managerContext = manager.context;
         int id = 45;

         if (managerContext == null) {
            Intrinsics.checkNotNullParameter(managerContext, "context");
            throw null;
         } else {
            helper.showNotification(managerContext, id, null, notification);
         }
      }
   }

   /**
    * Rethrows a RemoteException unchecked; MediaSessionCallback.onSessionDestroyed catches it.
    */
   public static final void refreshSessionToken(PlaybackNotificationManager manager) {
      try {
         manager.updateSessionToken();
      } catch (RemoteException e) {
         throw rethrowUnchecked(e);
      }
   }

   /**
    * State 3 (STATE_PLAYING) gives the pause button, since a playing item is paused; any other
    * value gives play.
    */
   public final NotificationCompat.Action createAction(int state) {
      String title;
      int icon;
      PendingIntent intent;

      if (state != 3) {
         title = this.context.getString(R.string.notification_play_button);
         Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri\u2026notification_play_button)");
         icon = R.drawable.ic_notification_play;
         intent = PendingIntent.getBroadcast(this.context, 48,
                 (new Intent("com.ralvenix.puremind.android.audio.play")).setPackage(this.context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
         Intrinsics.checkExpressionValueIsNotNull(intent, "PendingIntent.getBroadca\u2026CEL_CURRENT\n            )");
      } else {
         title = this.context.getString(R.string.notification_pause_button);
         Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri\u2026otification_pause_button)");
         icon = R.drawable.ic_notification_pause;
         intent = PendingIntent.getBroadcast(this.context, 48,
                 (new Intent("com.ralvenix.puremind.android.audio.pause")).setPackage(this.context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
         Intrinsics.checkExpressionValueIsNotNull(intent, "PendingIntent.getBroadca\u2026CEL_CURRENT\n            )");
      }

       return new NotificationCompat.Action(icon, (CharSequence)title, intent);
   }

   /**
    * Returns null unless a playback state, the extras media item and that item's ContentModel are
    * all present. Otherwise it builds a notification coloured from the content's theme.
    */
   public final Notification buildNotification() {
      Integer currentState = this.playbackState;

      if (currentState != null) {
         int state = currentState;

         Bundle currentExtras = this.extras;
         MediaItem mediaItem;
         if (currentExtras != null) {
            mediaItem = (MediaItem)currentExtras.getParcelable("com.ralvenix.puremind.android.audio.MEDIA_ITEM");
         } else {
            mediaItem = null;
         }

         if (mediaItem != null) {
            ContentModel contentModel = mediaItem.getContentModel();
            if (contentModel != null) {
               // Notification channels exist only from API 26, so the channel is set up only
               // there, before the builder names it.
               if (Build.VERSION.SDK_INT >= 26) {

                  NotificationHelper.createChannelWithDefaults(NotificationHelper.instance,
                           this.context, "com.ralvenix.puremind.android.audio.MEDIA.v1.1", R.string.notification_audio_channel_description, false, 0, 16);

               }

               // Resolving attributes through a ContextThemeWrapper with the content's style gives
               // that content's colours, not those of the app's base theme.
               int styleResId = ThemeStyleMap.styleResFor(ThemeStyleMap.colorFor(contentModel.getThemeResId()));
               ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.context, styleResId);
               int backgroundColor = app.util.Themes.themeColor(contextThemeWrapper, R.attr.bg_clr);
               int textColor = app.util.Themes.themeColor(contextThemeWrapper, R.attr.primary_clr);
               int shadowColor = app.util.Themes.themeColor(contextThemeWrapper, R.attr.shadow);
               NotificationCompat.Action action = state == 3 ? this.pauseAction : this.playAction;
               MediaMetadataCompat mediaMetadata = this.metadata;

               Bitmap albumArt;
               if (mediaMetadata != null) {
                  albumArt = mediaMetadata.getBitmap("android.media.metadata.ALBUM_ART");
               } else {
                  albumArt = null;
               }

               // Sound content uses its own layout and, further down, gets no art gradient.
               int defaultQualityRes = contentModel.getContentType() == ContentType.SOUND ? R.layout.notification_playback_sound : R.layout.notification_playback;

               RemoteViews customView = new RemoteViews(this.context.getPackageName(), defaultQualityRes);
               customView.setTextViewText(R.id.textTitle, contentModel.getTitle());
               customView.setImageViewResource(R.id.imagePlayButtonIcon, action.icon);
               customView.setOnClickPendingIntent(R.id.imagePlayButton, action.actionIntent);
               // A null album art leaves the art image view empty.
               customView.setImageViewBitmap(R.id.imageArt, albumArt);
               customView.setTextColor(R.id.textTitle, textColor);
               customView.setTextColor(R.id.textAppName, textColor);
                 customView.setInt(R.id.rootLayout, "setBackgroundColor", backgroundColor);
                 customView.setInt(R.id.imageAppIcon, "setColorFilter", textColor);
                 customView.setInt(R.id.imagePlayButtonIcon, "setColorFilter", textColor);
               if (contentModel.getContentType() != ContentType.SOUND) {
                  customView.setImageViewResource(R.id.imageArtGradient, app.util.Themes.themeResId(contextThemeWrapper, R.attr.notification_gradient));
               }

               // Visibility 1 is VISIBILITY_PUBLIC. Defaults 0, no vibration pattern and
               // only-alert-once keep updates from alerting again. Ongoing starts as true and is
               // revised below.
               NotificationCompat.Builder notificationBuilder = (new NotificationCompat.Builder(this.context, "com.ralvenix.puremind.android.audio.MEDIA.v1.1")).setColor(shadowColor).setColorized(true).setSmallIcon(R.drawable.ic_notification_app_icon).setLargeIcon(albumArt).setVisibility(1).setOnlyAlertOnce(true).setDeleteIntent(this.deleteIntent).setOngoing(true).setDefaults(0).setVibrate((long[])null);
               Intent activityIntent = PlaybackDispatchActivity.createIntent(this.context, contentModel, Screen.PLAYBACK_NOTIFICATION);
               app.extensions.Extensions.prepareForLaunch(activityIntent);
               // Tapping the notification opens PlaybackDispatchActivity for the content.
               // FLAG_CANCEL_CURRENT replaces an earlier intent with request code 46, so the
               // newest content is the one opened.
               PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 46, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
               Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit\u2026_CANCEL_CURRENT\n        )");
               notificationBuilder.setContentIntent(pendingIntent).setContentTitle((CharSequence)contentModel.getTitle()).setContentText((CharSequence)contentModel.getDescription()).setCustomContentView(customView);
               Integer latestState = this.playbackState;

               // While the service is active, the notification is ongoing only when playing (3),
               // so a paused one can be swiped away. Otherwise the posted notification is
               // cancelled and foreground is dropped, and the builder keeps the ongoing flag set
               // above.
               if (latestState != null && this.service.isActive()) {
                  boolean ongoing;
                  if (latestState == 3) {
                     ongoing = true;
                  } else {
                     ongoing = false;
                  }

                  notificationBuilder.setOngoing(ongoing);
               } else {
                  NotificationHelper.cancelWithDefaults(NotificationHelper.instance,
                           this.context, 45, null, 4);
                  this.service.stopForeground2();
               }

               Notification notification = notificationBuilder.build();
               // FLAG_NO_CLEAR: "clear all" never removes the notification while setOngoing chose
               // ongoing.
               if ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
                  notification.flags |= Notification.FLAG_NO_CLEAR;
               }
               return notification;
            }
         }
      }

      return null;
   }

   /**
    * Does nothing unless the service is active. Unregistering first stops further callback events
    * from reposting the notification. An IllegalArgumentException from cancelling is ignored, so
    * leaving foreground still happens.
    */
   public final void stopSession() {
      if (this.service.isActive()) {
         MediaControllerCompat controller = this.mediaController;
         if (controller != null) {
            controller.unregisterCallback(this.callback);
         }

         try {
            NotificationHelper.cancelWithDefaults(NotificationHelper.instance, this.context, 45, null, 4);
         } catch (IllegalArgumentException e) {
         }

         this.service.stopForeground2();
      }

   }

   /**
    * Returns early when both tokens are null or the token is unchanged. Otherwise it removes the
    * old controller's callback and stores the fresh token. A non-null token gets a new controller,
    * with the callback registered only while the service is active. A null token leaves
    * mediaController pointing at the old, unregistered controller.
    */
   public final void updateSessionToken() throws RemoteException {
      MediaSessionCompat.Token freshToken = this.service.getSessionToken();
      if (this.sessionToken != null || freshToken == null) {
         MediaSessionCompat.Token currentToken = this.sessionToken;
         if (currentToken == null || Intrinsics.areEqual(currentToken, freshToken)) {
            return;
         }
      }
      MediaControllerCompat mediaController = this.mediaController;
      if (mediaController != null) {
         mediaController.unregisterCallback(this.callback);
      }

      this.sessionToken = freshToken;
      if (freshToken != null) {
         MediaControllerCompat controller = this.mediaController = new MediaControllerCompat(this.context, freshToken);
         if (this.service.isActive()) {
            controller.registerCallback(this.callback);
         }
      }
   }

   /**
    * Matches the pause and play broadcasts that createAction sends.
    */
   public static final IntentFilter createIntentFilter() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.ralvenix.puremind.android.audio.pause");
      filter.addAction("com.ralvenix.puremind.android.audio.play");
      return filter;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at call sites, so they need no throws clause. The method
      // never returns; callers write throw rethrowUnchecked(e) so that the branch visibly ends.
      throw (T) thrown;
   }
}
