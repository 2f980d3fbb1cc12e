/*
 * Contract the sounds presenter drives; adds nothing beyond Navigable.
 */
package app.sounds.list;

import app.ui.Navigable;

public interface SoundsView extends Navigable {
}
