/*
 * RxJava mapping function that turns a UserConfig into the tip stream from TipDataSource.loadTip,
 * using the tip id captured at construction.
 */
package app.tip;

import com.ralvenix.puremind.android.dal.UserConfig;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigTipMapper<T, R> implements Function {
    public final TipDataSource dataSource;
    /**
     * May be null; it is passed on unchanged to loadTip.
     */
    public final Integer tipId;

    public ConfigTipMapper(TipDataSource tipDataSource, Integer num) {
        this.dataSource = tipDataSource;
        this.tipId = num;
    }

    @Override
    public Object apply(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        // A null item makes the Kotlin check throw a NullPointerException naming the value "it".
        if (userConfig == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return this.dataSource.loadTip(userConfig, this.tipId);
    }
}
