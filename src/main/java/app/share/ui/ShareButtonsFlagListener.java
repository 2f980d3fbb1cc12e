/*
 * Layout listener for the profile share screen. On the first global layout pass after creation it
 * auto-sizes both share button labels and then takes the profile snapshot. A BooleanRef acts as a
 * one-shot flag and is cleared before the work starts. Later layout passes therefore do nothing
 * while the listener stays registered.
 */
package app.share.ui;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.view.ids.ViewIds;

import kotlin.jvm.internal.Ref;

public final class ShareButtonsFlagListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * One-shot flag; true means the next layout pass still has work to do.
     */
    public final Ref.BooleanRef flag;

    public final boolean $shouldShare;

    public final ShareProfileFragment fragment;

    public ShareButtonsFlagListener(ShareProfileFragment shareProfileFragment, Ref.BooleanRef booleanRef, boolean shouldShare) {
        this.fragment = shareProfileFragment;
        this.flag = booleanRef;
        this.$shouldShare = shouldShare;
    }

    /** With a fresh flag, set so the first layout pass does the work. */
    public ShareButtonsFlagListener(ShareProfileFragment shareProfileFragment, boolean shouldShare) {
        this(shareProfileFragment, new Ref.BooleanRef(), shouldShare);
        // Without this the flag would start false and no layout pass would ever do the work.
        flag.element = true;
    }

    @Override
    public final void onGlobalLayout() {

        if (flag.element) {
            flag.element = false;

            fragment.autoSizeTextViews((TextView[]) (new TextView[]{(TextView) fragment.findChildView(ViewIds.btnShare),
                    (TextView) this.fragment.findChildView(ViewIds.btnShareToIgStories)}));

            Context context;
            // With no context the snapshot is skipped, but the flag stays cleared, so the snapshot
            // is not retried.
            if ((context = this.fragment.getContext()) != null) {
                ShareProfileFragment.shareSnapshotOf(this.fragment, context, this.$shouldShare);
            }
        }

    }
}
