/*
 * Base activity for main screens that shows rate-the-app, reminder and Google Fit prompts and ad
 * placements on behalf of a lazily created presenter. The presenter calls back through the
 * MainView methods, and the activity turns those calls into tagged dialogs, a store intent and
 * AdsPlacementManager calls. User answers and activity results are then passed back to the
 * presenter. The placement manager exists only from onCreate to onDestroy, and the loading-state
 * observer is registered only between onStart and onStop. Most callbacks cast the presenter to
 * MainPresenter, so the lazy value must be one or those calls throw ClassCastException.
 */
package com.ralvenix.puremind.android.screens.disturb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.account.ReminderManager;
import app.account.UsageStatIntervalSetter;
import app.dialog.GoogleFitDialogFragment;
import app.dialog.RateDialog;
import app.dialog.ReminderDialog;
import app.fit.FitManager;
import app.ui.Screen;
import ads.interstitial.AdsPlacementManager;
import app.disturb.gdpr.DisturbingListener;
import app.disturb.gdpr.BaseDisturbingActivityTagProvider;
import app.disturb.gdpr.DisturbingStateObserver;
import app.disturb.gdpr.DisturbingViewModelProvider;
import app.disturb.gdpr.MainPresenter;
import app.disturb.gdpr.MainView;
import app.core.context.LoadingStartNotifier;

import app.util.Themes;
import kotlin.LazyKt;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.UsageStat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

