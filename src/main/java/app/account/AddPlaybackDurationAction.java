/*
 * Adds a playback duration in seconds to a SummaryContentProgress record. The seconds go to the
 * programs, singles or sounds total according to the captured entity's class, and always to the
 * overall total.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.dal.content.Sound;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddPlaybackDurationAction extends Lambda implements Function1 {
    public final ContentEntity entity;
    public final long playbackDurationSeconds;

    public AddPlaybackDurationAction(ContentEntity contentEntity, long playbackDurationSeconds) {
        super(1);
        this.entity = contentEntity;
        this.playbackDurationSeconds = playbackDurationSeconds;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SummaryContentProgress it = (SummaryContentProgress)obj;
        if (it != null) {
            ContentEntity contentEntity = this.entity;
            // Program and ProgramStep share the programs total, so a step's playback is counted
            // there as well.
            if ((contentEntity instanceof Program) || (contentEntity instanceof ProgramStep)) {
                it.setProgramsPlaybackDurationSeconds(it.getProgramsPlaybackDurationSeconds() + this.playbackDurationSeconds);
            } else if (contentEntity instanceof Single) {
                it.setSinglesPlaybackDurationSeconds(it.getSinglesPlaybackDurationSeconds() + this.playbackDurationSeconds);
            } else if (contentEntity instanceof Sound) {
                it.setSoundsPlaybackDurationSeconds(it.getSoundsPlaybackDurationSeconds() + this.playbackDurationSeconds);
            }
            // This runs for every entity, including classes that match no branch above, so the
            // overall total can exceed the sum of the three per-kind totals. Example: a Sound with
            // 120 seconds adds 120 to both the sounds total and the overall total.
            it.setOverallPlaybackDurationSeconds(it.getOverallPlaybackDurationSeconds() + this.playbackDurationSeconds);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
