package app.account;

public final class DisposableHolder<T> implements c.b.d.b_2 {
    public final d.c.b.r holder;

    @Override
    public void accept(Object disposable) {
        // Each call overwrites both AdsConfigLoader.subscription and holder's field with the same
        // value.
        c.b.b.b_2 subscription = AdsConfigLoader.subscription = (c.b.b.b_2) disposable;
        this.holder.a = subscription;
    }

    public DisposableHolder(d.c.b.r holder) {
        this.holder = holder;
    }
}
