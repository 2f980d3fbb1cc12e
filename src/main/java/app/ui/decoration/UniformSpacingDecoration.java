/*
 * Gives every RecyclerView item the same offset on all four sides, whatever its position.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts half of the spacing on every side of each item.
 */
public final class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   @Override
   public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
      if(outRect == null) {
         Intrinsics.checkNotNullParameter(null, "outRect");
         throw null;
      }

      if(view == null) {
         Intrinsics.checkNotNullParameter(null, "view");
         throw null;
      }

      if(parent == null) {
         Intrinsics.checkNotNullParameter(null, "parent");
         throw null;
      }

      if(state == null) {
         Intrinsics.checkNotNullParameter(null, "state");
         throw null;
      }

      // Each side gets spacing / 2, rounded down. Spacing 10 gives 5 per side, 10 between
      // neighbours and 5 at the list edges. Spacing 9 gives 4 per side, so gaps are 8.
      int eachSpacing = this.spacing / 2;
      outRect.left = eachSpacing;
      outRect.right = eachSpacing;
      outRect.top = eachSpacing;
      outRect.bottom = eachSpacing;
   }

   public UniformSpacingDecoration(int spacing) {
      this.spacing = spacing;
   }
}
