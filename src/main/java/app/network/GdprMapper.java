/*
 * RxJava mapper that discards a GDPR-consent response body and emits Unit, so setGdprCompliance
 * reports only that the call finished.
 */
package app.network;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class GdprMapper<T, R> implements Function<T, R> {
  public static final GdprMapper INSTANCE = new GdprMapper();

  @Override
  public final Object apply(Object obj) {
    // Any non-null response becomes Unit.INSTANCE and its content is ignored.
    if (((ResponseBody) obj) != null) {
      return Unit.INSTANCE;
    }
    Intrinsics.checkParameterIsNotNull(obj, "it");
    throw null;
  }
}
