/*
 * Derives per-item states, as SyncState values, from start timestamps and the premium flag. Steps
 * read an indexed array holding one start time per step. Singles depend on the premium flag and
 * the single's free flag, and flags on the premium flag and an optional index.
 */
package app.account;

import com.ralvenix.puremind.android.dal.content.Single;

import kotlin.jvm.internal.Intrinsics;
import app.util.Dates;
import kotlin.collections.ArraysKt;

public final class StepUnlockEvaluator {
    /**
     * A null array gives 0 and an array with no null gives -1. For [5, null, null] the result is
     * 1.
     */
    public final int indexOfFirstNull(Long[] startedAt) {
        int i = 0;
        if (startedAt != null) {
            int length = startedAt.length;
            for (int index = 0; index < length; index++) {
                if (startedAt[index] == null) {
                    return index;
                }
            }
            return -1;
        }
        return i;
    }

    public final int lastUnlockedIndex(Long[] startedAt, boolean premium) {
        if (startedAt != null) {
            // Scans from the last step down and returns the highest index whose status is
            // LoadingState. Index 0 always qualifies, so a non-empty array gives at least 0, and a
            // null or empty array also gives 0.
            for (int i = startedAt.length - 1; i >= 0; i--) {
                if (Intrinsics.areEqual(stepStatus(i, startedAt, premium), SyncState.LoadingState.INSTANCE)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final SyncState stepStatus(int index, Long[] startedAt, boolean premium) {
        // Without premium, every index except 0 gives SuccessState. With premium and a non-null
        // array, index must lie inside the array, because startedAt[index] is read directly.
        if (index == 0 || premium) {
            if (index == 0 || (startedAt != null ? startedAt[index] : null) != null) {
                return SyncState.LoadingState.INSTANCE;
            }
            Long previousStartedAt = startedAt != null ? (Long) ArraysKt.getOrNull(startedAt, index - 1) : null;
            // A missing previous start, including a null array, or a daysBetween result below 1 gives
            // ErrorState.
            if (previousStartedAt == null || Dates.daysBetween(previousStartedAt.longValue(), System.currentTimeMillis()) < 1L) {
                return SyncState.ErrorState.INSTANCE;
            }
            return SyncState.LoadingState.INSTANCE;
        }
        return SyncState.SuccessState.INSTANCE;
    }

    public final SyncState singleStatus(Single single, boolean premium) {
        if (single == null) {
            Intrinsics.checkParameterIsNotNull(single, "single");
            throw null;
        } else if (premium || single.isFree()) {
            return SyncState.LoadingState.INSTANCE;
        } else {
            return SyncState.SuccessState.INSTANCE;
        }
    }

    public final SyncState flagStatus(boolean premium, Integer index) {
        // A null index without premium gives SuccessState.
        if (premium || (index != null && index.intValue() == 0)) {
            return SyncState.LoadingState.INSTANCE;
        }
        return SyncState.SuccessState.INSTANCE;
    }
}
