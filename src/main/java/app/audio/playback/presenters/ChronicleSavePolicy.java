/*
 * Decides whether finishing playback of a content item should lead to saving its chronicle record.
 * The answer depends on the item's type, the screen playback was opened from, the elapsed time and
 * the chronicle that ChronicleManager holds for the item.
 */
package app.audio.playback.presenters;

import app.account.ChronicleManager;
import app.ui.Screen;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChronicleSavePolicy {
    public final ChronicleManager chronicleInteractor;
    public final Screen sourceScreen;

    public ChronicleSavePolicy(ChronicleManager chronicleManager, Screen screen) {
        Intrinsics.checkParameterIsNotNull(chronicleManager, "contentChronicleInteractor");
        Intrinsics.checkParameterIsNotNull(screen, "sourceScreen");
        this.chronicleInteractor = chronicleManager;
        this.sourceScreen = screen;
    }

    /**
     * Returns true only when every check passes. Null content, SoundModel content, START_SESSION
     * as the source, or a time of 20000 or less all give false without querying the chronicle.
     */
    public final boolean shouldSaveChronicle(ContentModel contentModel, long time) {
        if (contentModel != null) {
            if (contentModel instanceof SoundModel) {
                return false;
            }
            ContentChronicle contentChronicle = null;
            if (this.sourceScreen != Screen.START_SESSION && time > 20000) {
                ChronicleManager chronicleManager = this.chronicleInteractor;
                contentChronicle = chronicleManager.getModelChronicle(contentModel);
                // A missing chronicle counts as unsaved. An existing one qualifies only when it is
                // neither completed nor survey-shown.
                if (contentChronicle == null || (!contentChronicle.completed() && !contentChronicle.getSurveyShown())) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
