/*
 * Declares the getter and setter pairs for AppChronicle's four fields, which
 * AppChronicleRealmProxy overrides to read and write its table row.
 */
package app.chronicle;

public interface AppChronicleRealmInterface {

    int realmGet$beenInForeground();
    void realmSet$beenInForeground(final int value);
    long realmGet$timestamp();
    void realmSet$timestamp(final long value);
    int realmGet$versionCode();
    void realmSet$versionCode(final int value);
    String realmGet$versionName();
    void realmSet$versionName(final String value);
}
