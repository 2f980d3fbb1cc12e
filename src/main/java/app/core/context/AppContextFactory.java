package app.core.context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextFactory extends Lambda<ContextProvider>
        implements Function0<ContextProvider> {

  public static final AppContextFactory INSTANCE = new AppContextFactory();

  public AppContextFactory() {
    super(0);
  }

  /**
   * Each call gives a new ContextProvider, but all share the one static context.
   */
  public final ContextProvider invoke() {
    return new ContextProvider();
  }
}
