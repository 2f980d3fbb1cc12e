/*
 * Holds the HTTP host and scheme read from string resources at construction. Both stay fixed
 * afterwards, so a later language or context change does not reread them.
 */
package app.core.context;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServerConfig {

  public final String host;
  public final String scheme;
  public final AppContextHolder contextHolder;

  /**
   * Reads host and scheme from string resources once; throws if AppContextHolder has no context
   * yet.
   */
  public ServerConfig() {
    this.contextHolder = new AppContextHolder();
    // Both reads use the same holder, so both strings come from whichever context was set when
    // this object was built.
    String host2 = this.contextHolder.getContext().getString(R.string.http_url_host);
    Intrinsics.checkExpressionValueIsNotNull(host2, "contextProvider.context.…g(R.string.http_url_host)");
    this.host = host2;
    String scheme2 = this.contextHolder.getContext().getString(R.string.http_url_scheme);
    Intrinsics.checkExpressionValueIsNotNull(scheme2, "contextProvider.context.…R.string.http_url_scheme)");
    this.scheme = scheme2;
  }
}
