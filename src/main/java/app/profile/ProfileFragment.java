/*
 * Hosts the profile screen. It inflates the layout, wires the week selector and the header's name,
 * avatar, settings and share taps, and passes lifecycle events to a lazily created presenter. The
 * presenter is attached in onAttach, refreshes the header and week data on every resume, and is
 * detached in onDetach. A global layout listener sizes the collapsing header once the root and
 * scroll content have both been measured, then removes itself. Views come from an id cache that
 * onDestroyView empties.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.view.ids.ViewIds;
import app.ui.RepositoryFragment;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.ui.widget.MindfulWeekSelectorView;
import com.ralvenix.puremind.android.ui.widget.ProfileHeaderCollapsingLayout;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import unnamed.NavigationClickListener;

public final class ProfileFragment extends RepositoryFragment implements ProfileView {
    /**
     * Holds a single Kotlin property reference for the lazily delegated presenter; the static
     * block fills it.
     */
    public static final KProperty[] delegatedProperties;
    public static final Factory Companion = new Factory(null);
    /**
     * Maps view ids to views for findCachedView. It is created lazily and cleared with the view
     * hierarchy.
     */
    public HashMap viewCache14;
    /**
     * Runs ProfilePresenterFactory on the first getPresenter call and keeps that presenter
     * afterwards.
     */
    public final Lazy presenterDelegate = LazyKt.lazy(new ProfilePresenterFactory(this));

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final ProfileFragment newInstance() {
            return new ProfileFragment();
        }
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/main/profile/ProfilePresenter;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Static accessor for the presenter, for callers outside the instance.
     */
    public static final ProfilePresenterBase presenterOf(ProfileFragment fragment) {
        return fragment.getPresenter();
    }

    /**
     * Static accessor used by ProfilePresenterFactory to build the presenter.
     */
    public static final Repository repositoryOf(ProfileFragment fragment) {
        return fragment.getRepository();
    }

    public final ProfilePresenterBase getPresenter() {
        // The cast holds because the factory returns a ProfilePresenter.
        return (ProfilePresenterBase) this.presenterDelegate.getValue();
    }

    /**
     * Searches the inflated root only on a cache miss, and returns null while no view exists. A
     * null found by findViewById is stored, but it reads as a miss, so the next call searches
     * again.
     */
    public final View findCachedView(int i) {
        if (this.viewCache14 == null) {
            this.viewCache14 = new HashMap();
        }
        View view = (View) this.viewCache14.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache14.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache14;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaches after the superclass call, so later callbacks such as onResume find the
        // presenter bound to this view.
        getPresenter().attach(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops cached views, because they belong to the destroyed hierarchy.
        HashMap hashMap = this.viewCache14;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDetach() {
        // Detaches before the superclass teardown, while the fragment is still attached.
        getPresenter().detach();
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the profile summary each time the screen resumes, so the stats are read fresh
        // on every return.
        getPresenter().refreshProfile();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // After the superclass call, the week picker gets a ProfileWeekSelectListener. Each header
        // tap (name, avatar, settings, share) gets its own NavigationClickListener, built with an
        // index from 0 to 3 and this fragment.
        super.onViewCreated(view, bundle);
        ((MindfulWeekSelectorView) findCachedView(ViewIds.weekPicker)).setOnWeekSelectListener(new ProfileWeekSelectListener(this));
        ((ProfileHeaderCollapsingLayout) findCachedView(ViewIds.profileHeader)).setOnNameClickListener(new NavigationClickListener(0, this));
        ((ProfileHeaderCollapsingLayout) findCachedView(ViewIds.profileHeader)).setOnAvatarClickListener(new NavigationClickListener(1, this));
        ((ProfileHeaderCollapsingLayout) findCachedView(ViewIds.profileHeader)).setOnSettingsClickListener(new NavigationClickListener(2, this));
        ((ProfileHeaderCollapsingLayout) findCachedView(ViewIds.profileHeader)).setOnShareClickListener(new NavigationClickListener(3, this));
        // Header sizing waits for layout, because heights are only known after a layout pass. The
        // listener removes itself once it succeeds.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView(ViewIds.layoutProfileRoot);
        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ProfileLayoutListener(this));
    }
}
