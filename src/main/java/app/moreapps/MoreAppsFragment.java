/*
 * Screen that lists two promoted apps as cards and opens one when its button is tapped.
 * onViewCreated sets up the toolbar back button, the adapter, a vertical list and card spacing.
 * onResume rebuilds both entries with fresh installed flags and pushes them to the adapter, and
 * onStart logs a screen event. onCreate sends the impression links only on a fresh start, not on a
 * restore. A tap reaches openApp, which either shows a network error dialog or launches the
 * package's click link as an intent.
 */
package app.moreapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.core.context.DrawableResolver;
import app.dialog.AlertDialogFactory;
import app.dialog.AlertProperty;
import app.network.ConnectivityStatus;
import app.ui.BaseFragment;
import app.ui.common.ResourceImageLoader;
import app.ui.decoration.sizing.CardSizeProvider;
import app.ui.decoration.GridSpacingDecoration;
import app.view.ids.ViewIds;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MoreAppsFragment extends BaseFragment {

    /**
     * Static factory holder; newInstance builds a fragment with no arguments.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final MoreAppsFragment newInstance() {
            return new MoreAppsFragment();
        }
    }

    public static final Companion companion;
    public AppsAdapter adapter;
    /**
     * Computes the card size from the activity during onViewCreated.
     */
    public final CardSizeProvider sizeCalculator = new CardSizeProvider();

    // Tracking links opened when an app's action button is tapped
    public static final Map<String, String> clickUrls;
    // Tracking links opened once when the screen is first created
    public static final Map<String, String> impressionUrls;

    /**
     * openApp consults this to decide whether to show the offline error.
     */
    public final ConnectivityStatus connectivity = new ConnectivityStatus();
    /**
     * Maps view ids to views already found. findCachedView creates it lazily, and clearViewCache
     * and onDestroyView empty it.
     */
    public HashMap viewCache;

    /**
     * installed is taken from isAppInstalled when the list is built. onResume rebuilds the list, so
     * returning to the screen refreshes the button labels.
     */
    public final AppInfo createAppInfo(Context context, String packageName, int imageRes, int iconRes,
                                       int titleRes, int reviewRes, int reviewerRes) {
        return new AppInfo(packageName, Extensions.isAppInstalled(context, packageName),
                imageRes, iconRes, titleRes, reviewRes, reviewerRes);
    }

    public final void trackImpression(String packageName) {
        // Looks the package up in impressionUrls; a package with no entry sends nothing.
        String impressionuri = (String)((Map)impressionUrls).get(packageName);

        if (impressionuri != null) {
            this.launchUri(impressionuri);
        }
    }

    public final void launchUri(String uri) {
        // Nothing is launched while the fragment is detached, because getActivity returns null
        // then.
        try {
            Activity activity = MoreAppsFragment.this.getActivity();
            if (activity != null) {
                if (uri == null) {
                    Intrinsics.checkNotNullParameter(uri, "$this$toUriIntent");
                    throw null;
                }
                // Intent.parseUri with URI_INTENT_SCHEME turns the string into an intent. Parse or
                // launch failures go to the catch below.
                activity.startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME));
            }
        } catch (Throwable e) {
            // Any failure is rethrown unchanged, so it propagates to the caller instead of being
            // swallowed.
            throw sneakyThrow(e);
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        // A cache hit returns at once; on a miss the id is looked up in the current root view and
        // the result is stored.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View v = this.getView();
            // With no fragment view yet, or none any more, null is returned and nothing is cached.
            if (v == null) { return null; }
            else { view = v.findViewById(id); viewCache.put(id, view); }
        }
        return view;
    }

    @Override
    public void clearViewCache () { if (viewCache != null) viewCache.clear();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment is being recreated, so impressions go out on first
        // creation and are not repeated on restore.
        if (savedInstanceState == null) {
            trackImpression("com.ralvenix.fwl");
            trackImpression("com.ralvenix.weightlossgoogleplay");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            return inflater.inflate(R.layout.fragment_more_apps, container, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. They are dropped so a new view never
        // gets stale lookups.
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = this.getContext();
        if (context != null) {
            AppsAdapter adapter = this.adapter;
            // onResume depends on onViewCreated having created the adapter; if it never did, this
            // throws an uninitialized-property exception.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            // Two fixed entries in display order, each checking installation at this moment
            // through createAppInfo.
            ArrayList list = CollectionsKt.arrayListOf(new AppInfo[]{
                    createAppInfo(context, "com.ralvenix.fwl", R.drawable.card_fitness, R.drawable.icon_fitness,
                            R.string.more_apps_fitness, R.string.more_apps_fitness_review, R.string.more_apps_fitness_reviewer),
                    createAppInfo(context, "com.ralvenix.weightlossgoogleplay", R.drawable.card_running, R.drawable.icon_running,
                            R.string.more_apps_running, R.string.more_apps_running_review, R.string.more_apps_running_reviewer)});
            if (list == null) {
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                throw null;
            }

            // The adapter's list is replaced whole, and notifyDataSetChanged rebinds every card
            // because no finer change events are sent.
            adapter.apps = list;
            AppsAdapter currentAdapter = this.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The shared logger must be set up before this screen starts; a null value throws an
        // uninitialized-property exception.
        EventLogger logger = LoggerHolder.primaryLogger;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        } else {
            // The event carries no parameters, hence the empty Pair array.
            logger.logEvent("SH_MORE_APPS", new Pair[0]);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            ((Toolbar) this.findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new ToolbarBackListener(this));
            Activity activity = this.getActivity();
            // Sizing and resources both need the activity, so the list is set up only when one is
            // attached.
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                // The card size is computed once per view creation and fixed into the adapter,
                // which applies it to every card it inflates.
                Size cardSize = sizeCalculator.getCardSize(activity);
                this.adapter = new AppsAdapter(new ResourceImageLoader(), cardSize);
                AppsAdapter createdAdapter = this.adapter;
                if (createdAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // Taps flow from AppClickListener through this FragmentActionListener to openApp
                // for this fragment.
                createdAdapter.clickListener = (AppActionListener) (new FragmentActionListener(this));
                RecyclerView recycler = (RecyclerView)this.findCachedView(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
                // A vertical, non-reversed layout shows cards top to bottom in the order of the
                // apps list.
                recycler.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(activity, RecyclerView.VERTICAL, false)));
                recycler = (RecyclerView)this.findCachedView(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
                AppsAdapter recyclerAdapter = this.adapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                recycler.setAdapter((RecyclerView.Adapter<RecyclerView.ViewHolder>)recyclerAdapter);
                // The card margin is read in pixels from the dimension resource and given to
                // GridSpacingDecoration along with 1.
                int cardMargin = activity.getResources().getDimensionPixelSize(R.dimen.moreAppsCardMargin);
                recycler = (RecyclerView)this.findCachedView(ViewIds.recycler);
                GridSpacingDecoration spacingDeoration = new GridSpacingDecoration(cardMargin, 1);
                recycler.addItemDecoration ((RecyclerView.ItemDecoration) spacingDeoration);
            }
        }
    }

    static {
        // Static setup creates the companion and two link tables keyed by package name.
        companion = new MoreAppsFragment.Companion((DefaultConstructorMarker) null);


        // Keys must match the package names used in onResume for openApp to find a link. A package
        // missing here makes a tap do nothing unless the offline error is shown.
        clickUrls = MapsKt.mapOf(
                new Pair[]{
                        new Pair<>("com.ralvenix.fwl", "rr0000000000://click?appId=FITNESS_APP_ID_PLACEHOLDER&c=MFA_moreapps&p=com.example.fitness"),
                        new Pair<>("com.ralvenix.weightlossgoogleplay", "rr0000000000://click?appId=RUNNING_APP_ID_PLACEHOLDER&c=MFA_moreapps&p=com.example.weightloss")});


        // trackImpression reads this table, and onCreate sends both entries.
        impressionUrls = MapsKt.mapOf(
                new Pair[]{
                        new Pair<>("com.ralvenix.fwl", "rr0000000000://impr?appId=FITNESS_APP_ID_PLACEHOLDER&c=MFA_moreapps&p=com.example.fitness"),
                        new Pair<>("com.ralvenix.weightlossgoogleplay", "rr0000000000://impr?appId=RUNNING_APP_ID_PLACEHOLDER&c=MFA_moreapps&p=com.example.weightloss")});
    }

    /**
     * Shows the network error alert when the device is offline and either there is no context or
     * isAppInstalled is false for the package. In every other case it follows the package's click link, if
     * one exists.
     */
    public static final void openApp(MoreAppsFragment fragment, String packageName) {
        Context context = fragment.getContext();
        // Example: not installed and offline shows the error dialog. Not installed but online, or
        // installed even while offline, goes to the click link.
        if (!(context != null && Extensions.isAppInstalled(context, packageName)) && !fragment.connectivity.isConnected()) {
            DrawableResolver resolver = new DrawableResolver();
            AlertProperty errorAlert = new AlertProperty(resolver.getString(R.string.alert_network_error_title),
                    resolver.getString(R.string.alert_network_error_message), false,
                    "AlertPropertyMaker.INTERNET_CONNECTION_LOST");
            // The shared factory builds the error dialog, which is shown under the same tag string
            // the alert was created with.
            fragment.showDialog(AlertDialogFactory.createDialog(AlertDialogFactory.shared, errorAlert, null, 2), errorAlert.tag);
        } else {
            // The same click link is used whether or not the app is installed; only the offline
            // case differs.
            String uri = (String)((Map)clickUrls).get(packageName);
            if (uri != null) {
                fragment.launchUri(uri);
            }

        }
    }

    // Rethrows a checked exception (such as URISyntaxException from parseUri) without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as is
        // and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
