package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.RealmResults: the managed objects a query found, in query order,
 * taken when findAll ran. deleteAllFromRealm removes them from the store.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final List<E> rows;

    RealmResults(BaseRealm realm, List<E> rows) {
        this.realm = realm;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of these results from the store; the results become empty. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        synchronized (InMemoryStore.LOCK) {
            for (E row : rows) {
                Object object = row instanceof DynamicRealmObject ? ((DynamicRealmObject) row).object : row;
                if (InMemoryStore.ownerOf(object) == realm.store) {
                    realm.store.delete(object);
                }
            }
        }
        rows.clear();
        modCount++;
        return true;
    }

}
