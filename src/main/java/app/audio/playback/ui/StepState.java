/*
 * Three stages of a stepped sequence, as chosen by ProgressCalculator.
 */
package app.audio.playback.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StepState {
    JUST_STARTED,
    ANOTHER_STEP,
    COMPLETED_ALL;

    public static final StepState.StepStateLookup FACTORY = new StepState.StepStateLookup(null);

    public static final class StepStateLookup {
        public StepStateLookup(DefaultConstructorMarker marker) {
        }

        /**
         * getOrNull maps 0 to JUST_STARTED and 2 to COMPLETED_ALL; -1 or 3 return null rather than
         * throwing.
         */
        public final StepState fromIndex(int index) {
            return kotlin.collections.ArraysKt.getOrNull(StepState.values(), index);
        }
    }
}
