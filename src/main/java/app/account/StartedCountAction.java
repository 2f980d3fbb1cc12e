/*
 * Adds one to a single start counter on a SummaryContentProgress record, chosen by the captured
 * entity's class: program steps, singles or sounds.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.dal.content.Sound;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartedCountAction extends Lambda implements Function1 {
    public final ContentEntity entity;

    public StartedCountAction(ContentEntity contentEntity) {
        super(1);
        this.entity = contentEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SummaryContentProgress it = (SummaryContentProgress)obj;
        if (it != null) {
            ContentEntity contentEntity = this.entity;
            // As in CompletedCountAction, a Program entity or any other unmatched class changes
            // nothing. ChronicleManager.markStarted applies this on every call, even when the
            // start time was already set.
            if (contentEntity instanceof ProgramStep) {
                it.setStartedProgramSteps(it.getStartedProgramSteps() + 1);
            } else if (contentEntity instanceof Single) {
                it.setStartedSingles(it.getStartedSingles() + 1);
            } else if (contentEntity instanceof Sound) {
                it.setStartedSounds(it.getStartedSounds() + 1);
            }
            return Unit.INSTANCE;
        }
        // A null record goes to Kotlin's parameter check, which throws.
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
