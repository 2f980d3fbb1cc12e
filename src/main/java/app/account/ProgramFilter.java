package app.account;

import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.content.Program;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A class that implements a {@link Function1} that can be used for filtering {@link Program}s
 */
public final class ProgramFilter extends Lambda<Boolean> implements Function1<Program, Boolean> {

    public final ContentModelMapper mapper;
    public final UserCondition condition;

    public ProgramFilter(ContentModelMapper mapper, UserCondition condition) {
        super(1);
        this.mapper = mapper;
        this.condition = condition;
    }

    /**
     * Uses the condition captured at construction, not one read when filtering.
     */
    @Override
    public Boolean invoke(Program program) {
        return mapper.matchesProgram(program, condition);
    }
}
