/*
 * Handles a tap on one card's action button. It passes that card's package name to
 * MoreAppsFragment.openApp, using the listener the adapter holds at the moment of the tap.
 */
package app.moreapps;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final AppInfo app;

    public AppClickListener(AppsAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not bind time, so a listener set on the adapter
        // later still applies. With none set, the tap does nothing.
        AppActionListener listener = this.adapter.clickListener;
        if (listener != null) {
            String packageName = this.app.packageName;
            // The fragment that opens the app comes from the FragmentActionListener's fragment
            // field.
            FragmentActionListener fragmentListener = (FragmentActionListener) listener;
            if (packageName == null) {
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                throw null;
            }
            MoreAppsFragment.openApp(fragmentListener.fragment, packageName);
        }
    }
}
