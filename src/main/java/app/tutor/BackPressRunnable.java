/*
 * Runnable that calls onBackPressed on the TutorActivity given at construction, so a back press
 * can be handed to anything that runs a Runnable.
 */
package app.tutor;

import com.ralvenix.puremind.android.screens.tutor.TutorActivity;

public final class BackPressRunnable implements Runnable {

    public final TutorActivity activity;

    public BackPressRunnable(TutorActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        this.activity.onBackPressed();
    }
}
