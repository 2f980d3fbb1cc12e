/*
 * Maps the user's config to a one-item stream holding the share URL for the presenter's current
 * tip, built from the config's language and the tip id. A config with no language yields an error
 * stream instead, and a null config throws.
 */
package app.tip;

import app.account.ContentManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TipShareUrlLoader<T, R> implements Function<UserConfig, Observable<String>> {

    public final TipsPresenter state;

    public TipShareUrlLoader(TipsPresenter state) {
        this.state = state;
    }

    @Override
    public final Observable<String> apply(UserConfig it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        String locale = it.getLanguage();
        if (locale != null) {
            TipsPresenter tipsPresenter = this.state;
            ContentManager contentManager = tipsPresenter.tipsInteractor;
            int tipId = tipsPresenter.tipId;
            // The API expects "zh-hans" where the app stores "zh"
            String language = StringsKt.replace(locale, "zh", "zh-hans", false);
            return Observable.just(contentManager.repository.config().tipShareUrl(language, tipId));
        }
        Observable<String> error = Observable.error(new IllegalStateException("locale or tipId must not be null"));
        return error;
    }
}
