/*
 * Trampoline for opening a player. createIntent builds the real player intent, choosing the
 * activity from the model type and adding the model and the source screen ordinal, then wraps it
 * as an extra in an intent for this activity. onCreate starts the wrapped intent only when
 * PlaybackIds.lastId is zero or less, and finishes in every case without showing anything.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.ui.Screen;
import app.audio.playback.ui.PlaybackIds;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackDispatchActivity extends Activity {
    public static final Intent createIntent(Context context, ContentModel contentModel,
                                            Screen screen) {
        Intrinsics.checkParameterIsNotNull(context, "packageContext");
        Intrinsics.checkParameterIsNotNull(contentModel, "contentModel");
        Intrinsics.checkParameterIsNotNull(screen, "source");
        // Only ProgramModel goes to MultiplePlaybackActivity; every other type, listed or not,
        // goes to SolePlaybackActivity.
        Class cls = contentModel instanceof ProgramStepModel ? SolePlaybackActivity.class
                                                             : contentModel instanceof ProgramModel ? MultiplePlaybackActivity.class
                                                                                                    : contentModel instanceof
                                                                                                      SingleModel ? SolePlaybackActivity.class
                                                                                                                  : contentModel instanceof
                                                                                                                    SoundModel ? SolePlaybackActivity.class
                                                                                                                               : SolePlaybackActivity.class;
        Intent intent = new Intent(context, cls).putExtra("contentModel", contentModel)
            .putExtra("sourceScreenOrdinal", screen.ordinal());
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // The player intent gets an extra flag and travels as the "originalIntent" extra of the
        // intent that opens this activity.
        Intent putExtra = new Intent(context, PlaybackDispatchActivity.class)
            .putExtra("originalIntent", intent.addFlags(33554432));
        Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent(packageContext, P…RESULT)\n                )");
        return putExtra;
    }

    public static final ContentModel getContentModel(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // A missing extra fails the not-null check and throws instead of returning null.
        Parcelable parcelableExtra = intent.getParcelableExtra("contentModel");
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtra(EXTRA_CONTENT_MODEL)");
        return (ContentModel) parcelableExtra;
    }

    public static final Screen getSource(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // A missing extra reaches fromOrdinal as -1.
        int intExtra = intent.getIntExtra("sourceScreenOrdinal", -1);
        return Screen.Companion.fromOrdinal(intExtra);
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 0;
        super.onCreate(bundle);
        // i works as a boolean. With lastId 0 the player is started; with lastId 5 the activity
        // just finishes.
        if (PlaybackIds.lastId <= 0) {
            i = 1;
        }
        if (i != 0) {
            startActivity((Intent) getIntent().getParcelableExtra("originalIntent"));
        }
        finish();
    }
}
