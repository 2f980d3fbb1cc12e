package app.core.context;

public final class ConfigProviderImpl implements ConfigProvider2 {

  public static final ServerConfig config;

  static {
    // Built on class load, so AppContextHolder.setContext must have run first or this throws.
    config = new ServerConfig();
  }
}
