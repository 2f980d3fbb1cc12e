/*
 * Base tutor screen: it shows IntroFragment, then SignUpFragment, then LoginFragment, all under
 * the "mainFlow" tag in the content container. Fragment callbacks switch the up action, its icon
 * and whether back is handled. goToStep marks the tutor completed in the user config and logs a
 * LOGIN event, then hands off to the subclass's onTutorFinished. The presenter is a
 * RepositoryHolder created in onCreate, and goToStep casts it back to that type.
 */
package com.ralvenix.puremind.android.screens.tutor;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.view.ids.ViewIds;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.tutor.BackPressRunnable;
import app.tutor.MarkTutorCompleted;
import app.tutor.NoOpClickListener;
import app.tutor.RepositoryHolder;
import app.tutor.ShowStepRunnable;
import app.tutor.TutorComponent;
import app.tutor.TutorNavigator;
import app.tutor.intro.IntroFragment;
import login.LoginFragment;
import app.signup.SignUpFragment;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.disturb.BaseGdprWatcherActivity;

import java.util.HashMap;

import kotlin.Pair;

public abstract class TutorActivity extends BaseGdprWatcherActivity implements TutorNavigator {
    public HashMap _$_findViewCache;
    public TutorComponent presenter;
    /**
     * Null until showLoginScreen or onIntroShown sets it; it is run by onSupportNavigateUp.
     */
    public Runnable upAction;
    /**
     * When false, onBackPressed ignores the key entirely; onIntroShown clears it and
     * showLoginScreen sets it again.
     */
    public boolean handlesBack = true;

    public abstract int getFlowType();

    public abstract boolean isFirstLaunch();

    public abstract void onTutorFinished();

    /**
     * Restores normal back handling and makes the up button act as back, shown with the back icon.
     */
    @Override
    public void showLoginScreen() {
        this.handlesBack = true;
        this.upAction = new BackPressRunnable(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_tutor_back);
        }
    }

    @Override
    public void showSignUpScreen() {
        // This step places LoginFragment in the flow.
        replaceFragment(LoginFragment.Companion.newInstance(), "mainFlow");
    }

    @Override
    public void showNextScreen() {
        FrameLayout frameLayout = (FrameLayout) findCachedView(ViewIds.loading);
        // 8 is View.GONE: it hides the loading overlay.
        frameLayout.setVisibility(8);
    }

    @Override
    public void showPreviousScreen() {
        FrameLayout frameLayout = (FrameLayout) findCachedView(ViewIds.loading);
        // 0 is View.VISIBLE: it shows the overlay, which blocks touches thanks to the no-op
        // listener set in onCreate.
        frameLayout.setVisibility(0);
    }

    /**
     * While the intro is up, back is swallowed and up runs ShowStepRunnable under a close icon.
     */
    @Override
    public void onIntroShown() {
        this.handlesBack = false;
        this.upAction = new ShowStepRunnable(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_tutor_close);
        }
    }

    @Override
    public void onIntroFinished() {
        replaceFragment(SignUpFragment.Companion.newInstance(), "mainFlow");
    }

    public void showStartFragment() {
        // isFirstLaunch comes from the subclass and lets the intro tell first launch from a later
        // one.
        replaceFragment(IntroFragment.Companion.newInstance(isFirstLaunch()), "mainFlow");
    }

    public final void replaceFragment(Fragment fragment, String str) {
        Extensions.replaceFragment(this, R.id.content, fragment, true, str);
    }

    @Override
    public void goToStep(int i) {
        TutorComponent tutorComponent = this.presenter;
        int flowType = getFlowType();
        RepositoryHolder repositoryHolder = (RepositoryHolder) tutorComponent;
        // The tutor is marked completed before logging, whatever value i has.
        repositoryHolder.repository.user().changeUserConfig(MarkTutorCompleted.INSTANCE);
        String source = flowType != 0 ? "profile" : "tutor";
        // Map the login provider index to its analytics name.
        String login = "unknown";
        // Values outside 0–2 log "unknown"; for example a FloatingTutorActivity call with i = 1
        // logs source "profile" and login "GOOGLE".
        if (i == 0) {
            login = "EMAIL";
        } else if (i == 1) {
            login = "GOOGLE";
        } else if (i == 2) {
            login = "FB";
        }
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        eventLogger.logEvent("LOGIN", new Pair<String, String>("source", source), new Pair<String, String>("login", login));
        // Subclasses decide where to go next: GoalActivity, or a plain finish.
        onTutorFinished();
    }

    /**
     * Lazily fills a per-activity map from view id to view. A null lookup is stored but still
     * reads as a miss, so it is looked up again next time.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onBackPressed() {
        if (this.handlesBack) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // With one entry left, popping would leave the content container empty, so the
            // activity finishes instead.
            if (supportFragmentManager.getBackStackEntryCount() == 1) {
                finish();
                return;
            }
            // The keyboard is hidden before popping so it doesn't stay over the previous step.
            Extensions.hideKeyboard(this);
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor);
        // goToStep relies on this exact type for its cast.
        this.presenter = new RepositoryHolder(getRepository());
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle((CharSequence) null);
        }
        ((FrameLayout) findCachedView(ViewIds.loading)).setOnClickListener(NoOpClickListener.INSTANCE);
        // Starts with the loading overlay hidden.
        showNextScreen();
        // After recreation the restored back stack already holds the current step.
        if (savedInstanceState == null) {
            showStartFragment();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Runnable runnable = this.upAction;
        // Before either handler has set the action, only the default up navigation runs.
        if (runnable != null) {
            runnable.run();
        }
        return super.onSupportNavigateUp();
    }
}
