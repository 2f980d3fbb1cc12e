/*
 * Handles a tap on a reminder notification. createIntent carries the whole parcelable ContentModel
 * to this receiver. handleReceive deletes the matching reminder, logs an open event and closes the
 * repository. It then starts a splash dispatch that forwards to the main screen in reminder mode,
 * with a playback dispatch for the tapped content on top.
 */
package com.ralvenix.puremind.android.reminders;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import app.alarm.ServiceLocator;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.core.context.AppContextHolder;
import app.ui.Screen;

import com.ralvenix.puremind.android.app.BaseBroadcastReceiver;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.splash.SplashDispatchActivity;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationOpenedReceiver extends BaseBroadcastReceiver {
  private static final String EXTRA_CONTENT_MODEL = "NotificationOpenedReceiver.contentModel";

  public static final Intent createIntent(Context context, ContentModel contentModel) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    if (contentModel == null) {
      Intrinsics.checkNotNullParameter(contentModel, "contentModel");
      throw null;
    }
    Intent putExtra = new Intent(context, NotificationOpenedReceiver.class).putExtra(EXTRA_CONTENT_MODEL, contentModel);
    Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, Notifica…TENT_MODEL, contentModel)");
    return putExtra;
  }

  @Override
  public void handleReceive(Context context, Intent intent) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    if (intent == null) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      throw null;
    }
    // The model is read back from the extra that createIntent wrote, and its type and id select
    // the reminder to delete.
    ContentModel parcelableExtra = intent.getParcelableExtra(EXTRA_CONTENT_MODEL);
    Repository repository = new Repository(new RealmProvider().provide());
    ServiceLocator serviceLocator = new ServiceLocator(repository, new AppContextHolder());
    ContentType contentType = parcelableExtra.getContentType();
    int id = parcelableExtra.getId();
    serviceLocator.dataController().repository.user().deleteReminder(contentType, id);

    // The shared simplified logger must already be set; while it is null this throws before any
    // activity is started.
    EventLogger logger = LoggerHolder.simplified;
    if (logger == null) {
      Intrinsics.throwUninitializedPropertyAccessException("simplified");
      throw null;
    }
    logger.logEvent("NOTIFICATION_OPEN", new Pair[0]);

    // The repository is closed before navigation, once the reminder deletion and event logging are
    // done.
    repository.close();
    TaskStackBuilder create = TaskStackBuilder.create(context);
    Intent newIntent = SplashDispatchActivity.newIntent(context, MainActivity.newIntent(context, MainActivity.LaunchMode.REMINDER));
    Intrinsics.checkNotNullExpressionValue(parcelableExtra, "contentModel");
    // NEW_TASK lets a receiver's context start activities, and CLEAR_TASK replaces whatever task
    // the app already had, so the stack begins at the splash screen.
    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // TaskStackBuilder starts the intents in order, so the playback screen shows on top and going
    // back returns through the splash-to-main path.
    create.addNextIntent(newIntent).addNextIntent(PlaybackDispatchActivity.createIntent(context, parcelableExtra, Screen.REMINDER_NOTIFICATION)).startActivities();
  }
}
