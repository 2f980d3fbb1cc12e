/*
 * Supplies a new ReminderNotificationCanceller over the captured context provider each time it is
 * invoked; ServiceLocator caches the result in a Lazy.
 */
package app.alarm;

import app.ui.common.Token;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemindersNotificationManagerProvider extends Lambda implements Function0 {
    public final Token contextProvider;

    public RemindersNotificationManagerProvider(Token token) {
        super(0);
        this.contextProvider = token;
    }

    @Override
    public final Object invoke() {
        return new ReminderNotificationCanceller(this.contextProvider);
    }
}
