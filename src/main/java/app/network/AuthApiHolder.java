/*
 * Keeps one shared AuthApi, built during class initialization from a DefaultApiConfig and a new
 * AppInfoProvider.
 */
package app.network;

import app.core.context.AppInfoProvider;

public final class AuthApiHolder implements ApiProvider {
  public static final AuthApi authApi = new AuthApi(new DefaultApiConfig(), new AppInfoProvider());
}
