/*
 * Builds a new ReminderManager from the stored repository and context provider on each invoke.
 * AudioPlaybackPresenter wraps this factory in a lazy, so one manager is built per presenter.
 */
package app.audio.playback.presenters;

import app.account.ReminderManager;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;

public final class RemindersInteractorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Stored without null checks; the presenter that creates this factory has already checked both
     * values.
     */
    public final Repository repository;
    public final Token contextProvider;

    public RemindersInteractorFactory(Repository repository, Token contextProvider) {
        super(0);
        this.repository = repository;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object invoke() {
        return new ReminderManager(repository, contextProvider);
    }
}
