package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook SDK's AppLinkData (facebook-applinks; deferred deep links come from
 * Facebook's servers, which are not rebuilt here). A fetch finds no deferred link, so the handler
 * gets null, unless a test's own call ({@link #setTestDeferredAppLink}, a test hook) left one; that
 * link is handed out once, as a deferred link is.
 */
public class AppLinkData {
    private static Uri testDeferredTargetUri;

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** Test hook: the deferred deep link the next fetch finds. */
    public static synchronized void setTestDeferredAppLink(Uri targetUri) {
        testDeferredTargetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (completionHandler == null) {
            throw new NullPointerException("completionHandler");
        }
        final AppLinkData found;
        synchronized (AppLinkData.class) {
            found = testDeferredTargetUri == null ? null : new AppLinkData(testDeferredTargetUri);
            testDeferredTargetUri = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.onDeferredAppLinkDataFetched(found);
            }
        });
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
