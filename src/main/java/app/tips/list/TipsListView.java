/*
 * Marker view type for the tips list screen, adding nothing beyond Navigable.
 */
package app.tips.list;

import app.ui.Navigable;

public interface TipsListView extends Navigable {
}
