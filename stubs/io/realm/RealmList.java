package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.RealmList: the list type of model fields. A list made by the app
 * is unmanaged; the list a managed object holds belongs to the in-memory store, and model objects
 * added to it are copied into the store when the transaction commits.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> items;
    /** The store of a managed list; null when unmanaged. */
    InMemoryStore store;

    public RealmList() {
        this.items = new ArrayList<>();
    }

    /** A list over the values of an OsList, as the generated proxies make it. */
    @SuppressWarnings("unchecked")
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.items = (List<E>) osList.values();
        this.store = realm.store;
    }

    public boolean isManaged() {
        return store != null;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
        modCount++;
    }

    @Override
    public E remove(int location) {
        modCount++;
        return items.remove(location);
    }

}
