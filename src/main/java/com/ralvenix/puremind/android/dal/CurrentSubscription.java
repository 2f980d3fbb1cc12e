/*
 * Keeps the user's current subscription as a single Realm row. Both constructors set the primary
 * key id to 1, so insertOrUpdate of a new instance replaces the previous row instead of adding
 * another. alias holds the product id, which Gson reads and writes under the JSON name product_id.
 */
package com.ralvenix.puremind.android.dal;

import app.chronicle.CurrentSubscriptionRealmInterface;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CurrentSubscription extends RealmObject implements CurrentSubscriptionRealmInterface {
   @PrimaryKey
   public int id;
   public boolean isTrial;
   @SerializedName("product_id")
   public String alias;

   public final String getAlias() {
      return this.realmGet$alias();
   }

   public final boolean isTrial() {
      return this.realmGet$isTrial();
   }

   public final void setAlias(String alias) {
      this.realmSet$alias(alias);
   }

   public final void setTrial(boolean isTrial) {
      this.realmSet$isTrial(isTrial);
   }

   @Override
   public String realmGet$alias() {
      return this.alias;
   }

   @Override
   public int realmGet$id() {
      return this.id;
   }

   @Override
   public boolean realmGet$isTrial() {
      return this.isTrial;
   }

   @Override
   public void realmSet$alias(String alias) {
      this.alias = alias;
   }

   @Override
   public void realmSet$id(int id) {
      this.id = id;
   }

   @Override
   public void realmSet$isTrial(boolean isTrial) {
      this.isTrial = isTrial;
   }

   public CurrentSubscription() {
      // The fixed id 1 makes this a one-row table; the two-argument constructor runs this first.
      this.realmSet$id(1);
   }

   public CurrentSubscription(boolean isTrial, String alias) {
      this();
      this.realmSet$isTrial(isTrial);
      this.realmSet$alias(alias);
   }
}
