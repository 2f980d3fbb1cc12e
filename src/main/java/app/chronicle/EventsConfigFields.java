/*
 * Declares getter and setter pairs for an int id and three boolean flags, which EventsConfigProxy
 * implements by reading and writing row columns.
 */
package app.chronicle;

public interface EventsConfigFields {
    int realmGet$id();
    void realmSet$id(int value);
    boolean realmGet$startSessionLogged();
    void realmSet$startSessionLogged(boolean value);
    boolean realmGet$gettingStartedLogged();
    void realmSet$gettingStartedLogged(boolean value);
    boolean realmGet$appLaunchedAgainLogged();
    void realmSet$appLaunchedAgainLogged(boolean value);
}
