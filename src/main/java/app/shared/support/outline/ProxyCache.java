package app.shared.support.outline;

import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * Code that the compiler outlined from many classes into one: opening a Repository, the
 * StringBuilder chains of toString methods, and the cache entries of the Realm proxies' insert and
 * createDetachedCopy methods.
 */
public final class ProxyCache {
    private ProxyCache() {
    }

    /** A Repository over a newly opened Realm; the caller closes it. */
    public static Repository repository() {
        return new Repository(new RealmProvider().provide());
    }

    /** Records that object is stored at the row's index. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putRowIndex(Row row, Map cache, Object object) {
        cache.put(object, row.getIndex());
    }

    /** Records the unmanaged copy of realmObject made at currentDepth. */
    public static void putCacheData(int currentDepth, RealmModel unmanagedObject,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache, RealmModel realmObject) {
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    }

    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder newBuilder(String text, String next) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(next);
        return builder;
    }

    /** Appends value and then the three texts. */
    public static void appendAll(StringBuilder builder, Object value, String first, String second, String third) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /** Appends value and end, and returns the whole text. */
    public static String appendTail(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The class's name followed by suffix, built in builder. */
    public static String nameWithSuffix(Class<?> type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String text, String next) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(next);
        return builder.toString();
    }
}
