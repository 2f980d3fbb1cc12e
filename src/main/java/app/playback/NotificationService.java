/*
 * Host service hooks the notification manager uses: session token, active flag, and foreground
 * start and stop.
 */
package app.playback;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public interface NotificationService {
   MediaSessionCompat.Token getSessionToken();

   boolean isActive();

   void startForeground2(int id, Notification notification);

   void stopForeground2();
}
