/*
 * Global layout listener that waits until the congratulation fragment has been laid out, then
 * sizes the text of its two share buttons and shares the leafs image. The BooleanRef flag is
 * shared with whoever created the listener and limits this work to a single run, even though the
 * listener keeps receiving later layout passes.
 */
package app.congrat;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.view.ids.ViewIds;

import kotlin.jvm.internal.Ref;

public final class ShareButtonsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CongratFragment $this_apply;
    public final Ref.BooleanRef $wasNotMeasured;
    public final boolean $willShare;

    public ShareButtonsLayoutListener(CongratFragment fragment, Ref.BooleanRef obj, boolean bl) {
        this.$this_apply = fragment;
        this.$wasNotMeasured = obj;
        this.$willShare = bl;
    }

    public final void onGlobalLayout() {
        // runs only on the first layout pass
        if (this.$wasNotMeasured.element) {
            // The flag is cleared before the work, so any later pass, including one caused by the
            // resizing below, skips the whole block.
            this.$wasNotMeasured.element = false;
            CongratFragment.autoSizeTextViews(this.$this_apply, new TextView[] { (TextView)this.$this_apply._$_findCachedViewById(ViewIds.btnShare), (TextView)this.$this_apply._$_findCachedViewById(ViewIds.btnShareToIgStories) });
            Context context = this.$this_apply.getContext();
            // With no context, for example after the fragment is detached, sharing is skipped but
            // the buttons are still sized.
            if (context != null) {
                CongratFragment.shareLeafsImage(this.$this_apply, context, this.$willShare);
            }
        }
    }
}
