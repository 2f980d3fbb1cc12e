package app.bootstrap;

import android.content.Context;

import app.chronicle.C;
import c.c.G;

import com.ralvenix.puremind.android.dal.migration.Migration;

import d.c.b.j;

/**
 * Prepares the database with a configuration that carries schema version 19 and a Migration built
 * from the same context.
 */
public final class DatabaseInitializer implements Initializer<Context> {
   @Override
   public void initialize( Context context) {
      if(context == null) {
         j.a("context");
         throw null;
      }

      C.a(context);
      G.a_2 builder = new G.a_2(c.c.e_2.a);
      // schema version
      builder.e = 19L;
      if(context == null) {
         j.a("context");
         throw null;
      }

      builder.f = new Migration(context);
      C.c(builder.a());
   }
}
