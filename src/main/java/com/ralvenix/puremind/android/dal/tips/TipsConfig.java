/*
 * Realm model holding the list of tip sections, reached through getTipsSections/setTipsSections,
 * which forward to the overridable realmGet$/realmSet$ pair in the same way as Tip.
 */
package com.ralvenix.puremind.android.dal.tips;

import c.c.Ia;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class TipsConfig extends RealmObject implements Ia {
    public TipsConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Starts as null, not an empty list, until setTipsSections assigns one, so callers of
     * getTipsSections must allow for null on an unmanaged instance.
     */
    public RealmList<TipsSection> tipsSections;

    public final RealmList<TipsSection> getTipsSections() {
        return realmGet$tipsSections();
    }

    public final void setTipsSections(RealmList<TipsSection> tipsSections) {
        this.realmSet$tipsSections(tipsSections);
    }

    @Override
    public RealmList realmGet$tipsSections() {
        return this.tipsSections;
    }

    @Override
    public void realmSet$tipsSections(RealmList<TipsSection> tipsSections) {
        this.tipsSections = tipsSections;
    }
}
