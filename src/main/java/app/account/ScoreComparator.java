/*
 * Compares EntityWithChronicle items by sortTime with the arguments swapped, so larger values come
 * first; it can serve as the delegate of RecommendedOrderComparator.
 */
package app.account;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ScoreComparator<T> implements Comparator<T> {
    public ScoreComparator() {
    }

    // Descending by sort time.
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues(((ContentModelMapper.EntityWithChronicle) t1).sortTime,
                ((ContentModelMapper.EntityWithChronicle) t).sortTime);
    }
}
