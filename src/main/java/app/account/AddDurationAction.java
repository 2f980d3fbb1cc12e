/*
 * Adds a fixed number of milliseconds to a DailyContentProgress record's duration, then caps the
 * total at ContentProgressTracker.getDayMillis().
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.DailyContentProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddDurationAction extends Lambda implements Function1 {
    public final long durationToAdd;

    public AddDurationAction(long durationToAdd) {
        super(1);
        this.durationToAdd = durationToAdd;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DailyContentProgress it = (DailyContentProgress)obj;
        // A null record goes to Kotlin's parameter check, which throws, so the throw after it is
        // never reached.
        if (it != null) {
            long millis = it.getDurationMillis();
            long added = this.durationToAdd;
            it.setDurationMillis(millis + added);
            // Cap example: if getDayMillis() returned 1000 and the record held 900, adding 300
            // gives 1200, which is cut back to 1000.
            if (it.getDurationMillis() > ContentProgressTracker.getDayMillis()) {
                it.setDurationMillis(ContentProgressTracker.getDayMillis());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
