/*
 * Marker view type for the tip detail screen, adding nothing beyond Navigable.
 */
package app.tip;

import app.ui.Navigable;

public interface TipDetailView extends Navigable {
}
