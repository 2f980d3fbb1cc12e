/*
 * Shows the tips list in the shared single-fragment layout, with a MainPresenter as the presenter
 * and TIPS_LIST as the screen.
 */
package com.ralvenix.puremind.android.screens.tipslist;

import android.os.Bundle;

import app.core.context.AppContextHolder;
import app.ui.Screen;
import app.disturb.gdpr.DisturbingListener;
import app.disturb.gdpr.MainPresenter;
import app.tips.list.TipsListFragment;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;

public final class TipsListActivity extends BaseDisturbingActivity<DisturbingListener> {

    @Override
    public DisturbingListener createPresenter() {
        return new MainPresenter(this, new AppContextHolder());
    }

    @Override
    public Screen getScreen() {
        return Screen.TIPS_LIST;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Only on first creation; after recreation the fragment manager restores the list
        // fragment, so it is not added twice.
        if (savedInstanceState == null) {
            Extensions.replaceFragment(this, R.id.content, TipsListFragment.factory.create(), false, (String) null);
        }
    }
}
