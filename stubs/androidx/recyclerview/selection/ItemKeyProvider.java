package androidx.recyclerview.selection;

/**
 * Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection is not
 * served): maps adapter positions to selection keys and back.
 */
public abstract class ItemKeyProvider<K> {
    /** Every position of the adapter has a key. */
    public static final int SCOPE_MAPPED = 0;
    /** Only the positions bound to views have keys. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    /** The key of the item at the position, or null. */
    public abstract K getKey(int position);

    /** The position of the key, or RecyclerView.NO_POSITION (-1). */
    public abstract int getPosition(K key);

    final boolean hasAccess(int scope) {
        return scope == mScope;
    }
}
