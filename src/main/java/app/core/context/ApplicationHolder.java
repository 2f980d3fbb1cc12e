/*
 * Keeps the Application in one public static field that setApplication overwrites each time;
 * passing null clears it.
 */
package app.core.context;

import android.app.Application;

import app.ui.common.Slot;

public final class ApplicationHolder implements Slot<Application> {

  public static Application application;

  public static final void setApplication(Application application) {
    ApplicationHolder.application = application;
  }
}
