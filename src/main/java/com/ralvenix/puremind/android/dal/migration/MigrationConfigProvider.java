/*
 * Reads a bundled JSON content config from the app's assets for the version 9 migration step,
 * choosing the file from the stored config version. The caller builds it with a Context and calls
 * provideContentConfig. A failure to read the asset is rethrown as an unchecked IOException.
 */
package com.ralvenix.puremind.android.dal.migration;

import android.content.Context;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class MigrationConfigProvider {

    public static final String CONTENT_FILE_v12 = "content/content_v12_realm_migration.json";
    public static final String CONTENT_FILE_v17 = "content/content_v17_realm_migration.json";
    public static final Companion Companion = new Companion();

    public final Context context;

    public MigrationConfigProvider(Context context) {
        this.context = context;
    }

    /**
     * Versions up to 12 (including 0 and negatives) map to the v12 file, 13 to 17 map to the v17
     * file, and higher versions return null.
     */
    public String provideContentConfig(int version) {
        if (version <= 12) {
            return loadAsString(context, CONTENT_FILE_v12);
        } else if (version <= 17) {
            return loadAsString(context, CONTENT_FILE_v17);
        }
        return null;
    }

    private String loadAsString(Context context, String filename) {
        try (InputStream stream = context.getAssets().open(filename)) {
            Charset charset = Charsets.UTF_8;
            // The whole asset is decoded as UTF-8 through an 8192-char buffer, and the stream is
            // closed by try-with-resources.
            return TextStreamsKt.readText(new BufferedReader(new InputStreamReader(stream, charset), 8192));
        } catch (IOException e) {
            // The `throw` only satisfies the compiler; sneakyThrow itself throws the original
            // IOException without wrapping it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {}
    }
}
