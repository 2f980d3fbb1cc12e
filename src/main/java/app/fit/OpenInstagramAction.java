package app.fit;

import android.content.Context;

/**
 * A no-argument action that hands the stored context and the Instagram package name to
 * b.f.a.c.e.d.a.b_2.b, then returns d.n.a.
 */
public final class OpenInstagramAction extends d.c.b.k implements d.c.a.a_2 {
    public final Context appContext;

    public OpenInstagramAction(Context context) {
        super(0);
        this.appContext = context;
    }

    @Override
    public Object invoke() {
        Context context = this.appContext;
        // A null appContext fails here, before the package name is used.
        d.c.b.j.a(context, "appContext");
        b.f.a.c.e.d.a.b_2.b(context, "com.instagram.android");
        return d.n.a;
    }
}
