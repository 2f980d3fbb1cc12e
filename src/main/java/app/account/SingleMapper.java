/*
 * One-argument Kotlin function that pairs each content Single with its chronicle from the mapper's
 * chronicleMapper. It builds the EntityWithChronicle items that ScoreComparator and
 * RecommendedOrderComparator compare.
 */
package app.account;

import com.ralvenix.puremind.android.dal.content.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleMapper extends Lambda implements Function1 {
    public final ContentModelMapper mapper;

    @Override
    public final Object invoke(Object o) {
        return this.invoke((Single) o);
    }

    public final ContentModelMapper.EntityWithChronicle invoke(Single it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        } else {
            // The chronicle is looked up fresh on every call; nothing is cached here.
            return new ContentModelMapper.EntityWithChronicle(it, this.mapper.chronicleMapper.getChronicle(it));
        }
    }

    public SingleMapper(ContentModelMapper mapper) {
        super(1);
        this.mapper = mapper;
    }
}
