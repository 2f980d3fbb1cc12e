package app.network;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

/**
 * Turns a Google sign-up response into its body text, read with string().
 */
public final class SignUpGoogleMapper<T, R> implements Function<T, R> {
  public static final SignUpGoogleMapper INSTANCE = new SignUpGoogleMapper();

  @Override
  public final Object apply(Object obj) {
    // A null response always ends in an exception, and any failure from string() is rethrown with its
    // original type.
    try {
      ResponseBody s = (ResponseBody) obj;
      if (s != null) {
        return s.string();
      }
      Intrinsics.checkParameterIsNotNull(s, "it");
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
