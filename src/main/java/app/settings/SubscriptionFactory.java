/*
 * Zero-argument factory that builds a ContentManager around the repository held by a
 * SettingsPresenter. The repository is fetched through the presenter's static accessor on each
 * invoke, so each call yields a new manager.
 */
package app.settings;

import app.account.ContentManager;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionFactory extends Lambda<ContentManager> implements Function0<ContentManager> {

    public final SettingsPresenter presenter;


    public SubscriptionFactory(SettingsPresenter accountManager) {
        super(0);
        this.presenter = accountManager;
    }

    @Override
    @NotNull
    public ContentManager invoke() {
        Repository repository = SettingsPresenter.getRepository(this.presenter);
        return new ContentManager(repository);
    }
}
