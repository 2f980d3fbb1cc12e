/*
 * Maps an entered name string to whatever the profile interactor's setName returns, for use in an
 * Rx chain; a null string fails the parameter check and throws.
 */
package app.settings;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileLookupMapper<T, R> implements Function {

    public final SettingsPresenter presenter;


    public ProfileLookupMapper(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public Object apply(Object o) {
        String str = (String) o;
        if (str != null) {
            return SettingsPresenter.getProfileInteractor(this.presenter).setName(str);
        }
        Intrinsics.checkParameterIsNotNull(str, "it");
        throw null;
    }
}
