/*
 * Logs course analytics: start and completion events for ProgramStepModel items, plus
 * course-completion, level and achievement events. The Screen passed at construction picks the
 * launch event on start and gates the once-only start-session progress event on completion. The
 * Repository supplies the user's goal code and the persisted flag that records whether that
 * progress event was sent. Items whose model is not a ProgramStepModel produce no start or
 * departure events, but completion still logs its duration and ratio events.
 */
package app.tracking.content;

import app.account.MarkStartSessionLogged;
import app.account.UserController;
import app.analytics.LoggerHolder;
import app.audio.playback.ui.PlaybackStatus;
import app.ui.Screen;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.ProgramStepModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import app.util.Dates;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CourseAnalytics extends BaseAnalyticsTracker {

    @NotNull
    public final Repository repository;
    /**
     * May be null; a null source logs no launch event and never matches START_SESSION.
     */
    public final Screen source;

    public CourseAnalytics(@NotNull Repository repository, Screen source) {
        this.repository = repository;
        this.source = source;
    }

    /**
     * Logs three events in order; a new UserController is built from the repository on each call
     * to read the goal code sent as the character parameter.
     */
    public void trackCourseCompleted(@NotNull ContentModel contentModel, int newLevel) {
        final String courseId = String.valueOf(contentModel.getId());
        LoggerHolder.primaryLogger.logEvent("COURSE_COMPLETED", new Pair<>("course", courseId));

        UserController userController = new UserController(repository);

        final String playerRole = String.valueOf(userController.getCondition().getGoalCode());
        LoggerHolder.primaryLogger.logEvent("level_up",
                new Pair<>("level", String.valueOf(newLevel)),
                new Pair<>("character", playerRole)
        );
        // The achievement id is the same course id string logged in COURSE_COMPLETED.
        LoggerHolder.primaryLogger.logEvent("unlock_achievement", new Pair<>("achievement_id", String.valueOf(courseId)));
    }

    @Override
    public void trackContentStart(@NotNull StatefulMediaItem item) {
        ContentModel m = item.getContentModel();
        if (m instanceof ProgramStepModel) {
            ProgramStepModel step = (ProgramStepModel) m;

            // Here the course id comes from getIdentifier, whereas trackCourseCompleted uses
            // getId.
            final String courseId = String.valueOf(step.getIdentifier());
            // The step index is zero-based in the model and logged one-based: index 0 becomes "1".
            final String stepNumber = String.valueOf(step.getStepIndex() + 1);

            String specificEvent;
            // Only three screens map to a launch event; any other screen or a null source skips
            // it, and the four general events below are still logged.
            if (source != null) {
                switch (source) {
                    case START_SESSION:
                        specificEvent = "COURSE_LAUNCH_TUTOR";
                        break;
                    case FOR_YOU:
                        specificEvent = "COURSE_LAUNCH_MAIN";
                        break;
                    case MEDITATIONS:
                        specificEvent = "COURSE_LAUNCH_LIBRARY";
                        break;
                    default:
                        specificEvent = null;
                        break;
                }
            } else specificEvent = null;
            if (specificEvent != null) {
                LoggerHolder.primaryLogger.logEvent(specificEvent);
            }

            LoggerHolder.primaryLogger.logEvent("COURSE_START",
                    new Pair<>("course", courseId),
                    new Pair<>("course_step", stepNumber)
            );
            LoggerHolder.primaryLogger.logEvent("CONTENT",
                    new Pair<>("type", "course")
            );
            LoggerHolder.primaryLogger.logEvent("AUDIO_CONTENT_START",
                    new Pair<>("type", "course")
            );
            LoggerHolder.primaryLogger.logEvent("select_content",
                    new Pair<>("content_type", "course"),
                    new Pair<>("item_id", courseId)
            );
        }
    }

    @Override
    public void trackContentCompletion(
            StatefulMediaItem item, @NotNull PlaybackStatus playbackStatus, long listenedTime,
            long contentDuration
    ) {
        String departureEvent;
        // Switching on a null status throws NullPointerException; NOT_STARTED logs no departure
        // event but still runs the duration and ratio steps below.
        switch (playbackStatus) {
            case NOT_STARTED:
                departureEvent = null;
                break;
            case STARTED:
                departureEvent = "COURSE_CLOSED";
                break;
            case COMPLETED:
                departureEvent = "COURSE_FINISHED";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (departureEvent != null) {

            // A null item or a non-course model skips only the departure event.
            ContentModel m = item != null ? item.getContentModel() : null;
            if (m instanceof ProgramStepModel) {
                ProgramStepModel step = (ProgramStepModel) m;

                final String courseId = String.valueOf(step.getIdentifier());
                final String stepNumber = String.valueOf(step.getStepIndex() + 1);

                LoggerHolder.primaryLogger.logEvent(departureEvent,
                        new Pair<>("course", courseId),
                        new Pair<>("course_step", stepNumber)
                );
            }
        }

        if (listenedTime > 0) {
            // The converted seconds string is shared by the three events below, which fire only
            // for positive listened time.
            final String durationValue = String.valueOf(Dates.millisToSeconds(listenedTime));
            LoggerHolder.primaryLogger.logEvent("COURSE_DURATION", new Pair<>("duration", durationValue));
            LoggerHolder.primaryLogger.logEvent("MEDITATION_DURATION", new Pair<>("duration", durationValue));
            LoggerHolder.primaryLogger.logEvent("earn_virtual_currency",
                    new Pair<>("value", durationValue),
                    new Pair<>("virtual_currency_name", "course")
            );
        }

        // This is double division. A zero contentDuration gives Infinity for positive listened
        // time, which logs AUDIO_CONTENT_FINISHED, and NaN for zero, which logs nothing. Example:
        // 540 of 600 gives 0.9, which counts as finished.
        double completionRatio = (double) listenedTime / (double) contentDuration;
        // The same 0.9 threshold is also where the START_SESSION_100 bucket below begins.
        if (completionRatio >= 0.9) {
            LoggerHolder.primaryLogger.logEvent("AUDIO_CONTENT_FINISHED",
                    new Pair<>("type", "course")
            );
        }

        // The start-session progress event is logged only once per install.
        if (source == Screen.START_SESSION &&
                listenedTime >= 0 &&
                contentDuration > 0 &&
                !repository.config().eventsConfig().getStartSessionLogged()) {

            // Buckets are half-open: 300 of 600 gives 0.5, which is not below 0.50, so
            // START_SESSION_90 is logged. A NaN or Infinity ratio fails every comparison and would
            // land in the last bucket, which is why contentDuration must be positive to get here.
            String targetEvent;
            if (completionRatio < 0.10) {
                targetEvent = "START_SESSION_10";
            } else if (completionRatio < 0.50) {
                targetEvent = "START_SESSION_50";
            } else if (completionRatio < 0.90) {
                targetEvent = "START_SESSION_90";
            } else {
                targetEvent = "START_SESSION_100";
            }
            LoggerHolder.primaryLogger.logEvent(targetEvent);
            // The flag is written only after the event is logged; once set, the eventsConfig check
            // above keeps any later completion from logging a bucket.
            repository.config().changeObject(repository.config().eventsConfig(), MarkStartSessionLogged.instance);
        }
    }
}
