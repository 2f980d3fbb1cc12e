/*
 * One-argument Kotlin function that tests a Sound against one fixed user condition through
 * ContentModelMapper.matchesSound. It is the sound counterpart of SingleConditionFilter, with the
 * same mapper and condition fields.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.content.Sound;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SoundConditionFilter extends Lambda implements Function1 {
    public final ContentModelMapper mapper;
    public final UserCondition condition;

    @Override
    public Object invoke(Object o) {
        // The cast means a value that is not a Sound throws ClassCastException before any matching
        // happens.
        return this.invoke((Sound) o);
    }

    public final Object invoke(Sound sound) {
        if (sound == null) {
            Intrinsics.checkParameterIsNotNull(sound, "sound");
            throw null;
        } else {
            return mapper.matchesSound(sound, this.condition);
        }
    }

    public SoundConditionFilter(ContentModelMapper mapper, UserCondition condition, ArrayList list) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.mapper = mapper;
        this.condition = condition;
    }
}
