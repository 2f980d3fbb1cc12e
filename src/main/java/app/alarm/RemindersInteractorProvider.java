/*
 * Supplies a new ReminderManager built from the captured repository and context provider each time
 * it is invoked; ServiceLocator's remindersInteractor Lazy calls it once, on the first
 * getRemindersInteractor.
 */
package app.alarm;

import app.account.ReminderManager;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemindersInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;
    public final Token contextProvider;

    public RemindersInteractorProvider(Repository repository, Token token) {
        super(0);
        this.$repository = repository;
        this.contextProvider = token;
    }

    @Override
    public final Object invoke() {
        return new ReminderManager(this.$repository, this.contextProvider);
    }
}
