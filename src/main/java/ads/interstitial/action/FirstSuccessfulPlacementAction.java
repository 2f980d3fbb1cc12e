/*
 * Placement action that groups alternative placement actions. tryShow tries them in order until
 * one succeeds, while load, markCompleted and release go to every non-null child.
 */
package ads.interstitial.action;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class FirstSuccessfulPlacementAction extends PlacementAction {
    public final PlacementAction[] actions;

    public FirstSuccessfulPlacementAction(PlacementAction[] actions, String placement, Activity activity) {
        super(placement, activity);

        if (actions == null) {
            Intrinsics.checkNotNullParameter(actions, "of");
            throw null;
        }
        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }

        this.actions = actions;
    }

    @Override
    public final boolean tryShow() {
        boolean result = false;
        // Example: [x→false, y→true, z] tries x and then y and returns true; z is never shown.
        for (PlacementAction action : actions) {
            if (action != null && action.tryShow()) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void markCompleted() {
        for (PlacementAction action : actions) {
            if (action != null) action.markCompleted();
        }
    }

    @Override
    public boolean isCompleted() {
        // True as soon as any child is completed. A MopubInterstitialAction2 child that fails to
        // show marks itself completed, which makes this true even if a later child was shown.
        boolean result = false;
        for (PlacementAction action : actions) {
            if (action != null && action.isCompleted()) {
                result = true;
                break;
            }
        }
        return result;
    }


    @Override
    public void load() {
        // Every alternative is loaded up front, because tryShow may fall through to any of them.
        for (PlacementAction action : actions) {
            if (action != null) action.load();
        }
    }

    @Override
    public void release() {
        for (PlacementAction action : actions) {
            if (action != null) action.release();
        }
    }
}
