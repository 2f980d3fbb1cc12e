package com.ralvenix.puremind.android.screens;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.decoration.SnackbarHelper;
import app.fit.RemoteLog;
import app.ui.InvokeRunnable;
import app.ui.util.ObjectUtilsKt;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set true in onResume and false in onPause; isResumed reads it.
     */
    public boolean resumed;
    /**
     * True once the activity has paused for a reason other than a configuration change. It is kept
     * across recreation through the saved state and cleared when the window next gains focus.
     */
    public boolean wasPaused;
    /**
     * Tied to the thread that creates the activity. onDestroy drops everything still pending.
     */
    public final Handler handler = new Handler();

    /** @return true if activity is resumed, false otherwise */
    public final boolean isActivityResumed() {
        return resumed;
    }

    /**
     * Shows Snackbar with a specified message.
     * @param messageResId message resource id
     * @param parentView parent view
     * @param iconResId resource id of drawable to display
     * @return Snackbar helper object, or null if the activity is destroyed
     */
    public final SnackbarHelper showSnackbar(@StringRes int messageResId, View parentView, @DrawableRes Integer iconResId) {
        // Returns null instead of building a Snackbar on a destroyed activity, so callers must
        // check the result.
        if (isDestroyed()) {
            return null;
        }
        // With indefinite length the Snackbar stays shown until it is dismissed.
        Snackbar snackbar = Snackbar.make(parentView, messageResId, Snackbar.LENGTH_INDEFINITE);
        SnackbarHelper snackbarHelper = new SnackbarHelper(snackbar, messageResId, iconResId);
        snackbarHelper.snackbar.show();
        return snackbarHelper;
    }

    /**
     * Posts a function to run on the handler's thread.
     * @param kRun function to run
     */
    public final void postOnMainThread(Function0<Unit> kRun) {
        handler.post(new InvokeRunnable(kRun));
    }

    /**
     * Checks whether a fragment with a specified tag is present.
     * @param tag fragment tag
     * @return true if a fragment with a specified tag is present, false otherwise
     */
    public final boolean isTagPresent(String tag) {
        return hasFragment(tag);
    }

    /**
     * Sets a color of the status bar.
     * @param color color
     */
    public final void setStatusBarColor(@ColorInt int color) {
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * Sets whether to use light status bar.
     * @param use true to use light status bar, false - to use dark status bar
     */
    public final void setLightStatusBar(boolean use) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(use ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * Shows the dialog.
     * @param dialog dialog
     * @param tag tag of the dialog
     */
    public final boolean showDialog(DialogFragment dialog, String tag) {
        // Returns false without adding anything if this dialog instance is already showing or any
        // fragment already holds the tag.
        Dialog dlg = dialog.getDialog();
        if (dlg != null && dlg.isShowing()) {
            return false;
        }
        if (isTagPresent(tag)) {
            return false;
        }
        try {
            // A failed commit, such as one made after state was saved, is logged and reported as
            // false instead of thrown.
            getSupportFragmentManager().beginTransaction().add(dialog, tag).commit();
            return true;
        } catch (Exception e) {
            RemoteLog.Companion.logException(e);
            return false;
        }
    }

    /**
     * Shows the fragment.
     * @param fragment fragment
     * @param tag tag of the fragment
     * @param viewId id of the view to display fragment on
     * @param animate whether to animate fragment on display
     */
    public final boolean addFragment(Fragment fragment, String tag, @IdRes int viewId, boolean animate) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(viewId, fragment, tag)
                    .setTransition(animate ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN : FragmentTransaction.TRANSIT_NONE)
                    .commit();
            return true;
        } catch (Exception e) {
            RemoteLog.Companion.logException(e);
            return false;
        }
    }

    /**
     * Bit 8 in the mask marks animate as omitted, so it becomes false. A non-null last argument is
     * rejected.
     */
    public static boolean addFragment$default(BaseActivity baseActivity, Fragment fragment, String str, int i, boolean z, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showFragment");
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        return baseActivity.addFragment(fragment, str, i, z);
    }

    /**
     * Removes the fragment with a specified tag.
     * @param tag tag of the fragment
     */
    public final void removeFragment(String tag) {
        try {
            // A tag with no fragment does nothing, and failures are logged, not thrown.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        } catch (Exception e) {
            RemoteLog.Companion.logException(e);
        }
    }

    /** Called when application returns to the foreground */
    public void onReturnedToForeground() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag so a return to the foreground is still reported after the activity is
        // recreated.
        if (savedInstanceState != null) {
            wasPaused = savedInstanceState.getBoolean("BaseActivity.wasPaused", wasPaused);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every callback posted through postOnMainThread so none runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        // A pause caused by a configuration change does not set the flag. Once set, it stays set
        // until focus returns.
        wasPaused = wasPaused || !isChangingConfigurations();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("BaseActivity.wasPaused", wasPaused);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires once per pause. Clearing the flag first keeps later focus changes from firing it
        // again.
        if (hasFocus && wasPaused) {
            wasPaused = false;
            onReturnedToForeground();
        }
    }

    public final int toUnsignedShort(int numberAsInt) {
        // Keeps the low 16 bits. For example, -1 gives 65535 and 65536 gives 0.
        return 65535 & numberAsInt;
    }

    public final boolean hasFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Override
    public String toString() {
        return ObjectUtilsKt.simpleClassNameTag(this);
    }
}
