/*
 * Function0 that builds a new ReminderScheduler from the context held by the given token on each
 * invoke.
 */
package app.account;

import app.alarm.ReminderScheduler;
import app.core.context.AppContextHolder;
import app.ui.common.Token;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentCacheFactory extends Lambda implements Function0 {
    public final Token provider;

    public ContentCacheFactory(Token token) {
        super(0);
        this.provider = token;
    }

    @Override
    public Object invoke() {
        // The cast fails unless the token is also an AppContextHolder.
        return new ReminderScheduler(((AppContextHolder) provider).getContext());
    }
}
