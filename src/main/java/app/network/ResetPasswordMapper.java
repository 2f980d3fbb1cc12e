package app.network;

import e.S;

/**
 * Turns a reset-password response into its body text, read with s.m().
 */
public final class ResetPasswordMapper<T, R> implements c.b.d.c_2<T, R> {
  public static final ResetPasswordMapper INSTANCE = new ResetPasswordMapper();

  @Override
  public final Object apply(Object obj) {
    // Anything thrown here, including by s.m(), leaves through rethrowUnchecked unchanged, so
    // callers see the original exception type.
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
