package androidx.recyclerview.selection;

import android.os.Parcelable;

/**
 * Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection is not
 * served): names the type of the selection keys a {@link SelectionTracker} is built for.
 */
public class StorageStrategy<K> {
    final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    /** Storage for Parcelable keys. */
    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<>(type);
    }
}
