/*
 * Supplier that builds a download action from the stored URI string. Each action is created with
 * its second and third arguments fixed at false and null. The Intrinsics check fails if Uri.parse
 * yields null.
 */
package app.playback;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Parses the stored string on each call and returns a new ProgressiveDownloadAction.
 */
public final class ParseUriSource extends Lambda<ProgressiveDownloadAction> implements Function0<ProgressiveDownloadAction> {

    @NotNull
    @Override
    public ProgressiveDownloadAction invoke() {
        Uri uriObject = Uri.parse(uri);
        Intrinsics.checkExpressionValueIsNotNull(uriObject, "Uri.parse(uri)");
        ProgressiveDownloadAction downloadAction = new ProgressiveDownloadAction(uriObject, false, null);
        return downloadAction;
    }

    public ParseUriSource(String uriString) {
        super(0);
        this.uri = uriString;
    }

    public final String uri;
}
