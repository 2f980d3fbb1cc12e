/*
 * Hosts the meditations list screen. It inflates the layout, sets up a vertical RecyclerView with
 * a GroupAdapter whose selections go through MeditationSelectListener to the presenter, and
 * forwards lifecycle events to that presenter. The presenter is built by PresenterFactory on first
 * access. onAttach attaches it to this fragment, and onDetach detaches it before the superclass
 * callback. Views are found through an id cache that onDestroyView empties. Each resume subscribes
 * again to the content config stream.
 */
package app.audio.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import app.ui.decoration.size.SizeProvider;
import ads.interstitial.AdsFragment;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class MeditationsFragment extends AdsFragment implements MeditationsView {
    /**
     * Holds a single Kotlin property reference for the lazily delegated presenter; the static
     * block below fills it.
     */
    public static final KProperty[] delegatedProperties;
    public static final Factory Companion = new Factory(null);
    /**
     * Maps view ids to views for findCachedView. It is created on first lookup and cleared by
     * clearViewCache and onDestroyView, so views from a destroyed hierarchy are not handed out
     * again.
     */
    public HashMap viewCache13;
    /**
     * Invokes PresenterFactory once, on the first getPresenter call; later calls reuse the same
     * presenter.
     */
    public final Lazy presenterDelegate = LazyKt.lazy(new PresenterFactory(this));
    /**
     * Computes the item size given to the adapter from the host activity in onViewCreated.
     */
    public final SizeProvider itemsHelper = new SizeProvider();

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final MeditationsFragment newInstance() {
            return new MeditationsFragment();
        }
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MeditationsFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/main/meditations/MeditationsPresenter;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Static accessor used by MeditationSelectListener to reach the presenter at selection time.
     */
    public static final MeditationsPresenterBase presenterOf(MeditationsFragment fragment) {
        return fragment.getPresenter();
    }

    /**
     * Static accessor used by PresenterFactory to build the presenter from this fragment's
     * repository.
     */
    public static final Repository repositoryOf(MeditationsFragment fragment) {
        return fragment.getRepository();
    }

    public final MeditationsPresenterBase getPresenter() {
        // The cast holds because the lazy initializer returns a MeditationsPresenter.
        return (MeditationsPresenterBase) this.presenterDelegate.getValue();
    }

    /**
     * Looks in the inflated root only on a cache miss, and returns null while no view exists. A
     * null result from findViewById is stored too, but a null entry reads as a miss, so the lookup
     * is tried again next time.
     */
    public final View findCachedView(int i) {
        if (this.viewCache13 == null) {
            this.viewCache13 = new HashMap();
        }
        View view = (View) this.viewCache13.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache13.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache13;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // For MeditationsPresenter, onCleared shows the lock placement when there is no
        // subscription.
        getPresenter().onCleared();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaches after the superclass call, so the presenter's view is set before any view
        // callback uses it.
        getPresenter().attach(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_meditations, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Clears the cache here because the old view hierarchy is gone and its cached views must
        // not be reused.
        super.onDestroyView();
        HashMap hashMap = this.viewCache13;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDetach() {
        // Detaches the presenter while the fragment is still attached, before the superclass
        // teardown.
        getPresenter().detach();
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cast relies on the lazy factory. This subscription does the same as the presenter's
        // onDataChanged: ContentConfigConsumer receives each config, and ErrorConsumer drops
        // errors.
        MeditationsPresenter meditationsPresenter = (MeditationsPresenter) getPresenter();
        meditationsPresenter.meditationsLoader.observeContentConfig().subscribe(new ContentConfigConsumer(meditationsPresenter), ErrorConsumer.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Skips setup when no activity is attached, because the adapter's item size is computed
        // from the activity.
        if (activity != null) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // This second lookup is served from the cache filled by the line above.
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.recycler);
            recyclerView2.setAdapter(new GroupAdapter(new MeditationSelectListener(this), this.itemsHelper.sizeFor(activity)));
        }
    }
}
