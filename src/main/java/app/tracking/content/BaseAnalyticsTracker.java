/*
 * Defines the shared analytics layer for audio content. Subclasses supply the start and completion
 * hooks for their content kind, while the concrete methods here log screen, new-content, survey
 * and rating events straight to LoggerHolder.primaryLogger. The class keeps no state, so its
 * methods can be called in any order. trackResumeSession, trackNewContent, trackSurveyScreen and
 * trackRatings are final, while trackMeditateScreen may be overridden to log a different event.
 */
package app.tracking.content;

import app.analytics.LoggerHolder;
import app.audio.playback.ui.PlaybackStatus;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAnalyticsTracker {

    /**
     * Called when playback of an item begins; each subclass logs only for the content model type
     * it handles.
     */
    public abstract void trackContentStart(@NotNull StatefulMediaItem item);

    /**
     * Receives the status playback reached, the listened time and the full duration;
     * implementations pass listenedTime to Dates.millisToSeconds, so it is in milliseconds.
     */
    public abstract void trackContentCompletion(
            StatefulMediaItem item, PlaybackStatus completionStatus, long listenedTime, long contentDuration
    );

    public final void trackResumeSession() {
        LoggerHolder.primaryLogger.logEvent("SH_RESUME_SESSION", new Pair[0]);
    }

    public void trackMeditateScreen() {
        LoggerHolder.primaryLogger.logEvent("SH_MEDITATE_SCREEN", new Pair[0]);
    }

    public final void trackNewContent(@Nullable ContentChronicle chronicle) {
        // Nothing is logged for a null chronicle or for one not marked as new.
        if (chronicle == null || !chronicle.getMarkedAsNew()) return;

        String contentType;
        // Only the three mapped content types produce NEW_CONTENT; a null or any other type leaves
        // contentType null and logs nothing.
        ContentType chronicleType = chronicle.getContentType();
        if (chronicleType != null) {
            switch (chronicleType) {
                case PROGRAM:
                    contentType = "course";
                    break;
                case SOUND:
                    contentType = "sound";
                    break;
                case SINGLE:
                    contentType = "single";
                    break;
                default:
                    contentType = null;
                    break;
            }
        } else contentType = null;

        if (contentType != null) {
            LoggerHolder.primaryLogger.logEvent("NEW_CONTENT",
                    new Pair<>("type", contentType),
                    new Pair<>("id", String.valueOf(chronicle.getIdentifier()))
            );
        }
    }

    public final void trackSurveyScreen(String surveyName) {
        LoggerHolder.primaryLogger.logEvent("SH_SURVEY_SCREEN");
        // The per-survey event name is built by string concatenation, so a null name yields
        // SURVEY_SCREEN_null.
        LoggerHolder.primaryLogger.logEvent("SURVEY_SCREEN_" + surveyName);
    }

    /**
     * Each rating is logged on its own and only when positive, so 0 means not rated; e.g.
     * rateVoice 4 with the others 0 logs only RATE_VOICE_ plus the suffix, with rating "4".
     */
    public final void trackRatings(String contentKindSuffix, int rateVoice, int rateUsefulness, int rateEase) {
        if (rateVoice > 0)
            LoggerHolder.primaryLogger.logEvent(
                    "RATE_VOICE_" + contentKindSuffix,
                    new Pair<>("rating", String.valueOf(rateVoice))
            );

        if (rateUsefulness > 0)
            LoggerHolder.primaryLogger.logEvent(
                    "RATE_USEFULNESS_" + contentKindSuffix,
                    new Pair<>("rating", String.valueOf(rateUsefulness))
            );

        if (rateEase > 0)
            LoggerHolder.primaryLogger.logEvent(
                    "RATE_EASE_" + contentKindSuffix,
                    new Pair<>("rating", String.valueOf(rateEase))
            );
    }
}
