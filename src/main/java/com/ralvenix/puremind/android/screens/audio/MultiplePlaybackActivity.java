/*
 * Player screen that shows a program's items as a vertical list paged one item at a time.
 * onContentBound builds the adapter, a layout manager and the scroll listeners; the presenter then
 * drives the list through showItems, showPosition and showItemAt. userScrollEnabled and the
 * adapter's loading flag together decide whether the list may move: while user scrolling is off,
 * it moves only while loading is set. The static access helpers expose members to the listener and
 * layout-manager classes. adapter and layoutManager stay unset until onContentBound, and methods
 * that use them before then throw UninitializedPropertyAccessException.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.playback.ui.AudioListAdapter;
import app.audio.playback.ui.MultiplePlaybackScrollListener;
import app.audio.playback.ui.OneShotScrollListener;
import app.audio.playback.ui.PlaybackView;
import audio.playback.holders.MediaItemHolder;
import app.audio.playback.presenters.BasePlayerPresenter;
import app.ui.util.VisibilityScrollListener;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class MultiplePlaybackActivity extends BasicPlaybackActivity implements PlaybackView,
                                                                                AudioListAdapter.ItemListener {
    /**
     * Created lazily and keyed by view id. A lookup that found no view is stored as null, so that
     * id is looked up again on the next call.
     */
    public HashMap viewCache;
    public AudioListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Turned off by showLoading. While false, onItemAction is ignored and the layout manager
     * allows scrolling only during a programmatic move.
     */
    public boolean userScrollEnabled = true;

    /**
     * Throws if called before onContentBound has created the adapter.
     */
    public static final AudioListAdapter accessAdapter(MultiplePlaybackActivity activity) {
        AudioListAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    public static final void accessDispatch(MultiplePlaybackActivity activity, Function0 action) {
        activity.postOnMainThread(action);
    }

    public static final boolean accessUserScrollEnabled(MultiplePlaybackActivity activity) {
        return activity.userScrollEnabled;
    }

    public static final void accessHideMessage(MultiplePlaybackActivity activity) {
        activity.hideMessage();
    }

    @Override
    public MediaItemHolder createPlaybackView() {
        AudioListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter.selectedHolder;
    }

    public final void hideMessage() {
        TextView view = (TextView) findCachedView(R.id.textMessage);
        Intrinsics.checkExpressionValueIsNotNull(view, "textMessage");
        view.setVisibility(8);
    }

    @Override
    public void onItemClick(MediaItemHolder viewHolder, StatefulMediaItem item, int position) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        ((BasePlayerPresenter) getPresenter()).togglePlayback(item, position);
    }

    @Override
    public void showItemAt(StatefulMediaItem item, int position) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) findCachedView(R.id.recycler)).findViewHolderForAdapterPosition(position);
        MediaItemHolder itemHolder = (MediaItemHolder) (!(holder instanceof MediaItemHolder) ? null : holder);
        if (itemHolder != null) {
            itemHolder.bindIndeterminate(item);
        }
    }

    @Override
    public void showItems(List<StatefulMediaItem> items, int position, Integer selected) {
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        AudioListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.items = items;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.setSelectedPosition(selected);
        RecyclerView.Adapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter1.notifyDataSetChanged();
        int flags = ~4;
        // keep the page the user is on, otherwise jump to the requested one
        if (findFirstCompletelyVisibleItemPosition != -1 && findFirstCompletelyVisibleItemPosition < items.size()) {
            ((RecyclerView) findCachedView(R.id.recycler)).scrollToPosition(findFirstCompletelyVisibleItemPosition);
        } else {
            ((RecyclerView) findCachedView(R.id.recycler)).scrollToPosition(position);
        }
    }

    @Override
    public int getLayoutRes(ContentModel model) {
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "browsingContentModel");
            throw null;
        }
        return R.layout.activity_multiple_playback;
    }

    @Override
    public void showPosition(int position) {
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        AudioListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.setSelectedPosition(Integer.valueOf(position));
        RecyclerView.Adapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter1.notifyDataSetChanged();
        if (findFirstCompletelyVisibleItemPosition != position) {
            AudioListAdapter adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter2.loading = true;
            ((RecyclerView) findCachedView(R.id.recycler)).addOnScrollListener(new OneShotScrollListener(this));
            // Scrolls smoothly while the activity is resumed and jumps directly otherwise.
            if (isActivityResumed()) {
                ((RecyclerView) findCachedView(R.id.recycler)).smoothScrollToPosition(position);
            } else {
                ((RecyclerView) findCachedView(R.id.recycler)).scrollToPosition(position);
            }
        }
    }

    @Override
    public void onItemAction(int position) {
        if (userScrollEnabled) {
            ((RecyclerView) findCachedView(R.id.recycler)).smoothScrollToPosition(position);
        }
    }

    @Override
    public void onContentBound(ContentModel model) {
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "browsingContentModel");
            throw null;
        }
        this.adapter = new AudioListAdapter(this, getPresenter(), this);
        RecyclerView view = (RecyclerView) findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(view, "recycler");
        AudioListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        view.setAdapter(adapter);
        this.layoutManager = new LinearLayoutManager(this, 1, false) {
            @Override
            public boolean canScrollVertically() {
                // while user scrolling is locked only programmatic scrolls may move the list
                return MultiplePlaybackActivity.accessUserScrollEnabled(MultiplePlaybackActivity.this) ? super.canScrollVertically()
                        : MultiplePlaybackActivity.accessAdapter(MultiplePlaybackActivity.this).loading;
            }
        };
        RecyclerView view1 = (RecyclerView) findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(view1, "recycler");
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        view1.setLayoutManager(layoutManager);
        // Snaps scrolling so each stop lands on a single item.
        new PagerSnapHelper().attachToRecyclerView((RecyclerView) findCachedView(R.id.recycler));
        RecyclerView view2 = (RecyclerView) findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(view2, "recycler");
        LinearLayoutManager layoutManager1 = this.layoutManager;
        if (layoutManager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        if (layoutManager1 == null) {
            Intrinsics.checkNotNullParameter(layoutManager1, "layoutManager");
            throw null;
        }
        view2.addOnScrollListener(new VisibilityScrollListener(layoutManager1, view2));
        ((RecyclerView) findCachedView(R.id.recycler)).addOnScrollListener(new MultiplePlaybackScrollListener(this));
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showLoading() {
        userScrollEnabled = false;
    }

    @Override
    public void hideLoading() {
        TextView view = (TextView) findCachedView(R.id.textMessage);
        Intrinsics.checkExpressionValueIsNotNull(view, "textMessage");
        view.setVisibility(0);
        ((TextView) findCachedView(R.id.textMessage)).setText(R.string.meditation_player_follow_to_unlock_label);
    }
}
