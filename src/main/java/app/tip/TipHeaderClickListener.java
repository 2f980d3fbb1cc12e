/*
 * Forwards a click on the tip header to the collapsing layout's back-click listener, if one is
 * set.
 */
package app.tip;

import android.view.View;

import com.ralvenix.puremind.android.screens.tip.TipHeaderCollapsingLayout;

public final class TipHeaderClickListener implements View.OnClickListener {

    public final TipHeaderCollapsingLayout layout;

    public TipHeaderClickListener(TipHeaderCollapsingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View it) {
        View.OnClickListener onBackClickListener = TipHeaderCollapsingLayout.getOnBackClickListener(this.layout);
        if (onBackClickListener != null) {
            // The layout's toolbar, not the clicked header view, is passed as the source view.
            onBackClickListener.onClick(TipHeaderCollapsingLayout.getToolbar(this.layout));
        }
    }
}
