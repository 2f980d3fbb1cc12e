/*
 * Declares getter and setter pairs for the five persisted fields. ProfileInfoProxy implements them
 * against a table row, and its copy and insert code reads source objects through them.
 */
package app.chronicle;

import java.util.Date;
import io.realm.RealmList;

/**
 * Field accessors of {@code ProfileInfo} implemented by its proxy.
 */
public interface ProfileInfoAccessor {

    int realmGet$id();
    void realmSet$id(int value);

    Date realmGet$birthday();
    void realmSet$birthday(Date value);

    int realmGet$gender();
    void realmSet$gender(int value);

    String realmGet$name();
    void realmSet$name(String value);

    RealmList<String> realmGet$emails();
    void realmSet$emails(RealmList<String> value);
}
