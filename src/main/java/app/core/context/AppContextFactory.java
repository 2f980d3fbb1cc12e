package app.core.context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextFactory extends Lambda<AppContextHolder>
        implements Function0<AppContextHolder> {

  public static final AppContextFactory INSTANCE = new AppContextFactory();

  public AppContextFactory() {
    super(0);
  }

  /**
   * Each call gives a new AppContextHolder, but all share the one static context.
   */
  public final AppContextHolder invoke() {
    return new AppContextHolder();
  }
}
