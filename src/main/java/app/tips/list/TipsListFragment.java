/*
 * Screen that lists tips grouped by section. The presenter is built lazily on first access and
 * attached to this fragment in onAttach, and onViewCreated wires the toolbar, the recycler and the
 * adapter's click callback. onActivityCreated reads the tips config for the current language,
 * turns it into section and tip models, and flattens them into the adapter as a title row followed
 * by that section's tip rows. Views are found through a per-fragment id cache that is emptied when
 * the view is destroyed.
 */
package app.tips.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import app.account.ContentManager;
import app.core.context.DrawableResolver;
import app.ui.RepositoryFragment;
import app.ui.common.GlideImageLoader;
import app.ui.common.Provider;

import kotlin.LazyKt;
import app.tip.TipImages;

import io.realm.RealmList;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.tips.Tip;
import com.ralvenix.puremind.android.dal.tips.TipsConfig;
import com.ralvenix.puremind.android.dal.tips.TipsSection;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TipsListFragment extends RepositoryFragment implements TipsListView {

    public static final Factory factory = new Factory(null);
    /**
     * Holds the property reference for the lazily delegated presenter, while the value itself
     * comes only from presenterLazy.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Created together with the fragment, so it survives view recreation; onViewCreated attaches
     * it to each new recycler.
     */
    public final TipsListAdapter adapter = new TipsListAdapter(new GlideImageLoader());
    /**
     * Resolved at most once. The first getPresenter call, made in onAttach, runs
     * TipsListPresenterFactory. If getRepository returns null at that moment, the presenter
     * constructor throws.
     */
    public final Lazy presenterLazy;
    /**
     * Id-to-view map, created on the first lookup.
     */
    public HashMap viewCache;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TipsListFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/tipslist/TipsListPresenter;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    public TipsListFragment() {
        TipsListPresenterFactory function = new TipsListPresenterFactory(this);
        this.presenterLazy = LazyKt.lazy(function);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final TipsListFragment create() {
            return new TipsListFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);

        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.toolbar);
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));

        // Lets TipItemClickListener reach this fragment, and through it the presenter, when a row
        // is tapped.
        this.adapter.selectedItem = new TipsListFragmentCallback(this);

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(this.adapter);
        this.adapter.tipBottomMargin = getResources().getDimensionPixelSize(R.dimen.tipsListTipTipPadding);
        this.adapter.titleBottomMargin = getResources().getDimensionPixelSize(R.dimen.tipsListTipTitlePadding);
    }

    /**
     * Static accessors used by TipItemClickListener and TipsListPresenterFactory, which only hold
     * a fragment reference.
     */
    public static final BaseTipsListPresenter presenterOf(TipsListFragment tipsListFragment) {
        return tipsListFragment.getPresenter();
    }

    public static final Repository repositoryOf(TipsListFragment tipsListFragment) {
        return tipsListFragment.getRepository();
    }

    public final BaseTipsListPresenter getPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty kProperty = delegatedProperties[0];
        return (BaseTipsListPresenter) lazy.getValue();
    }

    /**
     * Returns the view for an id, checking the cache first. With no root view (before onCreateView
     * or after onDestroyView) it returns null and caches nothing. A miss stores whatever
     * findViewById returned; a stored null reads as a miss, so that id is searched again next
     * time.
     */
    public View findCachedViewById(int view) {
        View this_apply;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(Integer.valueOf(view));
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null) {
                return null;
            }
            this_apply = view3.findViewById(view);
            this.viewCache.put(Integer.valueOf(view), this_apply);
        } else {
            this_apply = view2;
        }
        return this_apply;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // The super call satisfies the fragment framework's check that the superclass ran.
        super.onActivityCreated(bundle);
        // onAttach has already attached this fragment, so presenter.getView below normally returns
        // it.
        TipsListPresenter presenter = (TipsListPresenter) getPresenter();
        ContentManager tipsDataSource = presenter.tipsDataSource;
        // The current language selects which config entry supplies the tips.
        String configKey = tipsDataSource.getLanguage();
        TipsConfig tipsConfig = tipsDataSource.repository.config().config(configKey).getTipsConfig();
        TipsListModel tipsListModel;
        // A missing tips config leaves the adapter as it was. A config with no sections gives an
        // empty model, which still clears the adapter.
        if (tipsConfig != null) {
            Provider provider = presenter.resourcesProvider;
            if (provider == null) {
                Intrinsics.checkNotNullParameter(null, "resourcesProvider");
                throw null;
            }
            ArrayList<TipsSectionModel> sections = new ArrayList<>();
            RealmList<TipsSection> tipsSections = tipsConfig.getTipsSections();
            if (tipsSections != null) {
                for (TipsSection tipsSection : tipsSections) {
                    ArrayList<TipModel> tipModels = new ArrayList<>();
                    RealmList<Tip> tips = tipsSection.getTips();
                    // A section with no tip list still gets a title row, with no tips under it.
                    if (tips != null) {
                        for (Tip tip : tips) {
                            int identifier = tip.getIdentifier();
                            String name = tip.getName();
                            String describing = tip.getDescribing();
                            Intrinsics.checkExpressionValueIsNotNull(tip, "tip");
                            // Each tip's image becomes a drawable resource id, resolved from the
                            // name TipImages derives for that tip.
                            tipModels.add(new TipModel(identifier, name, describing, ((DrawableResolver) provider).getDrawableResId(TipImages.drawableName(tip))));
                        }
                    }
                    String sectionName = tipsSection.getName();
                    sections.add(new TipsSectionModel(sectionName, tipModels));
                }
            }
            tipsListModel = new TipsListModel(sections);
        } else {
            tipsListModel = null;
        }
        if (tipsListModel != null) {
            TipsListView tipsListView = presenter.getView();
            if (tipsListView != null) {
                TipsListFragment tipsListFragment = (TipsListFragment) tipsListView;
                TipsListAdapter tipsAdapter = tipsListFragment.adapter;
                // Items are rebuilt from scratch on each call. For example, section A with two
                // tips and section B with one tip give five rows: title A, tip, tip, title B, tip.
                tipsAdapter.items.clear();
                for (TipsSectionModel tipsSectionModel : tipsListModel.sections) {
                    List items = tipsAdapter.items;
                    items.add(new TipsListAdapter.TitleItem(tipsSectionModel.title));
                    for (TipModel tipModel : tipsSectionModel.tips) {
                        items.add(new TipsListAdapter.TipItem(tipModel.id, tipModel.title, tipModel.description, Integer.valueOf(tipModel.imageResId)));
                    }
                }
                // A single full refresh runs after all rows are added.
                tipsListFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_tips_list, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed view hierarchy, so a recreated view is looked up
        // fresh.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDetach() {
        // Clears the presenter's view reference before detaching, so later presenter calls find no
        // view and skip their UI work.
        getPresenter().viewRef = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        // Logs the screen view on every start, including when the user returns from a launched tip
        // screen.
        super.onStart();
        ((TipsListPresenter) getPresenter()).trackScreenView();
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // super runs first; the getPresenter call that follows builds the presenter and attaches
        // this fragment as its view.
        super.onAttach(context);
        ((TipsListPresenter) getPresenter()).attach(this);
    }
}
