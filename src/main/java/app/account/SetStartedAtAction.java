/*
 * Writes a start time, which may be null, into the captured chronicle and clears its new flag.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetStartedAtAction extends Lambda implements Function1 {
    public final ContentChronicle chronicle;
    public final Long startedAt;

    public SetStartedAtAction(ContentChronicle contentChronicle, Long startedAt) {
        super(1);
        this.chronicle = contentChronicle;
        this.startedAt = startedAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ContentChronicle it = (ContentChronicle)obj;
        if (it != null) {
            this.chronicle.setStartedAt(this.startedAt);
            // Clearing the flag undoes what addNewChronicle and SetAddedAtAction set, so a started
            // item is no longer flagged as new. ChronicleManager.markStarted applies this only
            // while the chronicle's startedAt is still null.
            this.chronicle.setMarkedAsNew(false);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
