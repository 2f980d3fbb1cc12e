/*
 * Sets up Realm as the app's default database at schema version 19, with a Migration built from
 * the context.
 */
package app.bootstrap;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.ralvenix.puremind.android.dal.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseInitializer implements Initializer<Context> {
   @Override
   public void initialize( Context context) {
      if(context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }

      // Realm.init has to come before the configuration builder is created, because building a
      // configuration needs Realm already initialized.
      Realm.init(context);
      RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
      // schema version
      builder.schemaVersion(19L);
      if(context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }

      builder.migration(new Migration(context));
      Realm.setDefaultConfiguration(builder.build());
   }
}
