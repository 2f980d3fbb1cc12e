/*
 * Takes a UserConfig and applies the language String held in value, with p choosing case 0 or case
 * 1. Case 1 uses the config only to check it is not null and queues the dispatch on the main
 * thread. Both cases return Unit. A null argument fails Kotlin's null check for the parameter
 * named "it".
 */
package unnamed;

import com.ralvenix.puremind.android.dal.UserConfig;

import app.core.context.LocaleManager;

/**
 * p chooses where the String in value goes: case 0 writes it into the given UserConfig, and case 1
 * publishes it to LocaleManager's language observers once the change is committed.
 */
public final class SetLanguageLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int p;
    public final Object value;

    public SetLanguageLambda(int i, Object obj) {
        super(1);
        this.p = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.p) {
            case 0:
                UserConfig userConfig2 = (UserConfig) obj;
                if (userConfig2 != null) {
                    userConfig2.setLanguage((String) this.value);
                    return kotlin.Unit.INSTANCE;
                }
                // checkNotNullParameter with a null value always throws, so the throw null after
                // it is never reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                UserConfig userConfig3 = (UserConfig) obj;
                if (userConfig3 != null) {
                    LocaleManager localeManager = LocaleManager.INSTANCE;
                    // Posting to the main looper means dispatch runs later on the UI thread, even
                    // when invoke is already on it, so observers are never notified synchronously.
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> LocaleManager.languageStore.dispatch((String) this.value));
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
