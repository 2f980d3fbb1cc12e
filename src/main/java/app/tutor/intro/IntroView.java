/*
 * Marker view contract for the intro step; it adds nothing to Navigable.
 */
package app.tutor.intro;

import app.ui.Navigable;

public interface IntroView extends Navigable {
}