public abstract class BaseDisturbingActivity<T extends DisturbingListener> extends BaseGdprWatcherActivity implements MainView, GoogleFitDialogFragment.GoogleFitListener, RateDialog.Listener, ReminderDialog.Listener {
    /**
     * Kotlin reflection metadata for the delegated presenter property. The static block below
     * fills it once with a single entry.
     */
    public static final KProperty[] $$delegatedProperties;
    private static final String TAG_GOOGLE_FIT = "BaseDisturbingActivity.TAG_GOOGLE_FIT";
    private static final String TAG_RATE_THE_APP = "BaseDisturbingActivity.TAG_RATE_THE_APP";
    private static final String TAG_REMINDERS = "BaseDisturbingActivity.TAG_REMINDERS";
    /**
     * Set in onCreate and nulled in onDestroy. The placement methods check it for null, so calls
     * outside that window do nothing.
     */
    public AdsPlacementManager placementHelper;
    public final Function0<String> tagProvider = new BaseDisturbingActivityTagProvider(this);
    /**
     * Holds the presenter, which is built on first access through getPresenter; onCreate makes
     * that first access.
     */
    public final Lazy disturbingPresenter$delegate = LazyKt.lazy(new DisturbingViewModelProvider(this));
    /**
     * Added in onStart and removed in onStop, so loading-state updates reach this activity only
     * while it is started.
     */
    public final Observer<Integer> stateObserver = new DisturbingStateObserver<>(this);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseDisturbingActivity.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/disturb/DisturbingPresenter;");
        Reflection.property1(propertyReference);
        properties[0] = propertyReference;
        $$delegatedProperties = properties;
    }

    /**
     * Ignores the observed value and passes the current screen and the pending-dialog flag to the
     * presenter's onScreenChanged.
     */
    public static final void handleStateChange(BaseDisturbingActivity activity, Integer value) {
        DisturbingListener presenter = activity.getPresenter();
        Screen screen = activity.getScreen();
        boolean hasPendingDialog = activity.hasPendingDialog();
        ((MainPresenter) presenter).onScreenChanged(screen, hasPendingDialog);
    }

    /**
     * True when isTagPresent reports any one of the three prompt tags. The same flag goes to the
     * presenter on screen changes, on return to the foreground and on Google Fit checks.
     */
    public final boolean hasPendingDialog() {
        return isTagPresent(TAG_RATE_THE_APP) || isTagPresent(TAG_REMINDERS) || isTagPresent(TAG_GOOGLE_FIT);
    }

    public final T getPresenter() {
        Lazy lazy = this.disturbingPresenter$delegate;
        return (T) lazy.getValue();
    }

    public abstract T createPresenter();

    @Override
    public void displayPlacement(String str) {
        // A non-null placement goes to the presenter's onFailed, and a null one throws through the
        // Kotlin parameter check; displayPlacements below does the same with onFailedList.
        if (str != null) {
            getPresenter().onFailed(str);
            return;
        }
        Intrinsics.checkNotNullParameter(str, "placement");
        throw null;
    }

    @Override
    public void displayPlacements(String[] strArr) {
        if (strArr != null) {
            getPresenter().onFailedList(strArr);
            return;
        }
        Intrinsics.checkNotNullParameter(strArr, "placements");
        throw null;
    }

    public abstract Screen getScreen();

    @Override
    public void onGoogleFitDeclined() {
        ((MainPresenter) getPresenter()).onGoogleFitResult(true);
    }

    @Override
    public void onReminderDismissed() {
        T presenter = getPresenter();
        Screen screen = getScreen();
        MainPresenter mainPresenter = (MainPresenter) presenter;
        // A null screen throws. Otherwise, if the user record holds a reminder usage stat, that
        // stat is rewritten through changeObject with a UsageStatIntervalSetter built from it;
        // when there is no stat, nothing changes.
        if (screen != null) {
            ReminderManager reminderManager = mainPresenter.reminderHelper;
            UsageStat stat = reminderManager.repository.user().reminderUsageStat();
            if (stat != null) {
                reminderManager.repository.user().changeObject(stat, new UsageStatIntervalSetter(stat));
            }
            return;
        }
        Intrinsics.checkNotNullParameter(screen, "screen");
        throw null;
    }

    @Override
    public void onReturnedToForeground() {
        T presenter = getPresenter();
        Screen screen = getScreen();
        boolean hasPendingDialog = hasPendingDialog();
        ((MainPresenter) presenter).onScreenDisplayed(screen, hasPendingDialog);
    }

    @Override
    public void onReminderConfirmed() {
        T presenter = getPresenter();
        Screen screen = getScreen();
        ((MainPresenter) presenter).onOpenReminders(screen);
    }

    @Override
    public void connectGoogleFit() {
        ((MainPresenter) getPresenter()).onStop();
        // The presenter's onStop runs before the permission request. Request code 200 is the one
        // onActivityResult matches. A true return reports the connection at once with true,
        // whereas the activity-result path reports it with false.
        if (FitManager.instance.requestFitPermissions(this, 200)) {
            ((MainPresenter) getPresenter()).onGoogleFitConnected(true);
        }
    }

    @Override
    public void showGoogleFitPrompt() {
        showDialog(GoogleFitDialogFragment.newInstance(new GoogleFitDialogFragment.GoogleFitResolver(this)), TAG_GOOGLE_FIT);
    }

    @Override
    public void showPlacement(String str) {
        if (str != null) {
            AdsPlacementManager adsPlacementManager = this.placementHelper;
            if (adsPlacementManager != null) {
                // Before onCreate or after onDestroy there is no manager, so the placement is
                // dropped without error.
                adsPlacementManager.activatePlacement(str);
            }
        } else {
            Intrinsics.checkNotNullParameter(str, "placement");
            throw null;
        }
    }

    @Override
    public void showPlacements(String[] strArr) {
        if (strArr != null) {
            AdsPlacementManager adsPlacementManager = this.placementHelper;
            if (adsPlacementManager != null) {
                adsPlacementManager.loadPlacements(strArr);
            }
        } else {
            Intrinsics.checkNotNullParameter(strArr, "placements");
            throw null;
        }
    }

    @Override
    public final void showRateTheAppPrompt() {
        // The tag check stops a second rate dialog from opening over one that is already shown.
        // The dialog image comes from the current theme's rate_image attribute.
        if (!isTagPresent(TAG_RATE_THE_APP)) {
            int d2 = Themes.themeResId(this, R.attr.rate_image);
            showDialog(RateDialog.newInstance(d2, new RateDialog.ListenerHolder(this)), TAG_RATE_THE_APP);
        }
    }

    @Override
    public void showRatePrompt() {
        // Opens this package's store page. If no installed app handles the market scheme,
        // startActivity throws ActivityNotFoundException and a short toast is shown instead.
        Uri parse = Uri.parse("market://details?id=" + getPackageName());
        try {
            startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, R.string.rta_market_open_error, 0).show();
        }
    }

    @Override
    public void showReminderPrompt() {
        if (!isTagPresent(TAG_REMINDERS)) {
            showDialog(ReminderDialog.newInstance(new ReminderDialog.ListenerHolder(this)), TAG_REMINDERS);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The super call runs first. Request code 45, matched either directly or after
        // toUnsignedShort, triggers a Google Fit check that receives the pending-dialog flag.
        super.onActivityResult(i, i2, intent);
        // 200 is the Google Fit permission request
        if (i == 200) {
            // -1 is Activity.RESULT_OK. Success reports the connection with false, and any other
            // result calls onGoogleFitResult with false, whereas onGoogleFitDeclined passes true.
            if (i2 == -1) {
                ((MainPresenter) getPresenter()).onGoogleFitConnected(false);
            } else {
                ((MainPresenter) getPresenter()).onGoogleFitResult(false);
            }
        } else if (i == 45 || toUnsignedShort(i) == 45) {
            ((MainPresenter) getPresenter()).checkGoogleFit(hasPendingDialog());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs first, so the GDPR watcher presenter already exists. Then the
        // placement manager is created, and getPresenter forces the lazy presenter into being
        // before onCompleted is sent.
        super.onCreate(bundle);
        this.placementHelper = new AdsPlacementManager(this);
        getPresenter().onCompleted();
    }

    @Override
    public void onDestroy() {
        // The presenter is told to destroy before the placement manager is released and cleared,
        // so later placement calls find null and do nothing.
        super.onDestroy();
        ((MainPresenter) getPresenter()).onDestroy();
        AdsPlacementManager adsPlacementManager = this.placementHelper;
        if (adsPlacementManager != null) {
            adsPlacementManager.release();
        }
        this.placementHelper = null;
    }

    @Override
    public final void onRateLater() {
        ((MainPresenter) getPresenter()).rateTheAppHelper.updateRateTheAppInterval(true);
    }

    @Override
    public final void onRateRequested() {
        ((MainPresenter) getPresenter()).onRateTheApp();
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingStartNotifier.addObserver(this.stateObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingStartNotifier.removeObserver(this.stateObserver);
    }
}
