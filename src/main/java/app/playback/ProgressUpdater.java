/*
 * Runnable the connector posts to its handler; each run performs one progress tick through
 * updateProgress.
 */
package app.playback;

public final class ProgressUpdater
   implements Runnable {

   public final MediaSessionConnector connector;

   public ProgressUpdater(MediaSessionConnector connector) {
      this.connector = connector;
   }

   @Override
   public final void run() {
      MediaSessionConnector.updateProgress(connector);
   }
}
