/*
 * Adds one to a single completion counter on a SummaryContentProgress record, chosen by the
 * captured entity's class: program steps, singles or sounds.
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

public final class CompletedCountAction extends Lambda implements Function1 {
    public final ContentEntity entity;

    public CompletedCountAction(ContentEntity contentEntity) {
        super(1);
        this.entity = contentEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SummaryContentProgress it = (SummaryContentProgress)obj;
        if (it != null) {
            ContentEntity contentEntity = this.entity;
            // Only ProgramStep is matched here. A Program entity therefore leaves every counter
            // unchanged, unlike in AddPlaybackDurationAction, and so does any other unmatched
            // class.
            if (contentEntity instanceof ProgramStep) {
                // Each invocation adds exactly one; ChronicleManager.markCompleted applies this
                // action on every call.
                it.setCompletedProgramSteps(it.getCompletedProgramSteps() + 1);
            } else if (contentEntity instanceof Single) {
                it.setCompletedSingles(it.getCompletedSingles() + 1);
            } else if (contentEntity instanceof Sound) {
                it.setCompletedSounds(it.getCompletedSounds() + 1);
            }
            return Unit.INSTANCE;
        }
        // A null record goes to Kotlin's parameter check, which throws before the throw null is
        // reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
