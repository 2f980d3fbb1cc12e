/*
 * An RxJava consumer that records a received Disposable in two places: the static
 * AdsConfigLoader.subscription field and the shared ObjectRef.
 */
package app.account;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class DisposableHolder<T> implements Consumer {
    public final Ref.ObjectRef holder;

    @Override
    public void accept(Object disposable) {
        // Each call overwrites the static field, so it holds only the most recent subscription.
        Disposable subscription = AdsConfigLoader.subscription = (Disposable) disposable;
        this.holder.element = subscription;
    }

    public DisposableHolder(Ref.ObjectRef holder) {
        this.holder = holder;
    }
}
