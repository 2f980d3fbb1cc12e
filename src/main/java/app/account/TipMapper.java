package app.account;

import app.ui.common.Maybe;

public final class TipMapper<T, R> implements c.b.d.c_2<T, R> {
    public final ContentManager this$0;
    public final Integer $amount;

    public TipMapper(ContentManager contentManager, Integer num) {
        this.this$0 = contentManager;
        this.$amount = num;
    }

    @Override
    public Object apply(Object obj) {
        Maybe maybe = (Maybe) obj;
        if (maybe != null) {
            return b.f.a.c.e.d.a.b_2.e(ContentManager.repositoryOf(this.this$0).config().tip((String) maybe.get(), this.$amount));
        }
        d.c.b.j.a("it");
        throw null;
    }
}
