/*
 * One-shot pre-draw hook for the tip screen. It waits until the WebView has both a laid-out height
 * and a content height, then scrolls to the saved offset, refreshes the scroll progress and shows
 * both share buttons. After that it unregisters itself.
 */
package app.tip;

import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.ui.widget.ProgressNestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class TipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final TipFragment fragment;

    public TipPreDrawListener(TipFragment tipFragment) {
        this.fragment = tipFragment;
    }

    @Override
    public boolean onPreDraw() {
        WebView webView = (WebView) this.fragment.findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull((Object) webView, "browser");
        // Both heights must be positive. Before the HTML has rendered, restoring the scroll would
        // be clamped to a shorter content height, so the check simply repeats on each frame.
        if (webView.getHeight() > 0) {
            webView = (WebView) this.fragment.findCachedView(ViewIds.browser);
            Intrinsics.checkExpressionValueIsNotNull((Object) webView, "browser");
            if (webView.getContentHeight() > 0) {
                ((ProgressNestedScrollView) this.fragment.findCachedView(ViewIds.scroll)).scrollTo(0, TipFragment.scrollYOf(this.fragment));
                ((ProgressNestedScrollView) this.fragment.findCachedView(ViewIds.scroll)).updateProgress();
                TextView textView = (TextView) this.fragment.findCachedView(ViewIds.btnShare);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "btnShare");
                textView.setVisibility(0);
                textView = (TextView) this.fragment.findCachedView(ViewIds.btnShareBottom);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "btnShareBottom");
                // 0 is View.VISIBLE, undoing the INVISIBLE set in TipFragment.onViewCreated.
                textView.setVisibility(0);
                webView = (WebView) this.fragment.findCachedView(ViewIds.browser);
                Intrinsics.checkExpressionValueIsNotNull((Object) webView, "browser");
                // Removing the listener here means a later layout pass cannot reset the scroll
                // position the user has since changed.
                webView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        // Returning true lets every frame draw, whether or not the content was ready.
        return true;
    }
}
