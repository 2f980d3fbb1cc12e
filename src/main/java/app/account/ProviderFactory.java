package app.account;

import app.ui.ContentLoader;

public final class ProviderFactory extends d.c.b.k implements d.c.a.a_2 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ContentLoader();
    }
}
