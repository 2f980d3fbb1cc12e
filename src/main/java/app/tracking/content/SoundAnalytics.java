/*
 * Logs analytics for sounds: start events for items whose model is a SoundModel, and completion
 * events based on listened time. It keeps only the source screen, with no repository and no
 * once-only flags. It overrides the meditate-screen event so that sound screens report SH_MUSIC.
 */
package app.tracking.content;

import app.analytics.LoggerHolder;
import app.audio.playback.ui.PlaybackStatus;
import app.ui.Screen;

import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import app.util.Dates;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SoundAnalytics extends BaseAnalyticsTracker {

    /**
     * May be null; only FOR_YOU and SOUNDS_LIST produce a launch event.
     */
    public final Screen source;

    public SoundAnalytics(Screen source) {
        this.source = source;
    }

    @Override
    public void trackContentStart(@NotNull StatefulMediaItem item) {
        ContentModel m = item.getContentModel();
        // Any other model type logs nothing here, not even the launch event.
        if (m instanceof SoundModel) {
            SoundModel content = (SoundModel) m;
            final String soundId = String.valueOf(content.getId());

            String specificEvent;
            if (source != null) {
                switch (source) {
                    case FOR_YOU:
                        specificEvent = "SOUND_LAUNCH_MAIN";
                        break;
                    case SOUNDS_LIST:
                        specificEvent = "SOUND_LAUNCH_LIBRARY";
                        break;
                    default:
                        specificEvent = null;
                        break;
                }
            } else specificEvent = null;
            if (specificEvent != null) {
                LoggerHolder.primaryLogger.logEvent(specificEvent);
            }

            LoggerHolder.primaryLogger.logEvent("SOUND_START", new Pair<>("sound", soundId));
            LoggerHolder.primaryLogger.logEvent("CONTENT", new Pair<>("type", "sound"));
            LoggerHolder.primaryLogger.logEvent("AUDIO_CONTENT_START",
                    new Pair<>("type", "sound")
            );
            LoggerHolder.primaryLogger.logEvent("select_content",
                    new Pair<>("content_type", "sound"),
                    new Pair<>("item_id", soundId)
            );
        }
    }

    @Override
    public void trackContentCompletion(
            StatefulMediaItem item, @NotNull PlaybackStatus playbackStatus, long listenedTime,
            long contentDuration
    ) {
        // Playback status, the item and contentDuration are all ignored, and any positive listened
        // time, however short, counts as finished. Unlike the other trackers,
        // AUDIO_CONTENT_FINISHED here does not depend on a ratio.
        if (listenedTime > 0) {
            // listenedTime is in milliseconds, and the seconds string feeds both SOUND_DURATION
            // and earn_virtual_currency.
            final String durationValue = String.valueOf(Dates.millisToSeconds(listenedTime));
            LoggerHolder.primaryLogger.logEvent("SOUND_DURATION",  new Pair<>("duration", durationValue));
            LoggerHolder.primaryLogger.logEvent("AUDIO_CONTENT_FINISHED",
                    new Pair<>("type", "sound")
            );
            LoggerHolder.primaryLogger.logEvent("earn_virtual_currency",
                    new Pair<>("value", durationValue),
                    new Pair<>("virtual_currency_name", "sound")
            );
        }
    }

    @Override
    public void trackMeditateScreen() {
        LoggerHolder.primaryLogger.logEvent("SH_MUSIC");
    }
}
