/*
 * Screen that lists the sounds of one pack. Factory.newInstance stores the pack in the arguments,
 * onViewCreated reads it back and wires the recycler and header, and a lazily built
 * MusicListPresenterImpl does each refresh. The lifecycle sets the call order: onAttach attaches
 * the fragment as the presenter's view, onActivityCreated and onStart notify it, onResume asks it
 * to load the pack, and onDetach detaches it. The presenter writes back into the header and
 * adapter through findCachedView.
 */
package app.audio.musiclist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.AdsFragment;

import app.view.ids.ViewIds;

import kotlin.LazyKt;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;
import com.ralvenix.puremind.android.ui.widget.SoundHeaderCollapsingLayout;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * Fragment implementation that shows "Audio/Music" lists.
 *
 *
 */
public final class MusicListFragment extends AdsFragment implements MusicListView {
    /**
     * Holds the Kotlin property reference for the presenter delegate, built in the static block.
     */
    public static final KProperty[] delegatedProperties;
    public SoundPackModel soundPack;
    /**
     * Maps view ids to looked-up views; it is created on the first lookup and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;
    public final Lazy presenterDelegate;
    public static final Factory factory;
    public static final String ARG_SOUND_PACK;

    /**
     * Looks a view up in the fragment's root once and memoizes it by id. It returns null while no
     * view exists, and a miss is stored as null, which the next call treats as uncached and looks
     * up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().onActivityCreated();
    }

    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        super.onAttach(context);
        // From here until onDetach the presenter holds the fragment as its view, even while no
        // view hierarchy exists.
        getPresenter().attach(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return inflater.inflate((int) R.layout.fragment_music_list, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing them stops a recreated view
        // from being given stale references.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public void onDetach() {
        // Detaches the presenter before super.onDetach runs.
        getPresenter().detach();
        super.onDetach();
    }

    public void onResume() {
        super.onResume();
        // The pack is reloaded on every resume, so coming back from playback rebuilds the rows
        // with current lock and free states. If the arguments carried no pack, nothing loads.
        SoundPackModel soundPackModel = this.soundPack;
        if (soundPackModel != null) {
            getPresenter().onSoundPackSelected(soundPackModel);
        }
    }

    public void onStart() {
        super.onStart();
        getPresenter().trackScreenView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        SoundPackModel soundPackModel = null;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        // The pack comes from the bundle that Factory.newInstance wrote under ARG_SOUND_PACK. With
        // no arguments soundPack stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            soundPackModel = (SoundPackModel) arguments.getParcelable(ARG_SOUND_PACK);
        }
        this.soundPack = soundPackModel;

        RecyclerView recycler = (RecyclerView) findCachedView(ViewIds.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SoundHeaderCollapsingLayout) findCachedView(ViewIds.soundHeader)).setOnBackClickListener(new BackClickListener(this));
        recycler = (RecyclerView) findCachedView(ViewIds.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        // The list starts with an empty adapter. onSoundPackSelected later finds this
        // MusicListAdapter through recycler.getAdapter(), so an adapter of another type would
        // leave the list unfilled.
        recycler.setAdapter(new MusicListAdapter(new ContentClickListener(this)));
    }

    /**
     * The first call runs PresenterProvider through the lazy delegate, and later calls reuse that
     * presenter for this fragment instance.
     */
    public final MusicListPresenter getPresenter() {
        Lazy lazy = this.presenterDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (MusicListPresenter) lazy.getValue();
    }

    public static final MusicListPresenter presenterOf(MusicListFragment fragment) {
        return fragment.getPresenter();
    }

    /**
     * PresenterProvider calls this when the presenter is first built, so the first getPresenter
     * call, in onAttach, is what triggers getRepository.
     */
    public static final Repository repositoryOf(MusicListFragment fragment) {
        return fragment.getRepository();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Creates new [MusicListFragment] instance.
         *
         * @param soundPackModel sound pack that is passed to the fragment as an argument.
         * @return [Fragment] instance.
         */
        public final Fragment newInstance(SoundPackModel soundPackModel) {
            if (soundPackModel == null) {
                Intrinsics.checkNotNullParameter(null, "soundPackModel");
                throw null;
            }
            Fragment fragment = new MusicListFragment();
            Bundle bundle = new Bundle();
            // The pack goes into the arguments Bundle so that it survives the system recreating
            // the fragment through its no-argument constructor.
            bundle.putParcelable(MusicListFragment.ARG_SOUND_PACK, soundPackModel);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public MusicListFragment() {
        // Only the lazy wrapper is created here; no presenter exists until getPresenter is first
        // called.
        this.presenterDelegate = LazyKt.lazy(new PresenterProvider(this));
    }

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicListFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/musiclist/MusicListPresenter;");
        Reflection.property1(presenterProperty);
        delegatedProperties = new KProperty[]{presenterProperty};
        factory = new Factory(null);
        // The key is namespaced by the fully qualified class name followed by ".soundPackModel".
        ARG_SOUND_PACK = MusicListFragment.class.getName() + ".soundPackModel";
    }
}
