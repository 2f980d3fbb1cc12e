/*
 * Accessor pairs for id, isTrial and alias, implemented by CurrentSubscriptionRealmProxy over a
 * Realm row.
 */
package app.chronicle;

public interface CurrentSubscriptionRealmInterface {

    int realmGet$id();
    void realmSet$id(int value);
    boolean realmGet$isTrial();
    void realmSet$isTrial(boolean value);
    String realmGet$alias();
    void realmSet$alias(String value);
}
