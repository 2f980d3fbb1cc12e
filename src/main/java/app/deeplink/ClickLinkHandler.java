/*
 * Opens cross-promoted apps or their store pages for links on the app scheme with host click.
 * handle pushes each intent into a static subject. A throttle on the main thread passes only the
 * first intent in each two-second window to IntentDispatchConsumer, which calls back into the
 * singleton's openPromoStore; stream errors go to ErrorLogConsumer.
 */
package app.deeplink;

import com.appsflyer.share.CrossPromotionHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.bootstrap.providers.AndroidIdInitializer;
import app.core.context.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class ClickLinkHandler extends AppLinkHandler {
    public static final PublishSubject<Intent> clickSubject;
    public static final ClickLinkHandler INSTANCE = new ClickLinkHandler();

    @Override
    public String getHost() {
        return "click";
    }

    static {
        PublishSubject<Intent> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "PublishSubject.create()");
        clickSubject = create;
        // Example: taps at 0 s, 1 s and 2.5 s dispatch only the first and third, because the
        // second falls inside the first one's window.
        clickSubject.throttleFirst(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(IntentDispatchConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
    }

    /**
     * Needs both the p and c query parameters; if either is missing, nothing happens.
     */
    public final void openPromoStore(Intent intent) {
        String str = null;
        Uri data = intent.getData();
        String queryParameter = data != null ? data.getQueryParameter("p") : null;
        if (data != null) {
            str = data.getQueryParameter("c");
        }
        if (queryParameter != null && str != null) {
            Context context = new AppContextHolder().getContext();
            // An installed target is opened directly, and store tracking is skipped.
            if (app.extensions.Extensions.isAppInstalled(context, queryParameter)) {
                app.extensions.Extensions.openApp(context, queryParameter);
                return;
            }
            new AndroidIdInitializer();
            CrossPromotionHelper.trackAndOpenStore(context, queryParameter, str, null);
        }
    }

    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            clickSubject.onNext(intent);
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }

    public static final void dispatchIntent(ClickLinkHandler clickLinkHandler, Intent intent) {
        clickLinkHandler.openPromoStore(intent);
    }
}
