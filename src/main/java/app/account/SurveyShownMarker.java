package app.account;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A class that implements a {@link Function1} that allows setting the {@link ContentChronicle#setSurveyShown} flag.
 */
public final class SurveyShownMarker extends Lambda<Unit> implements Function1<ContentChronicle, Unit> {

    public final ContentChronicle chronicle;

    public SurveyShownMarker(ContentChronicle chronicle) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        this.chronicle = chronicle;
    }

    @Override
    public Unit invoke(ContentChronicle it) {
        chronicle.setSurveyShown(true);
        return Unit.INSTANCE;
    }
}
