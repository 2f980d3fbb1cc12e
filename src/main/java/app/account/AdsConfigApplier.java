/*
 * Final stage of the ads-config load that SubscriptionAdsLoader builds. It runs through doOnNext
 * on the main thread and takes the timed response out of the Maybe. The config repository then
 * parses and stores the response, and the resulting config is published to AdsConfigHolder.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ads.AdsConfig;

import app.core.context.AdsConfigHolder;
import app.ui.common.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AdsConfigApplier<T> implements Consumer {
    public final SubscriptionAdsLoader parent;

    @Override
    public void accept(Object o) {
        AdsConfigLoader.TimedResponse response = (AdsConfigLoader.TimedResponse) ((Maybe) o).get();
        // The loader's shared ref holds the Disposable that is checked here. A null element counts
        // as still active, so the response is applied.
        Disposable disposable = (Disposable) parent.ref.element;
        // Applies the response only while the load has not been disposed.
        if ((disposable == null || !disposable.isDisposed()) && response != null) {
            // The raw text is parsed together with the loader's language and the request time
            // stamped by AdsConfigParser.
            AdsConfig config = this.parent.holder.repository.config().parseAndReplaceAdsConfig(this.parent.language, response.response, response.requestTime);
            AdsConfigHolder.publish(config);
        }
    }

    public AdsConfigApplier(SubscriptionAdsLoader parent) {
        this.parent = parent;
    }
}
