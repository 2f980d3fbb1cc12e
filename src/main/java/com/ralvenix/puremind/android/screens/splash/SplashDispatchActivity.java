/*
 * Trampoline activity that forwards an intent stored in an extra and then always finishes. Only
 * intents that resolve to an activity inside this app's own package are started; anything else is
 * dropped silently.
 */
package com.ralvenix.puremind.android.screens.splash;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.ThemedActivity;

public final class SplashDispatchActivity extends ThemedActivity {

    public static final Intent newIntent(Context packageContext, Intent startIntent) {
        Intent addFlags;
        Intent intent = new Intent(packageContext, SplashDispatchActivity.class);
        // A null startIntent yields the bare intent; otherwise the extra is stored and putExtra
        // hands back that same intent.
        return (startIntent == null || (addFlags = intent.putExtra("SplashDispatchActivity.START_INTENT", startIntent)) == null) ? intent : addFlags;
    }

    @Override
    public int getThemeStyle() {
        return R.style.AppTheme_Splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent startIntent = (Intent) intent.getParcelableExtra("SplashDispatchActivity.START_INTENT");
        if (startIntent != null) {
            ComponentName component = startIntent.resolveActivity(getPackageManager());
            // An intent with no matching activity, or one resolving to another package, is not
            // started.
            if (component != null && getPackageName().equals(component.getPackageName())) {
                // Pinning the resolved component makes the start go to exactly the activity
                // checked above.
                startIntent.setComponent(component);
                startActivity(startIntent);
            }
        }
        finish();
    }
}
