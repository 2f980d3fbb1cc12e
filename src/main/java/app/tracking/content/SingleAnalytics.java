/*
 * Logs analytics for singles: start and completion events for items whose model is a SingleModel,
 * plus getting-started events for one specific single opened from the For You screen.
 * isGettingStarted ties the item to the constructor's source and is used on both start and
 * completion. The Repository holds the persisted flag that stops the getting-started progress
 * event after its first report. Completion follows the course tracker, using SINGLE_ event names
 * and a single id parameter.
 */
package app.tracking.content;

import app.account.MarkGettingStartedLogged;
import app.analytics.LoggerHolder;
import app.audio.playback.ui.PlaybackStatus;
import app.ui.Screen;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.SingleModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import app.util.Dates;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SingleAnalytics extends BaseAnalyticsTracker {

    @NotNull
    public final Repository repository;
    public final Screen source;

    public SingleAnalytics(@NotNull Repository repository, Screen source) {
        this.repository = repository;
        this.source = source;
    }

    @Override
    public void trackContentStart(@NotNull StatefulMediaItem item) {
        // Unlike the course and sound trackers, the launch event is chosen before the model check,
        // so it is logged even when the item is not a SingleModel.
        String specificEvent;
        if (source != null) {
            switch (source) {
                case FOR_YOU:
                    specificEvent = "SINGLE_LAUNCH_MAIN";
                    break;
                case MEDITATIONS:
                    specificEvent = "SINGLE_LAUNCH_LIBRARY";
                    break;
                default:
                    specificEvent = null;
                    break;
            }
        } else specificEvent = null;
        if (specificEvent != null) {
            LoggerHolder.primaryLogger.logEvent(specificEvent);
        }

        ContentModel m = item.getContentModel();
        if (m instanceof SingleModel) {
            SingleModel content = (SingleModel) m;
            final String singleId = String.valueOf(content.getId());

            LoggerHolder.primaryLogger.logEvent("SINGLE_START", new Pair<>("single", singleId));
            LoggerHolder.primaryLogger.logEvent("CONTENT", new Pair<>("type", "single"));
            LoggerHolder.primaryLogger.logEvent("AUDIO_CONTENT_START",
                    new Pair<>("type", "single")
            );
            LoggerHolder.primaryLogger.logEvent("select_content",
                    new Pair<>("content_type", "single"),
                    new Pair<>("item_id", singleId)
            );

            // GETTING_STARTED comes after the four general events and uses the same source and id
            // check as the completion progress event.
            if (isGettingStarted(item)) {
                LoggerHolder.primaryLogger.logEvent("GETTING_STARTED");
            }
        }
    }

    @Override
    public void trackContentCompletion(
            StatefulMediaItem item, @NotNull PlaybackStatus playbackStatus, long listenedTime,
            long contentDuration
    ) {
        String departureEvent;
        // A null status throws NullPointerException from the switch, and any status beyond the
        // three cases throws NoWhenBranchMatchedException.
        switch (playbackStatus) {
            case NOT_STARTED:
                departureEvent = null;
                break;
            case STARTED:
                departureEvent = "SINGLE_CLOSED";
                break;
            case COMPLETED:
                departureEvent = "SINGLE_FINISHED";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (departureEvent != null) {

            // Departure events need a SingleModel item; a null item skips them, but the steps
            // after still run.
            ContentModel m = item != null ? item.getContentModel() : null;
            if (m instanceof SingleModel) {
                SingleModel content = (SingleModel) m;
                final String singleId = String.valueOf(content.getId());

                LoggerHolder.primaryLogger.logEvent(departureEvent, new Pair<>("single", singleId));
            }
        }

        if (listenedTime > 0) {
            // Converted from milliseconds once and reused by all three duration events.
            final String durationValue = String.valueOf(Dates.millisToSeconds(listenedTime));
            LoggerHolder.primaryLogger.logEvent("SINGLE_DURATION",  new Pair<>("duration", durationValue));
            LoggerHolder.primaryLogger.logEvent("MEDITATION_DURATION", new Pair<>("duration", durationValue));
            LoggerHolder.primaryLogger.logEvent("earn_virtual_currency",
                    new Pair<>("value", durationValue),
                    new Pair<>("virtual_currency_name", "single")
            );
        }

        // The ratio is computed even when contentDuration is zero and is reused for both the
        // finished event and the progress bucket.
        double completionRatio = (double) listenedTime / (double) contentDuration;
        if (completionRatio >= 0.9) {
            LoggerHolder.primaryLogger.logEvent("AUDIO_CONTENT_FINISHED",
                    new Pair<>("type", "single")
            );
        }

        // The getting-started progress event is logged only once per install.
        if (isGettingStarted(item) &&
                listenedTime >= 0 &&
                contentDuration > 0 &&
                !repository.config().eventsConfig().getGettingStartedLogged()) {

            // isGettingStarted already requires the For You source, so no separate screen check is
            // made. Buckets match the course tracker: 30 of 600 gives 0.05 and GETTING_STARTED_10,
            // and 570 of 600 gives 0.95 and GETTING_STARTED_100.
            String targetEvent;
            if (completionRatio < 0.10) {
                targetEvent = "GETTING_STARTED_10";
            } else if (completionRatio < 0.50) {
                targetEvent = "GETTING_STARTED_50";
            } else if (completionRatio < 0.90) {
                targetEvent = "GETTING_STARTED_90";
            } else {
                targetEvent = "GETTING_STARTED_100";
            }
            LoggerHolder.primaryLogger.logEvent(targetEvent);
            // After this write the getGettingStartedLogged check fails, so later completions skip
            // the bucket event while still logging the finished and duration events.
            repository.config().changeObject(repository.config().eventsConfig(), MarkGettingStartedLogged.instance);
        }
    }

    // The "getting started" single is the one with id 24, opened from the For You screen.
    public boolean isGettingStarted(StatefulMediaItem item) {
        // A null item or a non-single model is never getting-started, and a source other than
        // FOR_YOU rejects even the matching id.
        ContentModel m = item != null ? item.getContentModel() : null;
        if (m instanceof SingleModel) {
            SingleModel content = (SingleModel) m;
            return source == Screen.FOR_YOU && content.getId() == 24;
        } else
            return false;
    }
}
