/*
 * Settings screen fragment that shows a RecyclerView of settings rows and passes its logic to a
 * SettingsPresenter created lazily on first use. The constructor wires each adapter callback to a
 * SettingsClickHandler tagged with its own number, so one handler class serves every row.
 * Lifecycle callbacks forward to the presenter: attach in onAttach, start, resume, and detach
 * before the superclass detaches. Views are looked up through a per-fragment cache map. That map
 * is cleared when the view is destroyed, so lookups after a new view is created search the new
 * hierarchy.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DatePickerDialogFragment;
import app.dialog.NumberPickerDialog;
import app.fit.FitManager;
import app.extensions.Extensions;
import app.view.ids.ViewIds;
import unnamed.SettingsClickHandler;
import ads.interstitial.AdsFragment;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.tutor.FloatingTutorActivity;
import com.ralvenix.puremind.android.ui.widget.ClearFocusView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings screen.
 */
public final class SettingsFragment extends AdsFragment implements SettingsScreen, DatePickerDialogFragment.DatePickerListener, NumberPickerDialog.Listener, SettingsAdapter.EditorListener {

    /**
     * Kotlin property metadata for the delegated presenter property. The static initializer fills
     * it with a single entry.
     */
    public static final KProperty[] $$delegatedProperties;

    public static final Companion Companion;

    /**
     * Created together with the fragment, so the constructor can assign its listeners before any
     * view exists.
     */
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();

    /**
     * Maps view ids to found views and is created on the first lookup. An id that is not found is
     * stored as null and searched again on the next call.
     */
    public HashMap viewCache;

    /**
     * PresenterFactory runs on the first getPresenter call, and the same presenter is returned on
     * every later call.
     */
    public final Lazy presenterDelegate = LazyKt.lazy(new PresenterFactory(this));

    @NotNull
    public final SettingsPresenter getPresenter() {
        // The cast is needed because the delegate is a raw Lazy.
        return (SettingsPresenter) presenterDelegate.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        // Null when no view has been looked up since the fragment was created.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().onCleared();
    }

    @Override
    public void onStop() {
        FragmentActivity activity;

        super.onStop();
        // getActivity can return null here, so the keyboard is hidden only while an activity is
        // attached.
        if ((activity = getActivity()) != null) {
            Extensions.hideKeyboard(activity);
        }
    }

    /**
     * Handles the result of request 222 by passing the fit state of the activity to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity;

        // Results with any other request code, or arriving while no activity is attached, are
        // ignored.
        if (((activity = getActivity()) != null) && (requestCode == 222)) {
            SettingsPresenter presenter = getPresenter();

            // Only the boolean from hasPermissions is passed on; resultCode and data are not read.
            presenter.setNotificationsEnabled(FitManager.instance.hasPermissions(activity));
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The constructor never touches the presenter, so this call creates it through the lazy
        // delegate before it receives the fragment.
        getPresenter().attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
    }

    /**
     * Called when the View previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new View will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references to the old hierarchy, so findCachedViewById searches the next
        // view instead of returning stale ones.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        // The presenter detaches before the superclass call, while the fragment is still attached.
        getPresenter().detach();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().start();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The recycler is looked up twice; the second lookup returns the view already stored in
        // the cache.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler);
        recyclerView.setAdapter(settingsAdapter);
        settingsAdapter.focusView = (ClearFocusView) findCachedViewById(ViewIds.clearFocusView);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Returns the cached view for the id, or else searches the current root view and caches the
     * result. With no root view it returns null without caching, so a lookup made before
     * onCreateView can still succeed later.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(i);
        if (cachedView == null) {
            View rootView = getView();

            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(i);
            // A null from findViewById is stored too, but get returns null for it, so the search
            // repeats next time.
            viewCache.put(i, cachedView);
        }

        return cachedView;
    }

    /**
     * Saves the edited value through the presenter.
     *
     * @param newValue the new value
     */
    public void onNameChanged(@NotNull String newValue) {
        // PresenterFactory builds a SettingsPresenter, so this cast matches the object the delegate
        // holds.
        SettingsPresenter presenter = (SettingsPresenter) getPresenter();
        // The progress and completion handlers receive the presenter so they can report the
        // outcome to it. SilentErrorConsumer1 is a shared instance without a presenter.
        presenter.profileInteractor.checkNameAvailable(newValue)
                .onErrorReturn(EmptyStringMapper.INSTANCE)
                .flatMapCompletable(new ProfileLookupMapper(presenter))
                .subscribe(new ReloadSettingsAction4(presenter), SilentErrorConsumer1.INSTANCE);
    }

    public final void showTutorial() {
        Extensions.startActivity(this, FloatingTutorActivity.class, false);
    }

    /**
     * The constructor ignores its marker argument; the static initializer passes null.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final SettingsFragment newInstance() {
            // Each call returns a new fragment with no arguments bundle.
            return new SettingsFragment();
        }
    }

    static {
        // Names the presenter property and its getter signature so Kotlin reflection can describe
        // the delegated property.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class),
                "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/settings/SettingsPresenter;");
        Reflection.property1(propertyReference1Impl);
        $$delegatedProperties = new KProperty[1];
        $$delegatedProperties[0] = propertyReference1Impl;
        Companion = new Companion(null);
    }


    /**
     * Each SettingsClickHandler gets this fragment and one of the numbers 0 to 14, each number
     * used once. The numbers pick which row action the shared handler class performs.
     */
    public SettingsFragment() {

        settingsAdapter.languageClickListener = new SettingsClickHandler(6, this);
        settingsAdapter.editorListener = this;
        settingsAdapter.genderClickListener = new SettingsClickHandler(7, this);
        settingsAdapter.birthdayClickListener = new SettingsClickHandler(8, this);
        settingsAdapter.rateClickListener = new SettingsClickHandler(9, this);
        settingsAdapter.helpCenterClickListener = new SettingsClickHandler(10, this);
        settingsAdapter.shareClickListener = new SettingsClickHandler(11, this);
        settingsAdapter.remindersClickListener = new SettingsClickHandler(12, this);
        settingsAdapter.googleFitClickListener = new SettingsClickHandler(13, this);
        settingsAdapter.setAccountListener(new SettingsClickHandler(14, this));
        settingsAdapter.setEditorListener(new SettingsClickHandler(0, this));
        settingsAdapter.moreAppsClickListener = new SettingsClickHandler(1, this);
        settingsAdapter.licensesClickListener = new SettingsClickHandler(2, this);
        settingsAdapter.privacyPolicyClickListener = new SettingsClickHandler(3, this);
        settingsAdapter.termsClickListener = new SettingsClickHandler(4, this);
        settingsAdapter.accountListener = new SettingsEventListener(this);
        settingsAdapter.dataManagementClickListener = new SettingsClickHandler(5, this);
    }

    /**
     * Static accessors that let code outside the class reach the presenter, the tutorial launch
     * and the repository.
     */
    public static final SettingsPresenter presenterOf(SettingsFragment settingsFragment) {
        return settingsFragment.getPresenter();
    }

    public static final void showTutorialOf(SettingsFragment settingsFragment) {
        settingsFragment.showTutorial();
    }

    public static final Repository repositoryOf(SettingsFragment settingsFragment) {
        return settingsFragment.getRepository();
    }
}
