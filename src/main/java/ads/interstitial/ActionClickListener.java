/*
 * Click handler for an Interstitial2ButtonsActivity button. It passes the button config's alias to
 * the activity's static selectPromotionOf.
 */
package ads.interstitial;

import android.view.View;

import com.ralvenix.puremind.android.screens.ads.Interstitial2ButtonsActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Interstitial2ButtonsActivity activity;
    public final Interstitial2ButtonsActivity.ButtonConfig config;

    public ActionClickListener(Interstitial2ButtonsActivity activity, Interstitial2ButtonsActivity.ButtonConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        // A click with no config, or with a config that has no alias, does nothing.
        if (config != null && config.alias != null) Interstitial2ButtonsActivity.selectPromotionOf(activity, config.alias);
    }
}
