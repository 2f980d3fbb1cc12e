/*
 * Converts the collected SKU records into a map from SKU to alias for
 * SubscriptionManager.getSkuAliases; a null list makes checkParameterIsNotNull throw.
 */
package app.account;

import com.ralvenix.puremind.android.dal.wrappers.SkuWithAlias;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SkuAliasMapper<T, R> implements Function<T, R> {
    public static final SkuAliasMapper INSTANCE = new SkuAliasMapper<>();

    @Override
    public Object apply(Object obj) {
        List<SkuWithAlias> list = (List<SkuWithAlias>) obj;
        if (list != null) {
            // The map is sized to the list; a later record with the same SKU replaces the earlier
            // alias, because HashMap.put overwrites.
            Map<String, String> map = new HashMap<>(list.size());
            // skips the placeholder used for skus that could not be loaded
            for (SkuWithAlias sku : list) {
                if (!Intrinsics.areEqual(sku, SubscriptionManager.emptyAlias)) {
                    map.put(sku.getSku(), sku.getAlias());
                }
            }
            return map;
        }
        Intrinsics.checkParameterIsNotNull(list, "skusWithAliases");
        throw null;
    }
}
