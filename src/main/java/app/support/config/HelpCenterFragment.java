/*
 * Shows the help center in a WebView inside a fragment, with a lazily built HelpCenterPresenter
 * deciding what to load and how back navigation ends. Lifecycle callbacks attach the presenter,
 * configure the browser with HelpCenterWebListener and HelpCenterChromeClient, and save or restore
 * the WebView state and current URL. File uploads run as a chain: the chrome client calls
 * openFileChooser, which stores the WebView callback, checks permission and starts a document
 * picker with request code 100. The result comes back through onActivityResult or
 * onRequestPermissionsResult and ends in handleFileChooserResult or handleError, both of which
 * answer the stored callback and clear it.
 */
package app.support.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.account.ContentState;
import app.fit.PermissionRequest;
import app.ui.RepositoryFragment;
import app.ui.common.ObservingWebViewClient;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import unnamed.ScreenClickHandler;

public final class HelpCenterFragment extends RepositoryFragment implements HelpCenterScreen {
    /**
     * Kotlin property references for the two lazily created members, presenter and
     * permissionHelper.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion companion;
    public static final String[] mimeTypes;

    /**
     * Last URL loaded by the presenter or reported finished by the web listener; saved in
     * onSaveInstanceState and read back in onViewCreated.
     */
    public String currentUrl;
    /**
     * The WebView's pending file-chooser callback; handleFileChooserResult and handleError, the
     * two methods that answer it, both set it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * View lookups keyed by resource id, filled lazily by findView and emptied when the view
     * hierarchy is destroyed.
     */
    public HashMap viewCache;
    /**
     * Supplies the log tag used by handleError.
     */
    public final Function0<String> tagProvider = new FragmentTagProvider(this);
    /**
     * Built by PresenterFactory on first access, which reads this fragment's repository and
     * arguments, so the arguments must be set before then.
     */
    public final Lazy presenter = kotlin.LazyKt.lazy(new PresenterFactory(this));
    /**
     * Created once per fragment from PermissionHelperFactory; its requestCode is what
     * onRequestPermissionsResult matches against.
     */
    public final Lazy permissionHelper = kotlin.LazyKt.lazy(PermissionHelperFactory.instance);

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HelpCenterFragment.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/support/HelpCenterPresenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        PropertyReference1Impl permissionHelperProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HelpCenterFragment.class), "permissionHelper",
                "getPermissionHelper()Lcom/ralvenix/puremind/android/util/PermissionHelper;");
        Reflection.property1(permissionHelperProperty);
        properties[1] = permissionHelperProperty;
        $$delegatedProperties = properties;
        companion = new Companion(null);
        mimeTypes = new String[]{"image/*", "audio/*", "video/*", "text/*", "application/*"};
    }

    /**
     * These static accessors are how HelpCenterWebListener, HelpCenterChromeClient and
     * PresenterFactory read and change this fragment's URL, presenter, repository and file
     * chooser.
     */
    public static final String access$getCurrentUrl$p(HelpCenterFragment fragment) {
        return fragment.currentUrl;
    }

    public static final void access$setCurrentUrl$p(HelpCenterFragment fragment, String currentUrl) {
        fragment.currentUrl = currentUrl;
    }

    public static final boolean access$openFileChooser(HelpCenterFragment fragment, ValueCallback callback) {
        return fragment.openFileChooser(callback);
    }

    public static final HelpCenterPresenterBase access$getPresenter$p(HelpCenterFragment fragment) {
        return fragment.getPresenter();
    }

    public static final Repository access$getRepository$p(HelpCenterFragment fragment) {
        return fragment.getRepository();
    }

    /**
     * Empties the cache but keeps the map, so later findView calls look views up again.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the view with this id from the current hierarchy, caching it; returns null without
     * caching when the fragment has no root view, as before onCreateView or after onDestroyView.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // An id that is not found is cached as null, which the check above treats as a miss,
            // so it is looked up again next time.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean handleBackPressed() {
        // The presenter chooses between browser history and finishing the activity, so the press
        // is always reported as handled.
        this.getPresenter().handleBackNavigation(((WebView) this.findView(ViewIds.browser)).canGoBack());
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean firstLoad;
        // Null saved state means a fresh start; only then does the presenter load the start URL,
        // while a restore relies on the WebView state restored in onViewStateRestored.
        if (savedInstanceState == null) {
            firstLoad = true;
        } else {
            firstLoad = false;
        }

        this.getPresenter().initialize(firstLoad);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code openFilePicker starts the picker with; results for other codes
        // are ignored.
        if (requestCode == 100) {
            try {
                // parseResult turns the picker result into URIs, or null when the user cancelled,
                // and handleFileChooserResult answers the WebView in both cases.
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                this.handleFileChooserResult(result);
            } catch (Exception e) {
                this.handleError(e);
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else {
            super.onAttach(context);
            // The first getPresenter call creates the presenter here, and attaching gives it this
            // fragment as its view.
            this.getPresenter().attach(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            return inflater.inflate(R.layout.fragment_help_center, container, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped before a new
        // view can be created.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the presenter's view reference keeps it from reaching this fragment after
        // detach.
        this.getPresenter().viewRef = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        } else if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        } else {
            // Granted only when the code matches the permission helper's, at least one result came
            // back and the first is PERMISSION_GRANTED (0); an empty array, as when the request is
            // interrupted, counts as denied.
            boolean granted = requestCode == this.getPermissionHelper().requestCode
                    && grantResults.length != 0
                    && grantResults[0] == 0;

            if (granted) {
                this.openFilePicker();
            } else {
                // On denial null goes through handleFileChooserResult, which answers the WebView
                // with null in either branch and clears the pending callback.
                this.handleFileChooserResult((Uri[]) null);
                HelpCenterScreen screen = ((HelpCenterPresenter) this.getPresenter()).getView();
                if (screen != null) {
                    HelpCenterFragment fragment = (HelpCenterFragment) screen;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            Intrinsics.checkNotNullParameter(outState, "outState");
            throw null;
        } else {
            super.onSaveInstanceState(outState);
            ((WebView) this.findView(ViewIds.browser)).saveState(outState);
            // Stored next to the WebView state so onViewCreated can restore the URL after
            // recreation.
            outState.putString("HelpCenterFragment.STATE_CURR_URL", this.currentUrl);
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            if (savedInstanceState != null) {
                this.currentUrl = savedInstanceState.getString("HelpCenterFragment.STATE_CURR_URL");
            }

            // The toolbar is hidden (GONE) unless the arguments asked for an action bar; otherwise
            // its navigation button gets a click handler.
            if (!companion.shouldShowActionBar(this)) {
                Toolbar toolbar = (Toolbar) this.findView(ViewIds.toolbar);
                toolbar.setVisibility(8);
            } else {
                ((Toolbar) this.findView(ViewIds.toolbar)).setNavigationOnClickListener(new ScreenClickHandler(0, this));
            }

            WebView browser = (WebView) this.findView(ViewIds.browser);
            WebSettings settings = browser.getSettings();
            // Cache mode 2 is LOAD_NO_CACHE, so pages are fetched from the network rather than the
            // cache.
            settings.setCacheMode(2);

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setJavaScriptEnabled(true);

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            // Replaces the whole default user-agent string with the plain value "Android".
            settings.setUserAgentString("Android");

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setDefaultTextEncodingName("utf-8");

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setAllowFileAccess(false);

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setAllowFileAccessFromFileURLs(false);

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setAllowUniversalAccessFromFileURLs(false);

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setAllowContentAccess(true);

            browser = (WebView) this.findView(ViewIds.browser);
            settings = browser.getSettings();
            settings.setDomStorageEnabled(true);

            browser = (WebView) this.findView(ViewIds.browser);
            ObservingWebViewClient webViewClient = new ObservingWebViewClient();
            // Page-finish and link-click events go to HelpCenterWebListener, which switches the
            // progress and error views and routes special URIs.
            webViewClient.listener = new HelpCenterWebListener(this);
            browser.setWebViewClient(webViewClient);

            browser = (WebView) this.findView(ViewIds.browser);
            // The chrome client sends file-upload requests into openFileChooser.
            browser.setWebChromeClient(new HelpCenterChromeClient(this));

            ((Button) this.findView(ViewIds.reload)).setOnClickListener(new ScreenClickHandler(1, this));
        }
    }

    /**
     * Runs after onViewCreated and onActivityCreated, so the browser already has its settings and
     * clients when its saved history is restored.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ((WebView) this.findView(ViewIds.browser)).restoreState(savedInstanceState);
    }

    public void closeScreen() {
        this.hideKeyboard();
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * Shows the progress group over a visible browser and hides the error layout;
     * HelpCenterWebListener hides the progress again when loading finishes.
     */
    public void showProgress() {
        Group progress = (Group) this.findView(ViewIds.progress);
        progress.setVisibility(0);
        WebView browser = (WebView) this.findView(ViewIds.browser);
        browser.setVisibility(0);
        Group errorLayout = (Group) this.findView(ViewIds.errorLayout);
        errorLayout.setVisibility(8);
        this.hideKeyboard();
    }

    /**
     * Logs the failure and answers any pending WebView callback with null so the page's file input
     * is not left waiting.
     */
    public final void handleError(Exception exception) {
        Log.e(tagProvider.invoke(), "File chooser request failed", exception);
        ValueCallback<Uri[]> callback = this.filePathCallback;
        // The field is cleared before the callback runs, so the same callback cannot be answered
        // here twice even if onReceiveValue throws.
        this.filePathCallback = null;
        if (callback != null) {
            try {
                callback.onReceiveValue(null);
            } catch (Exception e) {
                Log.e(tagProvider.invoke(), "File chooser callback failed", e);
            }
        }
        HelpCenterScreen screen = ((HelpCenterPresenter) this.getPresenter()).getView();
        if (screen != null) {
            HelpCenterFragment fragment = (HelpCenterFragment) screen;
        }

    }

    /**
     * Hands the picked URIs to the WebView only when the permission helper confirms access to
     * them; otherwise the WebView gets null. Example: with no activity attached, granted stays
     * null, is not equal to true, and the callback receives null.
     */
    public final void handleFileChooserResult(Uri[] data) {
        try {
            FragmentActivity activity = this.getActivity();
            Boolean granted;
            if (activity != null) {
                PermissionRequest helper = this.getPermissionHelper();
                granted = helper.hasUriPermissions(activity, data);
            } else {
                granted = null;
            }

            if (Intrinsics.areEqual(granted, Boolean.valueOf(true))) {
                ValueCallback<Uri[]> callback = this.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(data);
                }
            } else {
                ValueCallback<Uri[]> callback = this.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(null);
                }

                HelpCenterScreen screen = ((HelpCenterPresenter) this.getPresenter()).getView();
                if (screen != null) {
                    HelpCenterFragment fragment = (HelpCenterFragment) screen;
                }
            }
        } catch (Exception e) {
            this.handleError(e);
        }

        // Reached after success, denial or a caught failure, so the next chooser request starts
        // with no pending callback.
        this.filePathCallback = null;
    }

    /**
     * Returning true tells WebView the callback will be answered later. Without the permission,
     * that answer comes from onRequestPermissionsResult. On failure the callback is answered with
     * null and true is returned.
     */
    public final boolean openFileChooser(ValueCallback<Uri[]> callback) {
        try {
            this.filePathCallback = callback;
            if (this.getPermissionHelper().ensurePermission(this)) {
                this.openFilePicker();
            }
            return true;
        } catch (Exception e) {
            this.handleError(e);
            return true;
        }
    }

    /**
     * Lazy getter; the first call creates the PermissionRequest.
     */
    public final PermissionRequest getPermissionHelper() {
        Lazy lazy = this.permissionHelper;
        return (PermissionRequest) lazy.getValue();
    }

    /**
     * Lazy getter; the first call builds the presenter through PresenterFactory.
     */
    public final HelpCenterPresenterBase getPresenter() {
        Lazy lazy = this.presenter;
        return (HelpCenterPresenterBase) lazy.getValue();
    }

    /**
     * Returns Unit after hiding the keyboard, or null when no activity is attached.
     */
    public final Unit hideKeyboard() {
        FragmentActivity activity = this.getActivity();
        Unit result;
        if (activity != null) {
            app.extensions.Extensions.hideKeyboard(activity);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Opens the system document picker for any type, narrowed by mimeTypes; request code 100 is
     * what onActivityResult checks for.
     */
    public final void openFilePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        this.startActivityForResult(intent, 100);
    }

    /**
     * Builds fragments and reads their arguments back; the same keys link newInstance to the two
     * readers.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        // Static bridge used by the presenter factory
        public static final boolean access$shouldShowActionBar(Companion companion, HelpCenterFragment fragment) {
            return companion.shouldShowActionBar(fragment);
        }

        public final HelpCenterFragment newInstance(ContentState supportAction, boolean showToolbar) {
            HelpCenterFragment fragment = new HelpCenterFragment();
            Bundle arguments = new Bundle();
            // A null support action is stored as -1, the same default getSupportAction uses when
            // the key is absent.
            arguments.putInt("HelpCenterFragment.SUPPORT_ACTION", supportAction != null ? supportAction.code : -1);
            arguments.putBoolean("HelpCenterFragment.SHOW_ACTION_BAR", showToolbar);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Missing arguments or a missing key mean no action bar.
         */
        public final boolean shouldShowActionBar(HelpCenterFragment fragment) {
            Bundle arguments = fragment.getArguments();
            return arguments != null ? arguments.getBoolean("HelpCenterFragment.SHOW_ACTION_BAR", false) : false;
        }

        /**
         * Converts the stored code back with ContentState.fromCode, passing -1 when there are no
         * arguments.
         */
        public final ContentState getSupportAction(HelpCenterFragment fragment) {
            Bundle arguments = fragment.getArguments();
            return ContentState.fromCode(arguments != null ? arguments.getInt("HelpCenterFragment.SUPPORT_ACTION", -1) : -1);
        }
    }
}
