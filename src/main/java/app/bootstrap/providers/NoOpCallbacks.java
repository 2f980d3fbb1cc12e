/*
 * An AppsFlyer conversion listener whose four callbacks all do nothing, so conversion data,
 * attribution data and failures are all dropped.
 */
package app.bootstrap.providers;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public final class NoOpCallbacks implements AppsFlyerConversionListener {
   public void onInstallConversionFailure( String message) {
   }

   public void onInstallConversionDataLoaded( Map<String, String> data) {
   }

   public void onAttributionFailure( String message) {
   }

   public void onAppOpenAttribution( Map<String, String> data) {
   }
}
