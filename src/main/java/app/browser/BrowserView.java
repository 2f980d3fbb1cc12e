/*
 * Type the browser presenter holds as its view; BrowserFragment implements it.
 */
package app.browser;

import app.ui.Navigable;

public interface BrowserView extends Navigable {
}
