package app.core.context;

import android.content.Context;

import app.ui.common.Token;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the application context. All instances share one static context, set by setContext.
 */
public final class AppContextHolder implements Token {

  public static Context context;

  public Context getContext() {
    Context context = this.context;
    if (context != null) {
      return context;
    }
    // Throws until setContext has been called with a non-null context.
    Intrinsics.throwUninitializedPropertyAccessException("appContext");
    throw null;
  }

  public static final void setContext(Context context) {
    AppContextHolder.context = context;
  }
}
