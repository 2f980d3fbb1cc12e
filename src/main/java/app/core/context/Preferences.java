package app.core.context;

/**
 * Holder of the settings store the settings screen writes through.
 */
public final class Preferences {

  public static SimplifiedPreferences simplified = new SimplifiedPreferences();
}
