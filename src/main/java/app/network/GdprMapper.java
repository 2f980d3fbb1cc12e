package app.network;

import e.S;

public final class GdprMapper<T, R> implements c.b.d.c_2<T, R> {
  public static final GdprMapper INSTANCE = new GdprMapper();

  @Override
  public final Object apply(Object obj) {
    // Any non-null response becomes d.n.a and its content is ignored.
    if (((S) obj) != null) {
      return d.n.a;
    }
    d.c.b.j.a("it");
    throw null;
  }
}
