/*
 * Allows at most one selected key and refuses every deselection request, because both state checks
 * simply return nextState.
 */
package app.ui.selection;

import androidx.recyclerview.selection.SelectionTracker;

public final class SingleSelectionPredicate<K> extends SelectionTracker.SelectionPredicate<K> {
    @Override
    public boolean canSelectMultiple() {
        return false;
    }

    @Override
    public boolean canSetStateForKey(K key, boolean nextState) {
        return nextState;
    }

    @Override
    public boolean canSetStateAtPosition(int position, boolean nextState) {
        return nextState;
    }
}
