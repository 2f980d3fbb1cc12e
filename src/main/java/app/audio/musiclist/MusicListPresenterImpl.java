/*
 * Presenter behind the sound list. onSoundPackSelected turns a pack into SoundModel rows using the
 * repository's subscription status and user condition, then pushes title, description, image and
 * rows into the fragment's header and adapter. Clicks go through onSoundClicked, which starts
 * playback for available items or shows the lock placement, and updateLockState shows that
 * placement to users without a subscription. onDataChanged replays the last pack so that
 * repository changes refresh the list, and the code casts its view to MusicListFragment.
 */
package app.audio.musiclist;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChronicleManager;
import app.account.ContentModelMapper;
import app.account.SyncState;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.core.context.DrawableResolver;
import app.ui.Screen;

import ads.interstitial.PlacementListener;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.content.Sound;
import com.ralvenix.puremind.android.dal.content.SoundsPack;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;
import com.ralvenix.puremind.android.screens.audio.SoundModel;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;
import com.ralvenix.puremind.android.screens.audio.SoundsModel;
import com.ralvenix.puremind.android.ui.widget.SoundHeaderCollapsingLayout;

import app.view.ids.ViewIds;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the [MusicListPresenter] that follows principes of operations that mentioned
 * in [MusicListPresenter] documentation.
 *
 *
 * @constructor Creates new [MusicListPresenterImpl] instance.
 * @param repository [Repository]
 *
 */
public final class MusicListPresenterImpl extends MusicListPresenter {
    /**
     * Last pack passed to onSoundPackSelected. Its id decides whether the chronicle is reset, and
     * onDataChanged replays it.
     */
    public SoundPackModel soundPack;
    public final ChronicleManager soundPackInteractor;
    public final ContentModelMapper soundsInteractor;

    @Override
    public void onActivityCreated() {
        updateLockState();
    }

    /**
     * Notifies view that It must update visibility state of [PlacementListener] views.
     */
    public final void updateLockState() {
        // Placements are requested only for users without a subscription; for subscribed users no
        // call is made.
        if (!hasSubscription()) {
            MusicListView view = (MusicListView) getView();
            if (view != null) {
                view.showPlacements(new String[]{"lock"});
            }
        }
    }

