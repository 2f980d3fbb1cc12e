/*
 * Base for handlers of links on the app's own URL scheme, which is read once from a string
 * resource when the class loads.
 */
package app.deeplink;

import app.core.context.AppContextHolder;
import com.ralvenix.puremind.android.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppLinkHandler extends LinkHandler {
    public static final String appScheme = new AppContextHolder().getContext().getString(R.string.app_url_scheme);

    public AppLinkHandler() {
        super(appScheme);
        Intrinsics.checkNotNullExpressionValue((Object) appScheme, "APP_SCHEME");
    }
}
