/*
 * Realm model of one tip: four text fields and an integer identifier. Each field is read and
 * written through a public final getter/setter pair that forwards to an overriding
 * realmGet$/realmSet$ method. Those plain accessors touch only the public fields, so on an
 * unmanaged instance the fields are the storage. A RealmObjectProxy subclass can override
 * realmGet$/realmSet$, and the getters then follow it.
 */
package com.ralvenix.puremind.android.dal.tips;

import c.c.Ga;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Tip extends RealmObject implements Ga {

    public String name;
    public String describing;
    public String detailsHTML;
    public String imageName;
    public int identifier;

    /**
     * Only a Realm proxy subclass passes the instanceof check, and it gets its object context
     * injected before any accessor runs; a plain new Tip() skips the call.
     */
    public Tip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Getters call realmGet$name() rather than reading the field, so an overriding proxy supplies
     * the value; reading this.name directly would bypass it.
     */
    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }

    public final String getDescribing() {
        return realmGet$describing();
    }

    public final void setDescribing(String describing) {
        this.realmSet$describing(describing);
    }

    public final String getDetailsHTML() {
        return realmGet$detailsHTML();
    }

    public final void setDetailsHTML(String detailsHTML) {
        this.realmSet$detailsHTML(detailsHTML);
    }

    public final String getImageName() {
        return realmGet$imageName();
    }

    public final void setImageName(String imageName) {
        this.realmSet$imageName(imageName);
    }

    public final int getIdentifier() {
        return realmGet$identifier();
    }

    public final void setIdentifier(int identifier) {
        this.realmSet$identifier(identifier);
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$describing() {
        return this.describing;
    }

    @Override
    public String realmGet$detailsHTML() {
        return this.detailsHTML;
    }

    @Override
    public String realmGet$imageName() {
        return this.imageName;
    }

    @Override
    public int realmGet$identifier() {
        return this.identifier;
    }


    @Override
    public void realmSet$describing(String describing) {
        this.describing = describing;
    }

    @Override
    public void realmSet$detailsHTML(String detailsHTML) {
        this.detailsHTML = detailsHTML;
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
    public void realmSet$imageName(String imageName) {
        this.imageName = imageName;
    }

    public static final class Companion {

    }

    /**
     * A new Tip has identifier 0 because int fields default to zero, so it equals UNKNOWN_TIP_ID
     * until setIdentifier is called.
     */
    public static final int UNKNOWN_TIP_ID = 0;
    public static final Tip.Companion Companion = new Tip.Companion();

}
