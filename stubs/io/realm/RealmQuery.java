package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's io.realm.RealmQuery: a filter over the rows of one class in the in-memory
 * store. Each condition reads the named model field by reflection; conditions are joined by AND.
 * findAll/findFirst/count/sum run over the rows stored when they are called.
 */
public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final String className;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.className = null;
    }

    /** A query over the rows of a class named as its table, for DynamicRealm. */
    RealmQuery(BaseRealm realm, String className) {
        this.realm = realm;
        this.clazz = null;
        this.className = className;
    }

    private RealmQuery<E> add(final String fieldName, final Predicate<Object> valueTest) {
        conditions.add(row -> valueTest.test(InMemoryStore.readField(row, fieldName)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> QueryValues.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> QueryValues.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> QueryValues.same(v, value));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && QueryValues.compare(v, value) <= 0);
    }

    /** The matching rows, in insertion order unless sorted. */
    @SuppressWarnings("unchecked")
    private List<E> matches() {
        realm.checkIfValid();
        List<E> result = new ArrayList<>();
        synchronized (InMemoryStore.LOCK) {
            InMemoryStore store = realm.store;
            if (className != null) {
                for (Object row : store.tableByName(className)) {
                    DynamicRealmObject object = new DynamicRealmObject(realm, row);
                    if (test(object)) {
                        result.add((E) object);
                    }
                }
            } else {
                for (Object row : store.table(clazz)) {
                    if (test(row)) {
                        result.add((E) row);
                    }
                }
            }
        }
        return result;
    }

    private boolean test(Object row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches());
    }

    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return matches().size();
    }

    /** Sum of a numeric field: a Long for whole-number fields, a Double otherwise. */
    public Number sum(String fieldName) {
        long whole = 0L;
        double real = 0.0;
        boolean fractional = false;
        for (E row : matches()) {
            Object v = InMemoryStore.readField(row, fieldName);
            if (v instanceof Number) {
                if (QueryValues.isWhole(v)) {
                    whole += ((Number) v).longValue();
                } else {
                    fractional = true;
                    real += ((Number) v).doubleValue();
                }
            }
        }
        return fractional ? (Number) (real + whole) : (Number) whole;
    }

}
