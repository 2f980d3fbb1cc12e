/*
 * Maps an incoming string to a SkuWithAlias. The incoming string goes first and the sku given at
 * construction goes second. A null input makes Intrinsics throw.
 */
package app.network.api;

import com.ralvenix.puremind.android.dal.wrappers.SkuWithAlias;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SkuWithAliasMapper<T, R> implements Function<T, R> {
    public final String sku;

    public SkuWithAliasMapper(String str) {
        this.sku = str;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        if (str != null) {
            return new SkuWithAlias(str, this.sku);
        }
        Intrinsics.checkParameterIsNotNull(str, "sku");
        throw null;
    }
}
