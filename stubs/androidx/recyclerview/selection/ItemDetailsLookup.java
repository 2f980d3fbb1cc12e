package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection is not
 * served): tells the {@link SelectionTracker} which item, if any, lies under a touch.
 */
public abstract class ItemDetailsLookup<K> {

    /** The details of the item under the event, or null when there is none. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        /** True when a touch at the event selects the item at once. */
        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }
    }
}
