package com.ralvenix.puremind.android.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.MainTab;
import app.ui.Screen;
import app.ui.main.MainNavigationListener;
import app.ui.main.MainPagerAdapter;
import app.ui.main.MainPresenter;
import app.ui.main.MainTabMapping;
import app.ui.main.ScreenCallbacks;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;

/**
 * The main screen: the four tabs of MainPagerAdapter (For You, Meditations, Sounds, Profile) in a
 * pager that only the bottom navigation switches. Its presenter shows the start placements and the
 * prompts; the launch mode tells where the screen was opened from, and only a normal start shows
 * the app_start placement.
 */
public final class MainActivity extends BaseDisturbingActivity<MainPresenter> implements ScreenCallbacks {
    public static final String EXTRA_LAUNCH_MODE = "MainActivity.LAUNCH_MODE";
    private static final String STATE_TAB = "MainActivity.TAB";

    /**
     * Where the main screen was opened from.
     */
    public enum LaunchMode {
        /** The app's start, from the splash. */
        NORMAL,
        /** The end of the onboarding tutor or of the goal screen. */
        TUTOR,
        /** Beneath the playback a reminder notification opened. */
        REMINDER
    }

    public MainTab currentTab = MainTab.FOR_YOU;
    public ViewPager pager;

    public static final Intent newIntent(Context context, LaunchMode launchMode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_LAUNCH_MODE, launchMode.name());
        return intent;
    }

    public final LaunchMode getLaunchMode() {
        String name = getIntent().getStringExtra(EXTRA_LAUNCH_MODE);
        return name != null ? LaunchMode.valueOf(name) : LaunchMode.NORMAL;
    }

    @Override
    public MainPresenter createPresenter() {
        MainPresenter presenter = new MainPresenter(this);
        presenter.startPending = getLaunchMode() == LaunchMode.NORMAL;
        return presenter;
    }

    @Override
    public Screen getScreen() {
        switch (MainTabMapping.$SwitchMap$app$ui$MainTab[this.currentTab.ordinal()]) {
            case 1:
                return Screen.FOR_YOU;
            case 2:
                return Screen.MEDITATIONS;
            case 3:
                return Screen.SOUNDS;
            default:
                return Screen.PROFILE;
        }
    }

    /**
     * The navigation item of a tab; the tab's pager position is its case number less one.
     */
    public static int navigationItemId(MainTab tab) {
        switch (MainTabMapping.$SwitchMap$app$ui$MainTab[tab.ordinal()]) {
            case 1:
                return R.id.navigation_for_you;
            case 2:
                return R.id.navigation_meditations;
            case 3:
                return R.id.navigation_sounds;
            default:
                return R.id.navigation_profile;
        }
    }

    /**
     * Called by MainNavigationListener; true when the item is one of the tabs.
     */
    public final boolean onNavigationItemSelected(int itemId) {
        for (MainTab tab : MainTab.values()) {
            if (navigationItemId(tab) == itemId) {
                if (tab != this.currentTab) {
                    openTab(tab, false);
                }
                return true;
            }
        }
        return false;
    }

    public final void openTab(MainTab tab, boolean isStartScreen) {
        this.currentTab = tab;
        this.pager.setCurrentItem(MainTabMapping.$SwitchMap$app$ui$MainTab[tab.ordinal()] - 1, false);
        getPresenter().openScreen(getScreen(), isStartScreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.pager = findViewById(R.id.pager);
        this.pager.setOffscreenPageLimit(3);
        this.pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getSupportFragmentManager()));
        MainTab tab = MainTab.FOR_YOU;
        if (savedInstanceState != null) {
            tab = MainTab.valueOf(savedInstanceState.getString(STATE_TAB, tab.name()));
        }
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setSelectedItemId(navigationItemId(tab));
        navigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        openTab(tab, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TAB, this.currentTab.name());
    }
}
