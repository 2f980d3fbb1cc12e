/*
 * Single callback that receives an Activity; LifecycleDispatcher calls it for lifecycle events.
 */
package app.ui.common;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
