/*
 * Maps an optional string to an optional tip from the repository's config, passing along the
 * captured amount and wrapping the result with Maybes.toOptional.
 */
package app.account;

import app.ui.common.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.Maybes;

public final class TipMapper<T, R> implements Function<T, R> {
    public final ContentManager this$0;
    /**
     * Captured amount, handed to config().tip unchanged on every call.
     */
    public final Integer $amount;

    public TipMapper(ContentManager contentManager, Integer num) {
        this.this$0 = contentManager;
        this.$amount = num;
    }

    @Override
    public Object apply(Object obj) {
        Maybe maybe = (Maybe) obj;
        if (maybe != null) {
            return Maybes.toOptional(ContentManager.repositoryOf(this.this$0).config().tip((String) maybe.get(), this.$amount));
        }
        Intrinsics.checkParameterIsNotNull(maybe, "it");
        throw null;
    }
}
