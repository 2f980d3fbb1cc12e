/*
 * Writes a completion time, which may be null, into the chronicle captured at construction.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetCompletedAtAction extends Lambda implements Function1 {
    public final ContentChronicle chronicle;
    public final Long completedAt;

    public SetCompletedAtAction(ContentChronicle contentChronicle, Long completedAt) {
        super(1);
        this.chronicle = contentChronicle;
        this.completedAt = completedAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ContentChronicle it = (ContentChronicle)obj;
        if (it != null) {
            // The captured chronicle receives the value, not the argument.
            // ChronicleManager.markCompleted captures the same chronicle it hands to
            // changeContentChronicle, and does so only while that chronicle is not yet completed.
            this.chronicle.setCompletedAt(this.completedAt);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
