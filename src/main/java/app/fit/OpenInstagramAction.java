package app.fit;

import android.content.Context;

/**
 * A no-argument action that hands the stored context and the Instagram package name to
 * Extensions.openApp, then returns kotlin.Unit.INSTANCE.
 */
public final class OpenInstagramAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context appContext;

    public OpenInstagramAction(Context context) {
        super(0);
        this.appContext = context;
    }

    @Override
    public Object invoke() {
        Context context = this.appContext;
        // A null appContext fails here, before the package name is used.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "appContext");
        app.extensions.Extensions.openApp(context, "com.instagram.android");
        return kotlin.Unit.INSTANCE;
    }
}
