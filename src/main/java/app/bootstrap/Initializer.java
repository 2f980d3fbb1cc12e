/*
 * A single setup step, run against a context of type T.
 */
package app.bootstrap;

import android.content.Context;

public interface Initializer<T extends Context> {
   void initialize(T context);
}
