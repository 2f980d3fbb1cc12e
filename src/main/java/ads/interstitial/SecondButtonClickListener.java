package ads.interstitial;

import android.view.View;

import com.ralvenix.puremind.android.screens.ads.Interstitial2ButtonsActivity;

public final class SecondButtonClickListener implements View.OnClickListener {
    public final Interstitial2ButtonsActivity activity;

    public SecondButtonClickListener(Interstitial2ButtonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Starts billing on every click, so repeated taps start it again each time.
        Interstitial2ButtonsActivity.startBilling(activity);
    }
}
