/*
 * Runnable that asks the TutorActivity given at construction to go to step 3 when it runs.
 */
package app.tutor;

import com.ralvenix.puremind.android.screens.tutor.TutorActivity;

public final class ShowStepRunnable implements Runnable {

    public final TutorActivity activity;

    public ShowStepRunnable(TutorActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        this.activity.goToStep(3);
    }
}
