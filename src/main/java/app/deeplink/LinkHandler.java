/*
 * Base for deep-link handlers: each one holds a non-null URL scheme, names a host and acts on an
 * intent it is given.
 */
package app.deeplink;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class LinkHandler {
    public final String scheme;

    public LinkHandler(String str) {
        if (str != null) {
            this.scheme = str;
            return;
        }
        Intrinsics.checkNotNullParameter(str, "scheme");
        throw null;
    }

    public abstract String getHost();

    public abstract void handle(Intent intent);
}
