/*
 * Shows an interstitial offering two promotions as selectable buttons, fills their titles and
 * descriptions from live SKU prices, and starts billing for the selected one. onCreate reads the
 * placement and action from the launch intent and renders once with the current PriceStore prices.
 * It then registers pricesObserver so updatePrices can rerun on price changes until onDestroy
 * unregisters it. updatePrices fills both buttons through formatDescription and bindButton and, on
 * the first render, selects the first promotion. selectedAlias is the shared state that
 * selectPromotion highlights and startBilling reads, and onStart logs one shown event per
 * promotion alias.
 */
package com.ralvenix.puremind.android.screens.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.extensions.Extensions;

import app.view.ids.ViewIds;
import app.billing.flow.PriceStore;
import app.billing.flow.SkuPrice;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;

import ads.interstitial.ActionClickListener;
import ads.interstitial.ActivityMapObserver;
import ads.interstitial.ButtonsCloseListener;
import ads.interstitial.SecondButtonClickListener;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ads.Embedded2ButtonsInterstitialAction;
import com.ralvenix.puremind.android.screens.LocalizedActivity;
import com.ralvenix.puremind.android.screens.billing.BillingActivity;
import com.ralvenix.puremind.android.screens.billing.InAppPurchaseConfig;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Interstitial2ButtonsActivity extends LocalizedActivity {
    /**
     * Read from the intent in onCreate. It is null when the extra is missing or of another type,
     * and then every lookup through it yields null aliases and texts.
     */
    public Embedded2ButtonsInterstitialAction action;
    /**
     * Source label from the intent, sent with both analytics events. startBilling does nothing
     * while it is null.
     */
    public String placement;
    /**
     * Alias of the highlighted promotion. It stays null until updatePrices picks the first alias
     * or selectPromotion changes it.
     */
    public String selectedAlias;
    /**
     * Registered with PriceStore in onCreate and removed in onDestroy.
     */
    public final Observer<Map<String, SkuPrice>> pricesObserver = new ActivityMapObserver<>(this);
    /**
     * Created lazily by getCachedView and keyed by view id.
     */
    public HashMap viewCache;

    /**
     * Alias and texts handed to one button. Any field may be null, and a null description hides
     * the description view.
     */
    public static final class ButtonConfig {
        public final String alias;
        public final String description;
        public final String title;

        public ButtonConfig(String alias, String title, String description) {
            this.alias = alias;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Fills the %FULL_PRICE% and %DISCOUNT% placeholders of a promotion text, using first for the
     * price and comparing it against second for the discount. It returns null for null text, and
     * each placeholder falls back to "..." when its data is missing.
     */
    public final String formatDescription(String text, SkuPrice first, SkuPrice second) {
        if (text == null) {
            return null;
        }
        String fullPrice = first != null ? first.getText() : null;
        String discountText = "...";
        String withPrice = kotlin.text.StringsKt.replace(text, "%FULL_PRICE%", fullPrice == null ? "..." : fullPrice, false);
        if (withPrice != null) {
            // The discount is computed only when both prices have a positive period and positive
            // micros, which also keeps the divisor nonzero.
            if (!(first == null || second == null || first.periodMonths <= 0 || first.micros <= 0 || second.periodMonths <= 0 || second.micros <= 0)) {
                // Percentage saved per month on the first offer compared to the second one
                long discount = 100 - (((((long) 100) * first.micros) * ((long) second.periodMonths)) / (((long) first.periodMonths) * second.micros));
                // Example: first at 30,000,000 micros for 12 months and second at 5,000,000 for 1
                // month gives 100 - 3,000,000,000 / 60,000,000 = 50. Integer division truncates,
                // and a zero or negative result, where first is no cheaper per month, keeps "...".
                if (discount > 0) discountText = String.valueOf(discount);
            }
            return kotlin.text.StringsKt.replace(withPrice, "%DISCOUNT%", discountText, false);
        }
        return null;
    }

    /**
     * Sets the title, shows or hides the description, and attaches a click listener carrying
     * config, so the listener holds the alias and texts from the latest price update.
     */
    public final void bindButton(TextView button, TextView title, TextView descr, ButtonConfig config) {
        title.setText(config != null ? config.title : null);
        if ((config != null ? config.description : null) == null) {
            // 8 is View.GONE, so a missing description takes no space; the 0 below is
            // View.VISIBLE.
            descr.setVisibility(8);
        } else {
            descr.setText(config.description);
            descr.setVisibility(0);
        }
        button.setOnClickListener(new ActionClickListener(this, config));
    }

    /**
     * A selected button gets the white background and a radio icon at its end. An unselected one
     * gets the secondary background and no compound drawables.
     */
    public final void setButtonSelected(TextView button, boolean selected) {
        if (selected) {
            button.setBackgroundResource(R.drawable.btn_white);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.interstitial_ic_radio, 0);
        } else {
            button.setBackgroundResource(R.drawable.btn_secondary);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Selecting the alias that is already selected is ignored. The first button is highlighted
     * only when the alias equals the first promotion's alias; any other alias, null included,
     * highlights the second button.
     */
    public final void selectPromotion(String alias) {
        if (!Intrinsics.areEqual(selectedAlias, alias)) {
            selectedAlias = alias;
            if (Intrinsics.areEqual(selectedAlias, action != null && action.getFirstPromotion() != null ? action.getFirstPromotion().getAlias() : null)) {
                TextView btn1 = (TextView) getCachedView(ViewIds.btn1);
                Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
                setButtonSelected(btn1, true);
                TextView btn2 = (TextView) getCachedView(ViewIds.btn2);
                Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
                setButtonSelected(btn2, false);
            } else {
                TextView btn1 = (TextView) getCachedView(ViewIds.btn1);
                Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
                setButtonSelected(btn1, false);
                TextView btn2 = (TextView) getCachedView(ViewIds.btn2);
                Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
                setButtonSelected(btn2, true);
            }
        }
    }

    /**
     * Logs an "SH" event for one promotion alias with the creative id and placement. Nothing is
     * logged when trackingId or placement is null.
     */
    public final void trackShown(String trackingId) {
        // String.valueOf turns a missing creative id into the text "null", so id is never null
        // here.
        String id = String.valueOf(action != null ? action.getCreativeId() : null);
        // Throws if the monetization logger has not been set yet.
        EventLogger secondaryLogger = LoggerHolder.monetization;
        if (secondaryLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monetization");
            throw null;
        }
        String placement = this.placement;
        if (secondaryLogger == null) {
            Intrinsics.checkNotNullParameter(secondaryLogger, "logger");
            throw null;
        }
        if (!(trackingId == null || id == null || placement == null)) {
            secondaryLogger.logEvent("SH", new Pair<>("tracking_id", trackingId), new Pair<>("id", id), new Pair<>("source", placement));
        }
    }

    /**
     * Caches the findViewById result per id. A null lookup is stored, but because get then returns
     * null, it is looked up again on the next call.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Recomputes both buttons from the given price map, which is keyed by promotion alias. A null
     * map or a missing entry leaves that price null, so its placeholders show "...". The second
     * button passes its prices in swapped order, so its discount compares second against first.
     */
    public final void updatePrices(Map<String, SkuPrice> prices) {
        String firstAlias = action != null && action.getFirstPromotion() != null ? action.getFirstPromotion().getAlias() : null;
        SkuPrice firstPrice = firstAlias != null && prices != null ? prices.get(firstAlias) : null;
        String secondAlias = action != null && action.getSecondPromotion() != null ? action.getSecondPromotion().getAlias() : null;
        SkuPrice secondPrice = secondAlias != null && prices != null ? prices.get(secondAlias) : null;
        String firstTitle = formatDescription(action != null && action.getFirstPromotion() != null ? action.getFirstPromotion().getTitle() : null, firstPrice, secondPrice);
        String firstDescription = formatDescription(action != null && action.getFirstPromotion() != null ? action.getFirstPromotion().getDescription() : null, firstPrice, secondPrice);
        String secondTitle = formatDescription(action != null && action.getSecondPromotion() != null ? action.getSecondPromotion().getTitle() : null, secondPrice, firstPrice);
        String secondDescription = formatDescription(action != null && action.getSecondPromotion() != null ? action.getSecondPromotion().getDescription() : null, secondPrice, firstPrice);
        TextView btn1 = (TextView) getCachedView(ViewIds.btn1);
        Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
        TextView btn1Title = (TextView) getCachedView(ViewIds.btn1Title);
        Intrinsics.checkExpressionValueIsNotNull(btn1Title, "btn1Title");
        TextView btn1Descr = (TextView) getCachedView(ViewIds.btn1Descr);
        Intrinsics.checkExpressionValueIsNotNull(btn1Descr, "btn1Descr");
        bindButton(btn1, btn1Title, btn1Descr, new ButtonConfig(firstAlias, firstTitle, firstDescription));
        TextView btn2 = (TextView) getCachedView(ViewIds.btn2);
        Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
        TextView btn2Title = (TextView) getCachedView(ViewIds.btn2Title);
        Intrinsics.checkExpressionValueIsNotNull(btn2Title, "btn2Title");
        TextView btn2Descr = (TextView) getCachedView(ViewIds.btn2Descr);
        Intrinsics.checkExpressionValueIsNotNull(btn2Descr, "btn2Descr");
        bindButton(btn2, btn2Title, btn2Descr, new ButtonConfig(secondAlias, secondTitle, secondDescription));
        // Defaults the selection to the first promotion only while nothing is selected, so later
        // price updates keep the current choice.
        if (selectedAlias == null && firstAlias != null) {
            selectPromotion(firstAlias);
        }
        ((TextView) getCachedView(ViewIds.btnStart)).setOnClickListener(new SecondButtonClickListener(this));
    }

    /**
     * Builds the launch intent. All three arguments are required and a null one throws, and the
     * extra keys must match the ones onCreate reads.
     */
    public static final Intent createIntent(Context packageContext, String placement, Embedded2ButtonsInterstitialAction action) {
        if (packageContext == null) {
            Intrinsics.checkNotNullParameter(packageContext, "packageContext");
            throw null;
        } else if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        } else if (action != null) {
            return new Intent(packageContext, Interstitial2ButtonsActivity.class).putExtra("Interstitial2ButtonsActivity.ACTION", action).putExtra("Interstitial2ButtonsActivity.PLACEMENT", placement);
        } else {
            Intrinsics.checkNotNullParameter(action, "action");
            throw null;
        }
    }

    /**
     * Static wrapper taking the activity as receiver; this one finishes it.
     */
    public static final void closeActivity(Interstitial2ButtonsActivity receiver) {
        receiver.finish();
    }

    public static final void selectPromotionOf(Interstitial2ButtonsActivity receiver, String alias) {
        receiver.selectPromotion(alias);
    }

    /**
     * Does nothing until both a placement and a selected alias exist. Otherwise it logs a "CLC"
     * event, then opens BillingActivity configured with the selected alias, creative id and
     * placement.
     */
    public static final void startBilling(Interstitial2ButtonsActivity receiver) {
        String selectedAlias;
        String creativeId = String.valueOf(receiver.action != null ? receiver.action.getCreativeId() : null);
        String placement = receiver.placement;
        if (!(placement == null || (selectedAlias = receiver.selectedAlias) == null)) {
            EventLogger secondaryLogger = LoggerHolder.monetization;
            if (secondaryLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monetization");
                throw null;
            }
            secondaryLogger.logEvent("CLC", new Pair<>("tracking_id", selectedAlias), new Pair<>("id", creativeId), new Pair<>("source", placement));
            Intent intent = BillingActivity.createIntent(receiver, new InAppPurchaseConfig(selectedAlias, creativeId, placement));
            Extensions.prepareForLaunch(intent);
            receiver.startActivity(intent);
        }
    }

    public static final void updatePricesOf(Interstitial2ButtonsActivity receiver, Map map) {
        receiver.updatePrices(map);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any getCachedView call, because that call runs
        // findViewById against it.
        setContentView((int) R.layout.activity_interstitial_2_buttons);
        getCachedView(ViewIds.btnClose).setOnClickListener(new ButtonsCloseListener(this));
        Intent intent = getIntent();
        // Placement and action are read before updatePrices because updatePrices builds every
        // button text from action.
        placement = intent != null ? intent.getStringExtra("Interstitial2ButtonsActivity.PLACEMENT") : null;
        Intent actionIntent = getIntent();
        Object extraAction = null;
        Serializable serializableExtra = actionIntent != null ? actionIntent.getSerializableExtra("Interstitial2ButtonsActivity.ACTION") : null;
        // An extra of any other type is dropped, which leaves action null.
        if (serializableExtra instanceof Embedded2ButtonsInterstitialAction) {
            extraAction = serializableExtra;
        }
        action = (Embedded2ButtonsInterstitialAction) extraAction;
        PriceStore priceStore = PriceStore.INSTANCE;
        // Renders with the prices already known, then observes so later changes rerender through
        // pricesObserver.
        updatePrices(PriceStore.getPrices());
        PriceStore priceStore2 = PriceStore.INSTANCE;
        PriceStore.observe(pricesObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PriceStore priceStore = PriceStore.INSTANCE;
        // Unregisters the observer added in onCreate, so the store no longer holds this activity's
        // observer.
        PriceStore.stopObserving(pricesObserver);
    }

    @Override
    public void onStart() {
        String alias;
        super.onStart();
        // onStart runs each time the activity becomes visible again, so a shown event is logged
        // for each present alias on every start, for example after returning from billing.
        if (!(action == null || action.getFirstPromotion() == null || (alias = action.getFirstPromotion().getAlias()) == null)) {
            trackShown(alias);
        }
        String alias2 = action != null && action.getSecondPromotion() != null ? action.getSecondPromotion().getAlias() : null;
        if (alias2 != null) {
            trackShown(alias2);
        }
    }
}
