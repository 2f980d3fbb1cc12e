/*
 * Subscriber on ClickLinkHandler's throttled click stream: each intent that gets past the throttle
 * goes to the singleton handler's openPromoStore.
 */
package app.deeplink;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class IntentDispatchConsumer<T> implements Consumer<Intent> {

    public static final IntentDispatchConsumer INSTANCE = new IntentDispatchConsumer();

    @Override
    public final void accept(Intent intent) {
        ClickLinkHandler clickLinkHandler = ClickLinkHandler.INSTANCE;
        Intrinsics.checkNotNullExpressionValue((Object) intent, "it");
        ClickLinkHandler.dispatchIntent(clickLinkHandler, intent);
    }
}
