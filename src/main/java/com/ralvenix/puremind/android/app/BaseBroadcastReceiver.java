/*
 * Base for broadcast receivers that runs app initialization before each broadcast is handled;
 * onReceive is final, so subclasses implement handleReceive and cannot skip that order.
 */
package com.ralvenix.puremind.android.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    Intrinsics.checkParameterIsNotNull(context, "context");

    Intrinsics.checkParameterIsNotNull(intent, "intent");

    // The application has to be initialized before any broadcast is handled
    AppInitializer.Companion.initialize(context);
    handleReceive(context, intent);
  }

  /**
   * Called after initialization with the same non-null context and intent.
   */
  public abstract void handleReceive(Context context, Intent intent);
}
