/*
 * Realm model of a named section with an integer identifier and an ordered RealmList of Tip
 * objects, giving the chain TipsConfig to TipsSection to Tip. Each public final accessor forwards
 * to a realmGet$/realmSet$ method overridden from TipsSectionAccessors, so a Realm proxy can
 * substitute its own values for the plain fields.
 */
package com.ralvenix.puremind.android.dal.tips;

import app.chronicle.TipsSectionAccessors;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class TipsSection extends RealmObject implements TipsSectionAccessors  {

    public int identifier;
    public String name;
    /**
     * Null until setTips is called; getTips hands back this same list object rather than a copy,
     * so adding to the returned list changes this section's tips.
     */
    public RealmList<Tip> tips;

    public TipsSection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public final int getIdentifier() {
        return realmGet$identifier();
    }

    public final void setIdentifier(int identifier) {
        this.realmSet$identifier(identifier);
    }

    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }

    public final RealmList<Tip> getTips() {
        return realmGet$tips();
    }

    public final void setTips(RealmList<Tip> tips) {
        this.realmSet$tips(tips);
    }

    @Override
    public int realmGet$identifier() {
        return this.identifier;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public RealmList realmGet$tips() {
        return this.tips;
    }

    @Override
    public void realmSet$identifier(int identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$tips(RealmList<Tip> tips) {

        this.tips = tips;
    }
}
