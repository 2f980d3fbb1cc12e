/*
 * Screen type the fragment implements and presenters hold as their view.
 */
package app.support.config;

import app.ui.Navigable;

public interface HelpCenterScreen extends Navigable {

}
