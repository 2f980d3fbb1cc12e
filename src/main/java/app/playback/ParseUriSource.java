package app.playback;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Parses the stored string on each call and returns a new MediaDownloadAction.
 */
public final class ParseUriSource extends Lambda implements Function0<MediaDownloadAction> {

    @NotNull
    @Override
    public MediaDownloadAction invoke() {
        // Uri.parse does not validate its input, so a malformed uri is not rejected here.
        Uri uriObject = Uri.parse(uri);
        Intrinsics.checkExpressionValueIsNotNull(uriObject, "Uri.parse(uri)");
        MediaDownloadAction downloadAction = new MediaDownloadAction(uriObject, false, null);
        return downloadAction;
    }

    public ParseUriSource(String uriString) {
        super(0);
        this.uri = uriString;
    }

    public final String uri;
}
