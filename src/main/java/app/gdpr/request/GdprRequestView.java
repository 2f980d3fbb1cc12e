/*
 * View type for the GDPR request screen. It adds nothing to Navigable.
 */
package app.gdpr.request;

import app.ui.Navigable;

public interface GdprRequestView extends Navigable {
}
