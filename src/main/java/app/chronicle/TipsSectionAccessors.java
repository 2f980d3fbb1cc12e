/*
 * Declares getter and setter pairs for an int identifier, a String name and a RealmList of Tip,
 * which the proxy implements.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.tips.Tip;
import io.realm.RealmList;

public interface TipsSectionAccessors {
    int realmGet$identifier();

    void realmSet$identifier(int primitiveParameter0);

    String realmGet$name();

    void realmSet$name(String primitiveParameter0);

    RealmList<Tip> realmGet$tips();

    void realmSet$tips(RealmList<Tip> primitiveParameter0);
}
