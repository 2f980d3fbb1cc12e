/*
 * Comparator for EntityWithChronicle items that defers to a delegate comparator. Both items are
 * cast to EntityWithChronicle, but only when the delegate reports a tie. Ties are ordered by the
 * entity's recommended index, ascending.
 */
package app.account;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class RecommendedOrderComparator<T> implements Comparator<T> {
    public final Comparator delegate;

    public RecommendedOrderComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    // Ties of the delegate are broken by the recommended order.
    @Override
    public final int compare(T t, T t1) {
        int result = delegate.compare(t, t1);

        // Example: a delegate tie with indexes 5 and 2 gives a positive result, so the index-2
        // item sorts first.
        return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((ContentModelMapper.EntityWithChronicle) t).entity.getRecommendedOrderedIndex()), Integer.valueOf(((ContentModelMapper.EntityWithChronicle) t1).entity.getRecommendedOrderedIndex())) : result;
    }
}
