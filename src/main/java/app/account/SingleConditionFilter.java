/*
 * One-argument Kotlin function that tests a content Single against one fixed user condition by
 * delegating to ContentModelMapper.matchesSingle. The bridging invoke(Object) casts its argument,
 * so only Single values may be passed.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.content.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleConditionFilter extends Lambda implements Function1 {
    public final ContentModelMapper mapper;
    public final UserCondition condition;

    @Override
    public Object invoke(Object o) {
        return this.invoke((Single) o);
    }

    public final Object invoke(Single single) {
        if (single == null) {
            Intrinsics.checkParameterIsNotNull(single, "single");
            throw null;
        } else {
            return mapper.matchesSingle(single, this.condition);
        }
    }

    public SingleConditionFilter(ContentModelMapper mapper, UserCondition condition) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.mapper = mapper;
        this.condition = condition;
    }
}
