/*
 * A RecyclerView decoration that splits a spacing value between neighbouring items along one axis.
 * Each inner gap gets two halves, and the list's outer edges get nothing.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spaces items along the orientation (0 horizontal, 1 vertical), leaving no
 * outer spacing before the first and after the last item.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;
   public final int orientation;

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

      RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
      Intrinsics.checkExpressionValueIsNotNull(childViewHolder, "parent.getChildViewHolder(view)");
      // NO_POSITION (-1), which can occur during layout changes, usually matches neither first nor
      // last, so such an item gets half spacing on both sides.
      int position = childViewHolder.getAdapterPosition();
      int itemCount = state.getItemCount();
      // This is integer halving. Spacing 10 gives 5 per side and a gap of 10 between items;
      // spacing 7 gives 3 per side, so gaps are 6.
      int eachSpacing = this.spacing / 2;
      boolean isFirstPosition = position == 0;
      // A single item is both first and last, so it gets no offset on either side.
      boolean isLastPosition = position == itemCount - 1;
      // Any orientation other than 0 or 1 leaves outRect unchanged, so items get no spacing.
      if(this.orientation == 0) {
         outRect.left = isFirstPosition?0:eachSpacing;
         outRect.right = isLastPosition?0:eachSpacing;
      } else if(this.orientation == 1) {
         outRect.top = isFirstPosition?0:eachSpacing;
         outRect.bottom = isLastPosition?0:eachSpacing;
      }

   }

   public GridSpacingDecoration(int spacing, int orientation) {
      this.spacing = spacing;
      this.orientation = orientation;
   }
}
