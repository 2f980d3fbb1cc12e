package app.network;

import e.S;

/**
 * Turns a Google sign-up response into its body text, read with s.m().
 */
public final class SignUpGoogleMapper<T, R> implements c.b.d.c_2<T, R> {
  public static final SignUpGoogleMapper INSTANCE = new SignUpGoogleMapper();

  @Override
  public final Object apply(Object obj) {
    // A null response always ends in an exception, and any failure from s.m() is rethrown with its
    // original type.
    try {
      S s = (S) obj;
      if (s != null) {
        return s.m();
      }
      d.c.b.j.a("it");
      throw null;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  // Reading the body may throw a checked exception; pass it on without declaring it
  @SuppressWarnings("unchecked")
  private static <X extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws X {
    throw (X) throwable;
  }
}
