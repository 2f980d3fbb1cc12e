/*
 * Immutable pairing of an optional title with a list of ContentModel entries.
 */
package app.audio.playback.ui;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPlaylist {
    public final List<ContentModel> items;
    public final String title;

    public ContentPlaylist(String title, List<? extends ContentModel> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "list");
            throw null;
        }
        this.title = title;
        // The caller's list is stored by reference, so later changes to it show here; only the
        // list is checked for null.
        this.items = (List<ContentModel>) list;
    }
}
