/*
 * Presenter base typed to BrowserView; BrowserFragment clears its viewRef on detach.
 */
package app.browser;

import app.ui.WeakViewHolder;

public abstract class BrowserPresenterBase extends WeakViewHolder<BrowserView> {
}
