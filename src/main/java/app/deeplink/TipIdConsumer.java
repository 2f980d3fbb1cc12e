/*
 * Receives the optional tip id from TipLinkHandler's lookup: a present Integer opens that tip, and
 * an empty value opens the main screen instead.
 */
package app.deeplink;

import app.ui.common.Maybe;

import io.reactivex.functions.Consumer;

public final class TipIdConsumer<T> implements Consumer<Maybe> {
    public final TipLinkHandler tipHandler;

    public TipIdConsumer(TipLinkHandler tipLinkHandler) {
        this.tipHandler = tipLinkHandler;
    }

    @Override
    public final void accept(Maybe value) {
        Integer num = (Integer) value.get();
        if (num != null) {
            TipLinkHandler.showTip(this.tipHandler, num.intValue());
        } else {
            TipLinkHandler.openMainScreen(this.tipHandler);
        }
    }
}
