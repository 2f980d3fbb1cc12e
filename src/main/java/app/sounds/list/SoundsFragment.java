/*
 * Shows the sound pack list and ties it to a presenter. The adapter and its click listener are set
 * up when the view is created. The presenter is created lazily on its first use, from the
 * fragment's repository. It is attached in onAttach, detached in onDetach, and asked to reload on
 * each onStart. Views are looked up through a per-view cache, and that cache is emptied whenever
 * the view is destroyed.
 */
package app.sounds.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import app.extensions.Extensions;

import app.view.ids.ViewIds;
import app.ui.common.GlideImageLoader;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.RepositoryFragment;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;
import com.ralvenix.puremind.android.screens.musiclist.MusicListActivity;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class SoundsFragment extends RepositoryFragment implements SoundsView {
    /**
     * The first getPresenter call, made in onAttach, runs PresenterProvider, so the repository
     * must already be reachable at that point.
     */
    public final Lazy presenterDelegate = LazyKt.lazy(new PresenterProvider(this));
    /**
     * Maps a view id to the view found in the current layout; it is created on first lookup.
     */
    public HashMap viewCache;
    public static final KProperty[] delegatedProperties;
    public static final SoundsFragment.Companion Companion = new SoundsFragment.Companion(null);

    /**
     * Static accessor that PresenterProvider uses to build the presenter from this fragment's
     * repository.
     */
    public static final Repository repositoryOf(SoundsFragment fragment) {
        return fragment.getRepository();
    }

    /**
     * Reached from a card click; does nothing once the fragment is no longer attached to an
     * activity.
     */
    public static final void openSoundPack(SoundsFragment fragment, SoundPackModel soundPack) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MusicListActivity companion = MusicListActivity.Companion;
            Intent intent = MusicListActivity.createIntent(activity, soundPack);
            Extensions.prepareForLaunch(intent);
            // 45 is the request code of the music list screen
            fragment.startActivityForResult(intent, 45);
        }
    }

    /** Looks a view up once and keeps it in the cache until the view is destroyed. */
    public View findCachedView(int id) {
        // Created on first use, so it costs nothing until a view is looked up.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no view created yet, or after it is gone, this returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result is stored too, but because get then returns null, the next call simply
            // searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views from a destroyed layout from being returned after the view is
        // created again.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView) this.findCachedView(ViewIds.recycler)).addItemDecoration(new GridSpacingDecoration(this.getResources().getDimensionPixelSize(R.dimen.soundCardPadding), 1));
        SoundPackAdapter adapter = new SoundPackAdapter(new GlideImageLoader());
        // Set before the adapter is attached, so every bound card can reach this fragment on
        // click.
        adapter.listener = new FragmentClickListener(this);
        recycler = (RecyclerView) this.findCachedView(ViewIds.recycler);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from the music list screen refreshes the cards.
        this.getPresenter().loadSounds();
    }

    public final SoundsPresenter getPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (SoundsPresenter) delegate.getValue();
    }

    @Override
    public void onDetach() {
        // Detaches before the fragment leaves its activity, so the presenter stops pushing data
        // into it.
        this.getPresenter().detach();
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.getPresenter().attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sounds, container, false);
    }

    static {
        // Describes the presenter property for delegatedProperties, which getPresenter reads at
        // index 0.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SoundsFragment.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/main/sounds/SoundsPresenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        delegatedProperties = properties;
    }

    public static final class Companion {
        public final SoundsFragment newInstance() {
            return new SoundsFragment();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
