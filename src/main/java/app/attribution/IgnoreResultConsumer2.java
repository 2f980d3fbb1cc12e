/*
 * Stateless singleton that ContentUpdateTask uses as the item callback of its subscribe. The
 * single Unit item it receives is dropped.
 */
package app.attribution;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class IgnoreResultConsumer2<T> implements Consumer<Unit> {

    @Override
    public void accept(Unit unit) {}

    IgnoreResultConsumer2() {
        super();
    }

    // static field
    public static final IgnoreResultConsumer2 INSTANCE;

    static {
        INSTANCE = new IgnoreResultConsumer2();
    }
}
