/*
 * Click handler that closes the Interstitial2ButtonsActivity it holds by calling the activity's
 * static closeActivity. The clicked view is not used.
 */
package ads.interstitial;

import android.view.View;

import com.ralvenix.puremind.android.screens.ads.Interstitial2ButtonsActivity;

public final class ButtonsCloseListener implements View.OnClickListener {
    public final Interstitial2ButtonsActivity activity;

    public ButtonsCloseListener(Interstitial2ButtonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Interstitial2ButtonsActivity.closeActivity(activity);
    }
}
