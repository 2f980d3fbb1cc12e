/*
 * Converts between adapter positions and GridModel selection keys using a single list, the
 * position being the index in models.
 */
package app.ui.selection;

import androidx.recyclerview.selection.ItemKeyProvider;

import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GridKeyProvider extends ItemKeyProvider {
    public final List<GridModel> models;

    public GridKeyProvider(List<GridModel> models) {
        // Scope 0 is ItemKeyProvider's mapped scope, so keys are expected for every position, not
        // only bound views.
        super(0);
        this.models = models;
    }

    @Override
    public Object getKey(int position) {
        // getOrNull returns null for a position outside 0 to size-1 rather than throwing.
        return (GridModel) CollectionsKt.getOrNull(models, position);
    }

    @Override
    public int getPosition(Object o) {
        GridModel key = (GridModel) o;
        if (key != null) {
            // indexOf compares with equals, so it returns the first matching index, or -1 if the
            // key is not in models.
            return models.indexOf(key);
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }
}
