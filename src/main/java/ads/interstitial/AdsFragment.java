package ads.interstitial;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.RepositoryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that asks its host activity to show ads at placements.
 * If the host doesn't present placements itself, a fallback manager is used.
 */
public abstract class AdsFragment extends RepositoryFragment implements PlacementListener {

    /**
     * Set in onAttach only when the host activity is not a PlacementPresenter. It is released and
     * cleared in onDetach.
     */
    public AdsPlacementManager fallbackHost;

    /**
     * Ask host to show ads action at specific ads placement.
     */
    @Override
    public void showPlacement(String placement) {
        // A null placement throws before the host is looked up.
        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }

        final FragmentActivity actionHost = getActivity();
        final PlacementPresenter presenter =
                (actionHost instanceof PlacementPresenter) ? (PlacementPresenter) actionHost : null;
        // The host activity takes precedence. The fallback manager is used only when the activity
        // is not a presenter, and the request is dropped if neither exists, for example while
        // detached.
        if (presenter != null) {
            presenter.displayPlacement(placement);
        } else if (fallbackHost != null) {
            fallbackHost.activatePlacement(placement);
        }
    }

    /**
     * Ask host to show ads at one of the specified placements.
     */
    @Override
    public void showPlacements(String[] placements) {
        if (placements == null) {
            Intrinsics.checkNotNullParameter(placements, "placements");
            throw null;
        }

        final FragmentActivity actionHost = getActivity();
        final PlacementPresenter presenter =
                (actionHost instanceof PlacementPresenter) ? (PlacementPresenter) actionHost : null;
        if (presenter != null) {
            presenter.displayPlacements(placements);
        } else if (fallbackHost != null) {
            fallbackHost.loadPlacements(placements);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        super.onAttach(context);
        // a host that presents placements itself needs no fallback manager
        if (!(getActivity() instanceof PlacementPresenter)) {
            final FragmentActivity activity = getActivity();
            // getActivity can return null here, which leaves no fallback manager.
            fallbackHost = activity != null ? new AdsPlacementManager(activity) : null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released before the reference is dropped. Later requests with no presenter then do
        // nothing.
        if (fallbackHost != null) fallbackHost.release();
        fallbackHost = null;
    }
}