    @Override
    public void onSoundClicked(ContentModel item)  {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        // An available item opens PlaybackDispatchActivity for result, with request code 45 and
        // SOUNDS_LIST as the screen; any other item shows the "lock" placement.
        if (item.isAvailable()) {
            MusicListView view = (MusicListView) getView();
            if (view != null) {
                // This cast requires the attached view to be a MusicListFragment. With no activity
                // the fragment is detached and the click is dropped.
                MusicListFragment fragment = (MusicListFragment) view;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Intrinsics.checkExpressionValueIsNotNull((activity), "it");
                    Intent intent = PlaybackDispatchActivity.createIntent(activity, item, Screen.SOUNDS_LIST);
                    Extensions.prepareForLaunch(intent);
                    fragment.startActivityForResult(intent, 45);
                }
            }
        } else {
            PlacementListener placementListener = (MusicListView) getView();
            if (placementListener != null) {
                placementListener.showPlacement("lock");
            }
        }
    }

    @Override
    public void onSoundPackSelected(SoundPackModel soundPack) {
        if (soundPack == null) {
            Intrinsics.checkNotNullParameter(null, "soundPackModel");
            throw null;
        }
        ContentModel contentModel = this.soundPack;
        // The chronicle resets when there is no previous pack or the id differs. For example, ids
        // 3 then 3 skip the reset, while 3 then 7 reset it for pack 7, so the same pack reloaded
        // on resume keeps its chronicle.
        boolean z = !(contentModel != null && contentModel.getId() == soundPack.getId());
        if (z) {
            this.soundPackInteractor.resetChronicle(soundPack);
        }

        this.soundPack = soundPack;
        ContentModelMapper interactor = this.soundsInteractor;

        // These values are read once per call, so every row of a pack shares the same subscription
        // flag, theme image and goal resource.
        boolean hasSubscription = interactor.subscriptionSource.getSubscriptionStatus().hasSubscription();
        UserCondition userCondition = interactor.conditionSource.getCondition();
        String mainImage = interactor.conditionMapper.themeColorNameFor(userCondition);
        Integer goalId = interactor.conditionMapper.themeResIdForGoal(userCondition.getGoalCode());
        SoundsPack soundsPack = soundPack.getEntity();
        // The image name depends on the theme colour name for the user condition, and the resolved
        // drawable id is shared by the header and all rows.
        String imageName = soundsPack.getImageName(mainImage);
        int imageResId = ((DrawableResolver) interactor.imageResolver).getDrawableResId(imageName);

        Iterable<Sound> correspondingSounds = soundsPack.getSounds();
        List correspondingSounds2;
        if (correspondingSounds != null) {
            // The list is presized to the collection's size, or to 10 when the iterable is not a
            // Collection.
            ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(correspondingSounds, 10));
            int itemIndex = 0;
            for (Object soundModel : correspondingSounds) {
                int nextIndex = itemIndex + 1;
                // Guards against the index wrapping negative past Integer.MAX_VALUE.
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Sound sound = (Sound) soundModel;
                // A row is free only when flagStatus, given the subscription flag and the row's
                // zero-based index, returns LoadingState.INSTANCE, so whether a row is free can
                // depend on its position.
                boolean isFree = Intrinsics.areEqual(interactor.feelChecker.flagStatus(hasSubscription, Integer.valueOf(itemIndex)), SyncState.LoadingState.INSTANCE);
                Boolean valueOf = null;
                // valueOf is null here, so null is compared with true and the last SoundModel
                // argument is false.
                Boolean valueOf2 = Boolean.valueOf(Intrinsics.areEqual((Object) valueOf, (Object) Boolean.valueOf(true)));
                destination.add(new SoundModel(sound, soundsPack, imageResId, goalId, isFree, valueOf2));
                itemIndex = nextIndex;
            }
            correspondingSounds2 = destination;
        } else {
            // A pack with null sounds gives null rows, and the adapter then keeps its previous
            // items.
            correspondingSounds2 = null;
        }

        SoundsModel soundsModel = new SoundsModel(soundsPack, correspondingSounds2, imageResId, null, null);

        // The header is updated whenever a view hierarchy exists, but rows are pushed only when
        // the model has a list.
        MusicListView view = (MusicListView) getView();
        // An attached fragment without its view (on the back stack) has nothing to update.
        if (view != null && ((MusicListFragment) view).getView() != null) {
            MusicListFragment fragment = (MusicListFragment) view;
            ((SoundHeaderCollapsingLayout) fragment.findCachedView(ViewIds.soundHeader)).setTitle(soundsModel.getTitle());
            ((SoundHeaderCollapsingLayout) fragment.findCachedView(ViewIds.soundHeader)).setDescription(soundsModel.getDescription());
            ((SoundHeaderCollapsingLayout) fragment.findCachedView(ViewIds.soundHeader)).setImage(soundsModel.getImageResId());
            correspondingSounds2 = soundsModel.getSounds();
            if (correspondingSounds2 != null) {
                RecyclerView recycler = (RecyclerView) fragment.findCachedView(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
                Object adapter = recycler.getAdapter();
                if (!(adapter instanceof MusicListAdapter)) {
                    adapter = null;
                }
                MusicListAdapter musicListAdapter = (MusicListAdapter) adapter;
                if (musicListAdapter != null) {
                    // The rows are copied into a new list so the adapter has its own list, then
                    // every row is redrawn with notifyDataSetChanged.
                    musicListAdapter.items = new ArrayList(correspondingSounds2);
                }
                if (musicListAdapter != null) {
                    musicListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDataChanged()  {
        // Replays the stored pack so that rows are rebuilt with the current subscription and
        // condition. The id matches, so the chronicle is not reset.
        SoundPackModel soundPackModel = this.soundPack;
        if (soundPackModel != null) {
            onSoundPackSelected(soundPackModel);
        }
        // Lock placements are refreshed even when no pack has been selected yet.
        updateLockState();
    }

    @Override
    public void trackScreenView()  {
        EventLogger logger = LoggerHolder.primaryLogger;
        if (logger == null) {
            // The shared logger must be set before the first onStart, or this throws an
            // uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        logger.logEvent("SH_SOUNDS_LIST", new kotlin.Pair[0]);
    }

    public MusicListPresenterImpl(Repository repository)  {
        super(repository);
        // Both helpers wrap the same repository that the base presenter receives.
        this.soundPackInteractor = new ChronicleManager(repository);
        this.soundsInteractor = new ContentModelMapper(repository);
    }
}
