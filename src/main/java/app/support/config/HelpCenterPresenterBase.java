/*
 * Presenter contract for back handling and first-load setup, holding the current HelpCenterScreen.
 */
package app.support.config;

import app.ui.WeakViewHolder;

public abstract class HelpCenterPresenterBase extends WeakViewHolder<HelpCenterScreen> {

    public abstract void handleBackNavigation(boolean canGoBack);

    public abstract void initialize(boolean firstLoad);

}
