/*
 * Zero-argument Kotlin function used as the initializer of SettingsFragment's lazy presenter
 * delegate. Each invoke builds a new SettingsPresenter from freshly constructed context,
 * connectivity, language and drawable helpers plus the fragment's repository.
 */
package app.settings;

import app.core.context.AppContextHolder;
import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;
import app.ui.LanguageList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PresenterFactory extends Lambda<SettingsPresenter> implements Function0<SettingsPresenter> {

    public final SettingsFragment fragment;


    public PresenterFactory(@NotNull SettingsFragment settingsFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    @NotNull
    public SettingsPresenter invoke() {
        // The lazy delegate caches the result, so this runs once per fragment. The repository is
        // read through the fragment at that moment, not at construction.
        return new SettingsPresenter(new AppContextHolder(),
                new ConnectivityStatus(),
                new LanguageList(),
                new DrawableResolver(),
                SettingsFragment.repositoryOf(this.fragment));
    }
}
