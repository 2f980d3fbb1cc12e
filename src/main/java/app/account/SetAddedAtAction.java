/*
 * Overwrites a chronicle's addedAt and flags it as new again. ChronicleManager.addNewChronicle
 * applies it to a record that already exists.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetAddedAtAction extends Lambda implements Function1 {
    public final long addedAt;

    public SetAddedAtAction(long addedAt) {
        super(1);
        this.addedAt = addedAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ContentChronicle it = (ContentChronicle)obj;
        if (it != null) {
            it.setAddedAt(this.addedAt);
            // Setting the new flag leaves an existing record in the same state that
            // addNewChronicle gives a freshly created one.
            it.setMarkedAsNew(true);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
