package app.bootstrap.providers;

import b.b.e_2;

import java.util.Map;

/**
 * Listener that ignores every callback passed from the AppsFlyer setup.
 */
public final class NoOpCallbacks implements e_2 {
   public void a( String message) {
   }

   public void a( Map<String, String> data) {
   }

   public void b( String message) {
   }

   public void b( Map<String, String> data) {
   }
}
