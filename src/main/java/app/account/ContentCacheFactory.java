package app.account;

import app.alarm.ReminderScheduler;
import app.core.context.AppContextHolder;
import app.ui.common.Token;

public final class ContentCacheFactory extends d.c.b.k implements d.c.a.a_2 {
    public final Token provider;

    public ContentCacheFactory(Token token) {
        super(0);
        this.provider = token;
    }

    @Override
    public Object invoke() {
        return new ReminderScheduler(((AppContextHolder) provider).getContext());
    }
}
