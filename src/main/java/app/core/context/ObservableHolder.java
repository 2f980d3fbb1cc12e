/*
 * Creates and owns one ConsentManager per instance, exposed through the final state field.
 */
package app.core.context;

import app.bootstrap.ConsentManager;

public final class ObservableHolder {

  public final ConsentManager state;

  public ObservableHolder() {
    this.state = new ConsentManager();
  }
}
