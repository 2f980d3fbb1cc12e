/*
 * Marker for the data-management view, adding nothing to Navigable; presenters cast it back to the
 * fragment.
 */
package app.ui.datamanagement;

import app.ui.Navigable;

public abstract interface DataManagementView
  extends Navigable
{}
