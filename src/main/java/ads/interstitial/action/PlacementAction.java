/*
 * Base for ads actions tied to a placement name and a host activity. It adds completion tracking,
 * loading and releasing to tryShow.
 */
package ads.interstitial.action;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlacementAction extends AdsAction {

    public final String placement;
    public final Activity activity;

    public PlacementAction(String placement, Activity activity) {
        super();
        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.placement = placement;
        this.activity = activity;
    }

    @Override
    public String toString() {
        // The tag is followed by describe() in braces, so subclasses change the detail by
        // overriding describe. Example: placement "x" gives tag{x @ <activity>}.
        return tagProvider.invoke() + "{" + describe() + "}";
    }

    public String describe() {
        return placement + " @ " + activity;
    }

    public abstract boolean isCompleted();

    public abstract void markCompleted();

    public abstract void load();

    public abstract void release();
}
