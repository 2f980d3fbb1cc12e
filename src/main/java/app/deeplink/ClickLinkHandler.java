package app.deeplink;

import a.a.b.b.a.s;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.bootstrap.providers.AndroidIdInitializer;
import app.core.context.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles app-scheme links with host "click". There is one INSTANCE, and it feeds a single static
 * pipeline.
 */
public final class ClickLinkHandler extends AppLinkHandler {
    public static final PublishSubject<Intent> clickSubject;
    public static final ClickLinkHandler INSTANCE = new ClickLinkHandler();

    @Override
    public String getHost() {
        return "click";
    }

    static {
        PublishSubject<Intent> create = new PublishSubject<>();
        Intrinsics.a(create, "PublishSubject.create()");
        clickSubject = create;
        // The subscription is made once, when the class loads. Intents go to
        // IntentDispatchConsumer and errors to ErrorLogConsumer.
        clickSubject.a(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).a(IntentDispatchConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
    }

    /**
     * Needs both the "p" and "c" query parameters; if either is missing, nothing happens.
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
            // When this check on "p" passes, the alternate call is made and no link is built or
            // tracked.
            if (b.f.a.c.e.d.a.b_2.a(context, queryParameter)) {
                b.f.a.c.e.d.a.b_2.b(context, queryParameter);
                return;
            }
            // Only the constructor's effect matters; the instance is not kept.
            new AndroidIdInitializer();
            b.b.b.b_2 link = s.a(context, queryParameter, str, null, s.e("https://%sapp.%s"));
            // With the flag set, only a message is logged. No event is sent and no link request
            // runs.
            if (b.b.i.a.a("waitForCustomerId", false)) {
                b.b.d_2.a("CustomerUserId not set, track And Open Store is disabled", true);
                return;
            }
            Map<String, Object> hashMap = new HashMap<>();
            // The "c" value is reported as the campaign of the cross-promotion event.
            hashMap.put("af_campaign", str);
            b.b.h_2.j.a(context, "af_cross_promotion", hashMap);
            new b.b.b.a_2(new b.b.b.c_2(), context, b.b.h_2.j.F_2).execute(new String[]{link.a()});
        }
    }

    /**
     * Rejects a null intent with an exception. Otherwise the intent is only pushed into
     * clickSubject, and the static subscription does the opening.
     */
    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            clickSubject.a(intent);
        } else {
            Intrinsics.a("intent");
            throw null;
        }
    }

    public static final void dispatchIntent(ClickLinkHandler clickLinkHandler, Intent intent) {
        clickLinkHandler.openPromoStore(intent);
    }
}
