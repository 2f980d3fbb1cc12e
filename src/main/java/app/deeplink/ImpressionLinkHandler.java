package app.deeplink;

import a.a.b.b.a.s;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.bootstrap.providers.AndroidIdInitializer;
import app.core.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles app-scheme links with host "impr". It needs both "p" and "c" and silently ignores links
 * missing either.
 */
public final class ImpressionLinkHandler extends AppLinkHandler {
    @Override
    public String getHost() {
        return "impr";
    }

    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            String str = null;
            Uri data = intent.getData();
            String queryParameter = data != null ? data.getQueryParameter("p") : null;
            if (data != null) {
                str = data.getQueryParameter("c");
            }
            if (queryParameter != null && str != null) {
                Context context = new AppContextHolder().getContext();
                // Only the constructor's effect matters; the instance is not kept.
                new AndroidIdInitializer();
                // A missing app context is rejected with an exception instead of being skipped.
                if (context != null) {
                    // With the flag set, nothing is requested; only the message is logged.
                    if (b.b.i.a.a("waitForCustomerId", false)) {
                        b.b.d_2.a("CustomerUserId not set, Promote Impression is disabled", true);
                        return;
                    }
                    b.b.b.b_2 link = s.a(context, queryParameter, str, null, s.e("https://%simpression.%s"));
                    // Unlike ClickLinkHandler, no af_cross_promotion event is logged here.
                    new b.b.b.a_2(null, null, b.b.h_2.j.F_2).execute(new String[]{link.a()});
                    return;
                }
                Intrinsics.a("context");
                throw null;
            }
            return;
        }
        Intrinsics.a("intent");
        throw null;
    }
}
