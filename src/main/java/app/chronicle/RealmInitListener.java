/*
 * When the shared realm calls back during its initialization, onInit wraps it in a new Realm and
 * runs the caller's stored transaction against that instance.
 */
package app.chronicle;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.internal.OsSharedRealm;

public class RealmInitListener implements OsSharedRealm.InitializationCallback {
    public final Realm.Transaction transaction;
    public RealmInitListener(BaseRealm realm, Realm.Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        Realm realm = new Realm(sharedRealm);
        transaction.execute(realm);
    }
}
