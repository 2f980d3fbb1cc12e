package c.c;

import com.ralvenix.puremind.android.dal.tips.TipsSection;

import io.realm.RealmList;

/**
 * Getter and setter of the one field of TipsConfig, its list of sections.
 */
public interface Ia {
    RealmList<TipsSection> realmGet$tipsSections();

    void realmSet$tipsSections(RealmList<TipsSection> tipsSections);
}
