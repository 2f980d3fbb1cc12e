/*
 * Selection details for one grid cell: its position, and the GridModel that is its selection key.
 * inSelectionHotspot returns true for every non-null event, so a tap anywhere on a cell counts as
 * a selection tap.
 */
package app.ui.selection;

import android.view.MotionEvent;

import androidx.recyclerview.selection.ItemDetailsLookup;

import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemDetails extends ItemDetailsLookup.ItemDetails {
    public final int position;
    public final GridModel model;

    public GridItemDetails(int position, GridModel model) {
        this.position = position;
        this.model = model;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public Object getSelectionKey() {
        // The model itself is the key, so GridKeyProvider must map positions to these same
        // GridModel objects.
        return model;
    }

    @Override
    public boolean inSelectionHotspot(MotionEvent e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(null, "e");
            throw null;
        }
        return true;
    }
}
