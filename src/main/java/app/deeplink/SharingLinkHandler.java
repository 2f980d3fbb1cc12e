/*
 * Handles links on the sharing URL scheme by opening the main screen. The scheme and host both
 * come from string resources through one shared context holder, and the intent is not read beyond
 * the null check.
 */
package app.deeplink;

import android.content.Intent;

import app.core.context.AppContextHolder;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SharingLinkHandler extends LinkHandler {
    public static final AppContextHolder contextProvider = new AppContextHolder();

    /**
     * The scheme is read once when the handler is constructed, while getHost re-reads its resource
     * on every call.
     */
    public SharingLinkHandler() {
        super(contextProvider.getContext().getString(R.string.sharing_url_scheme));
        Intrinsics.checkNotNullExpressionValue((Object) scheme, "contextProvider.context.…tring.sharing_url_scheme)");
    }

    @Override
    public String getHost() {
        String string = contextProvider.getContext().getString(R.string.sharing_url_host);
        Intrinsics.checkNotNullExpressionValue((Object) string, "contextProvider.context.….string.sharing_url_host)");
        return string;
    }

    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            app.extensions.Extensions.launchMainScreen(contextProvider.getContext());
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}
