/*
 * Accessor pairs for name, startedTime and variant, implemented by ABTestRealmProxy over a Realm
 * row.
 */
package app.chronicle;

public interface ABTestRealmInterface {

    String realmGet$name();
    void realmSet$name(String value);
    long realmGet$startedTime();
    void realmSet$startedTime(long value);
    String realmGet$variant();
    void realmSet$variant(String value);
}
