package app.account;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator<T> {
    public ScoreComparator() {
    }

    // Descending by sort time.
    @Override
    public final int compare(T t, T t1) {
        // The arguments are swapped, t1 before t, and this gives the descending order.
        return b.f.a.c.e.d.a.b_2.a(((ContentModelMapper.EntityWithChronicle) t1).sortTime,
                ((ContentModelMapper.EntityWithChronicle) t).sortTime);
    }
}
