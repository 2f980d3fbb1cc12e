/*
 * Updates a ContentChronicle for one visit. It sets the last visit time to now and increments the
 * visit count. It sets the first visit time only when none was recorded, so the first timestamp
 * stays fixed afterwards.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A {@link Function1} that records a visit in a {@link ContentChronicle}
 */
public final class VisitRecorder extends Lambda<Unit> implements Function1<ContentChronicle, Unit> {

    /**
     * The recorder keeps no state, so one shared instance serves every chronicle.
     */
    public static final VisitRecorder INSTANCE = new VisitRecorder();

    public VisitRecorder() {
        super(1);
    }

    @Override
    public Unit invoke(ContentChronicle it) {
        long timestamp = System.currentTimeMillis();
        it.setLastVisitedAt(timestamp);
        it.setVisitedCount(it.getVisitedCount() + 1);
        if (it.getFirstVisitedAt() == null) {
            it.setFirstVisitedAt(timestamp);
        }
        return Unit.INSTANCE;
    }
}
