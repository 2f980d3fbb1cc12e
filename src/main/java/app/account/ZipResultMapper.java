package app.account;

public final class ZipResultMapper<T, R> implements c.b.d.c_2<Object[], R> {
    public static final ZipResultMapper INSTANCE = new ZipResultMapper<>();

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object[] objArr) {
        if (objArr != null) {
            return (R) d.n.a;
        }
        d.c.b.j.a("it");
        throw null;
    }
}
