/*
 * Runs a translucent full-screen purchase screen and ends as soon as the purchase resolves.
 * createIntent puts a PurchaseConfig in the intent. onCreate reads it back and, when connected and
 * the config has an alias, creates a BillingManager with a PurchaseLauncher listener and starts
 * its client connection; when offline it shows a connection-lost alert. Outcomes handed to
 * postOnMainThread are posted to AdEventBus and then either finish the screen or show an error
 * alert. Every dialog button and cancel finishes the activity, and onDestroy disposes the
 * manager's subscriptions and ends its connection.
 */
package com.ralvenix.puremind.android.screens.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.view.ids.ViewIds;
import app.account.ThemeColor;
import app.account.ThemeStyleMap;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.billing.flow.AdEvent;
import app.billing.flow.BillingManager;
import app.core.context.AdEventBus;
import app.core.context.DrawableResolver;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import ads.interstitial.InterstitialManager;
import app.billing.purchase.PurchaseLauncher;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dialogs.AlertDialogFragment;
import com.ralvenix.puremind.android.screens.ThemedActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class BillingActivity extends ThemedActivity implements AlertDialogFragment.ButtonListener {

    /**
     * Stays null when offline, when the config is missing, or when its alias is null; onDestroy
     * checks for null before cleaning up.
     */
    public BillingManager purchaseController;
    public HashMap viewCache;
    public final ConnectivityStatus flowState = new ConnectivityStatus();
    public final DrawableResolver eventSink = new DrawableResolver();
    /**
     * Built in the constructor from eventSink, which field initializers have already set by then.
     */
    public final AlertPropertyMaker purchaseTracker;

    /**
     * The extra key used here must match the one onCreate reads; a null context or config throws
     * NullPointerException.
     */
    public static final Intent createIntent(Context context, PurchaseConfig config) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        if (config == null) {
            Intrinsics.checkNotNullParameter(config, "config");
        }

        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("com.ralvenix.puremind.android.ALIAS", config);
        return intent;
    }

    /**
     * Static wrappers that only forward to the instance methods, for callers that hold the
     * activity as an argument.
     */
    public static final void access$hideProgress(BillingActivity activity) {
        activity.hideProgress();
    }

    public static final void access$postOnMainThread(BillingActivity activity, AdEvent event) {
        activity.postOnMainThread(event);
    }

    public static final void access$trackPurchase(BillingActivity activity, PurchaseConfig config) {
        activity.trackPurchase(config);
    }

    public static final void access$showProgress(BillingActivity activity) {
        activity.showProgress();
    }

    @Override
    public int getThemeStyle() {
        // Maps the user's theme resource to a ThemeColor; a null result, or a color not listed
        // here, falls back to the default translucent style.
        ThemeColor themeColor = ThemeStyleMap.colorFor(Integer.valueOf(getThemeInteractor().themeResIdForUser()));
        if (themeColor != null) {
            switch (themeColor) {
                case BLUE:
                    return R.style.AppTheme_Blue_Translucent;
                case GREEN:
                    return R.style.AppTheme_Green_Translucent;
                case MORE:
                    return R.style.AppTheme_More_Translucent;
                case ORANGE:
                    return R.style.AppTheme_Orange_Translucent;
                case RED:
                    return R.style.AppTheme_Red_Translucent;
                case VIOLET:
                    return R.style.AppTheme_Violet_Translucent;
            }
        }

        return R.style.AppTheme_Default_Translucent;
    }

    public final void hideProgress() {
        // Uses the cached lookup; the layout must contain the progress view, or the check throws.
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) this.findCachedView(ViewIds.progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
        progressBar.setVisibility(View.GONE);
    }

    public final void showProgress() {
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) this.findCachedView(ViewIds.progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Posts every event to AdEventBus before deciding anything, so subscribers see successes and
     * failures alike.
     */
    public final void postOnMainThread(AdEvent event) {
        AdEventBus eventBus = AdEventBus.INSTANCE;

        AdEventBus.post(event);
        Boolean isSuccess = event.isSuccess();
        Boolean isCanceled;
        if (isSuccess) {
            this.finish();
            // After a success, open activities are also finished through InterstitialManager, not
            // just this screen.
            InterstitialManager interstitialManager = InterstitialManager.INSTANCE;
            InterstitialManager.finishOpenActivities();
        } else {
            // For example, FAILED_STORE or CANCELED finishes quietly with no dialog, while any
            // other failure state shows the default error alert.
            isSuccess = event.failedState == AdEvent.FailedState.FAILED_STORE || event.failedState == AdEvent.FailedState.CANCELED;
            if (isSuccess.booleanValue()) {
                isCanceled = isSuccess;
            } else {
                isCanceled = false;
            }

            if (isCanceled.booleanValue()) {
                this.finish();
            } else {
                AlertProperty property = this.purchaseTracker.makeDefaultError(true);
                this.showAlertDialog(property);
            }
        }
    }

    /**
     * Builds the AlertDialogFragment arguments: the title, the description, one OK button with id
     * 0, and a ListenerResolverImpl built from this activity. It then shows the dialog under the
     * property's tag and hides the progress bar.
     */
    public final void showAlertDialog(AlertProperty property) {
        AlertDialogFragment.ListenerResolverImpl config = new AlertDialogFragment.ListenerResolverImpl(this);
        if (property == null) {
            Intrinsics.checkNotNullParameter(property, "property");
        }
        AlertDialogFragment.ButtonProperty[] buttonArray = new AlertDialogFragment.ButtonProperty[]{new AlertDialogFragment.ButtonProperty(0, R.string.alert_ok_button)};
        ArrayList<AlertDialogFragment.ButtonProperty> buttons = CollectionsKt.arrayListOf(buttonArray);

        Bundle bundle = new Bundle();
        String title = property.title;
        // A null title or description throws NullPointerException before the dialog is built.
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
        }
        bundle.putString(AlertDialogFragment.TITLE_KEY, title);
        String description = property.description;
        if (description == null) {
            Intrinsics.checkNotNullParameter(description, "descriptionText");
        }
        bundle.putCharSequence(AlertDialogFragment.DESCRIPTION_KEY, description);
        bundle.putParcelableArrayList(AlertDialogFragment.BUTTONS_KEY, new ArrayList<>(buttons));
        boolean cancelable = property.cancelable;
        bundle.putBoolean(AlertDialogFragment.CANCELABLE_KEY, cancelable);
        // Both cancel settings take their value from property.cancelable.
        boolean canceledOnTouchOutside = property.cancelable;
        bundle.putBoolean(AlertDialogFragment.CANCELED_OUTSIDE_KEY, canceledOnTouchOutside);
        bundle.putSerializable(AlertDialogFragment.RESOLVER_KEY, config);
        AlertDialogFragment fragment = AlertDialogFragment.FACTORY.newInstance(bundle);
        this.showDialog(fragment, property.tag);
        this.hideProgress();
    }

    /**
     * Any button finishes the screen; the only button this class builds is OK.
     */
    @Override
    public void onButtonClicked(AlertDialogFragment.ButtonProperty buttonProperty) {
        if (buttonProperty == null) {
            Intrinsics.checkNotNullParameter(buttonProperty, "buttonProperty");
        }

        this.finish();
    }

    @Override
    public void onCancel() {
        this.finish();
    }

    /**
     * Logs a "BFB" monetization event whose parameters depend on the config subtype, and throws if
     * LoggerHolder.monetization was never set. For InAppPurchaseConfig("a", "p", "s") it logs
     * tracking_id=a, id=p and source=s. If any of the values is null, nothing is logged, and other
     * subtypes log nothing.
     */
    public final void trackPurchase(PurchaseConfig config) {
        EventLogger monetization;
        if (config instanceof MopubPurchaseConfig) {
            monetization = LoggerHolder.monetization;
            if (monetization == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monetization");
            }
            MopubPurchaseConfig mopubConfig = (MopubPurchaseConfig) config;
            String adId = mopubConfig.getBanId();
            String placement = mopubConfig.getPlacement();
            if (adId != null && placement != null) {
                Pair[] eventParams = new Pair[]{new Pair<>("id", adId), new Pair<>("source", placement)};
                monetization.logEvent("BFB", eventParams);
            }
        } else if (config instanceof InAppPurchaseConfig) {
            monetization = LoggerHolder.monetization;
            if (monetization == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monetization");
            }
            String productTrackingId = config.getAlias();
            InAppPurchaseConfig inAppConfig = (InAppPurchaseConfig) config;
            String productId = inAppConfig.getId();
            String traffic = inAppConfig.getSource();
            if (productTrackingId != null && productId != null && traffic != null) {
                Pair[] inAppParams = new Pair[]{new Pair<>("tracking_id", productTrackingId), new Pair<>("id", productId), new Pair<>("source", traffic)};
                monetization.logEvent("BFB", inAppParams);
            }
        }

    }

    /**
     * Every exit, including those from dialogs and purchase results, uses the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Caches views by id in a map created on first use; a missing view caches null and is looked
     * up again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the fade transition before super.onCreate, matching the transition that finish
        // uses.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // Fullscreen
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_billing);
        // The config is only read when connected; otherwise the connection-lost alert is shown and
        // its button finishes the screen.
        if (this.flowState.isConnected()) {
            Intent intent = this.getIntent();
            PurchaseConfig config;
            if (intent != null) {
                config = (PurchaseConfig) intent.getParcelableExtra("com.ralvenix.puremind.android.ALIAS");
            } else {
                config = null;
            }

            PurchaseConfig param = config instanceof PurchaseConfig ? config : null;
            if (param != null) {
                String alias = param.getAlias();
                // With no alias, no manager is created and onCreate does nothing further.
                if (alias != null) {
                    BillingManager controller = new BillingManager(this, alias);
                    // The listener is attached before startConnection, so it is already set when
                    // the connection starts.
                    controller.listener = new PurchaseLauncher(this, param);
                    controller.getClient().startConnection();
                    // Kept only so that onDestroy can release it.
                    this.purchaseController = controller;
                }
            }
        } else {
            AlertProperty property = this.purchaseTracker.makeConnectionLost(true);
            this.showAlertDialog(property);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager controller = this.purchaseController;
        if (controller != null) {
            // Disposes the manager's subscriptions before ending the client connection.
            controller.disposables.dispose();
            controller.getClient().endConnection();
        }

    }

    public BillingActivity() {
        this.purchaseTracker = new AlertPropertyMaker(this.eventSink);
    }
}
