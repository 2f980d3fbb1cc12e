package app.account;

import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.Program;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A class that implements a {@link Function1} that can be used for associating {@link Program}s
 * with chronicles into {@link EntityWithChronicle} entries
 */
public final class ProgramEntryMapper extends Lambda<ContentModelMapper.EntityWithChronicle> implements Function1<Program, ContentModelMapper.EntityWithChronicle> {

    public final ContentModelMapper mapper;

    public ProgramEntryMapper(ContentModelMapper mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public ContentModelMapper.EntityWithChronicle invoke(Program program) {
        // Same pairing buildLibraryModels does inline for programs. A null chronicle leaves
        // lastVisitedAt and sortTime null, so the entry is never treated as visited.
        return new ContentModelMapper.EntityWithChronicle(program,
                mapper.chronicleMapper.getChronicle((ContentEntity) program));
    }
}
