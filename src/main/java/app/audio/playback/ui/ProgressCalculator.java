/*
 * Implements PlaybackHost with two helpers: roundToStep passes the value to Dates.addDays with 1,
 * and resolveStepState maps progress through a multi-step sequence to a StepState.
 */
package app.audio.playback.ui;

public class ProgressCalculator implements PlaybackHost {
    public long roundToStep(long progress) {
        return app.util.Dates.addDays(progress, 1);
    }

    /**
     * With stepCount 3: progress 0 gives JUST_STARTED; step 2 with progress 2 gives COMPLETED_ALL;
     * step 1 with progress 2 gives ANOTHER_STEP. Progress 0 is tested first, so stepCount 1, step
     * 0, progress 0 yields JUST_STARTED.
     */
    public StepState resolveStepState(int progress, int step, int stepCount) {
        return progress == 0 ? StepState.JUST_STARTED
                : step == stepCount - 1 && progress == stepCount - 1
                ? StepState.COMPLETED_ALL
                : StepState.ANOTHER_STEP;
    }
}
