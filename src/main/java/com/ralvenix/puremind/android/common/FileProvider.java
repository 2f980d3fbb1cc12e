/*
 * Shares app files through a content provider: getShareUri turns a file into a content URI under
 * the authority made of the package name plus .fileprovider, and getShareDir names the share
 * folder inside the cache directory.
 */
package com.ralvenix.puremind.android.common;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileProvider extends androidx.core.content.FileProvider {

    public static final Uri getShareUri(Context context, File file) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intrinsics.checkParameterIsNotNull(file, "file");

        Uri uri = getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intrinsics.checkExpressionValueIsNotNull(uri, "getUriForFile(context, c\u2026 + \".fileprovider\", file)");
        return uri;
    }

    public static final File getShareDir(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        File cacheDir = context.getCacheDir();
        // Only builds the path; the folder is not created here.
        return new File(cacheDir, "share");
    }
}
