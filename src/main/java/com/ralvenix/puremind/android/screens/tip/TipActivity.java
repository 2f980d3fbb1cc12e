/*
 * Shows one tip in a TipFragment, chosen by the int id passed in the intent. The presenter is a
 * MainPresenter whose startPending flag is read from the "TipActivity.adsEnabled" extra. The
 * screen reports itself as TIP_DETAILS.
 */
package com.ralvenix.puremind.android.screens.tip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.context.AppContextHolder;
import app.ui.Screen;
import app.disturb.gdpr.DisturbingListener;
import app.disturb.gdpr.MainPresenter;
import app.tip.TipFragment;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;

public final class TipActivity extends BaseDisturbingActivity<DisturbingListener> {

    /**
     * Only the id is put here; adsEnabled is not set, so intents built this way leave startPending
     * at its default of true.
     */
    public static final Intent newIntent(Context packageContext, int id) {
        Intent putExtra = new Intent(packageContext, TipActivity.class).putExtra("TipActivity.id", id);
        return putExtra;
    }

    @Override
    public DisturbingListener createPresenter() {
        MainPresenter mainPresenter = new MainPresenter(this, new AppContextHolder());
        // A missing extra counts as true.
        boolean booleanExtra = getIntent().getBooleanExtra("TipActivity.adsEnabled", true);
        mainPresenter.startPending = booleanExtra;
        return mainPresenter;
    }

    @Override
    public Screen getScreen() {
        return Screen.TIP_DETAILS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A null intent or an absent id both give tip id 0.
            Extensions.replaceFragment(this, R.id.content, TipFragment.Companion.newInstance(intent != null ? intent.getIntExtra("TipActivity.id", 0) : 0), false, (String) null);
        }
    }
}
