/*
 * Reads and changes the user's goal, feel, Google Fit flag, tutor and usage points through the
 * Repository. setGoal and setGoogleFitConnected return Completables that run SetGoalAction or
 * GoogleFitConnectAction on subscription; those actions reach the repository through
 * getRepository. applyUsagePoints looks up each event's point values for the rate-the-app and
 * reminder stats. addUsagePoints then adds the positive amounts through AddRateTheAppPoints and
 * AddReminderPoints. updateFeel sets when the next feel prompt is due, and change callbacks reach
 * it through static forwarders.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UsagePointsType;
import com.ralvenix.puremind.android.dal.UsagePointsValues;
import com.ralvenix.puremind.android.dal.UsageStat;
import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.UserConfig;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UserController {
    public final Repository repository;

    /**
     * A fixed list of the five selectable goals, in the order set by the static initializer. The
     * same object is shared by all callers.
     */
    public static final List<Goal> goals;

    public final Completable setGoal(final Goal goal) {
        if (goal == null) {
            Intrinsics.checkParameterIsNotNull(goal, "goal");
            throw null;
        }

        // fromAction defers the work. The goal is written only when the Completable is subscribed,
        // and again on each further subscription.
        Completable completable = Completable.fromAction(new SetGoalAction(this, goal));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026eTime(it)\n        }\n    }");
        return completable;
    }

    public final Completable setGoogleFitConnected(boolean connected) {
        // Deferred like setGoal. The flag reaches the config only on subscription.
        Completable completable = Completable.fromAction(new GoogleFitConnectAction(this, connected));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026connected\n        }\n    }");
        return completable;
    }

    public final Observable<List<Goal>> getGoals() {
        // Emits the static goals list once and then completes. Every call hands out the same list
        // object.
        Observable observable = Observable.just(goals);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(GOALS)");
        return observable;
    }

    public final void applyUsagePoints(UserController.UsageType usageType) {
        if (usageType == null) {
            Intrinsics.checkParameterIsNotNull(usageType, "usageType");
            throw null;
        }

        // Either lookup may return null. The ternaries below then pass null for that stat, and
        // addUsagePoints skips null.
        UsagePointsValues rateTheAppPointsValues = this.repository.config().usagePointsValues(UsagePointsType.RATE_THE_APP);
        UsagePointsValues reminderPointsValues = this.repository.config().usagePointsValues(UsagePointsType.REMINDERS);
        // Each case reads the matching field from both value sets. For example, TIP with a
        // rate-the-app tip value of 3 and no reminder values calls addUsagePoints(3, null).
        switch(usageType) {
            case BECAME_PREMIUM:
                this.addUsagePoints(rateTheAppPointsValues != null ? Integer.valueOf(rateTheAppPointsValues.getBecamePremium()) : null,
                        reminderPointsValues != null ? Integer.valueOf(reminderPointsValues.getBecamePremium()) : null);
                break;
            case START_SESSION:
                this.addUsagePoints(rateTheAppPointsValues != null ? Integer.valueOf(rateTheAppPointsValues.getStartSession()) : null,
                        reminderPointsValues != null ? Integer.valueOf(reminderPointsValues.getStartSession()) : null);
                break;
            case TIP:
                this.addUsagePoints(rateTheAppPointsValues != null ? Integer.valueOf(rateTheAppPointsValues.getTip()) : null,
                        reminderPointsValues != null ? Integer.valueOf(reminderPointsValues.getTip()) : null);
                break;
            case FIRST_CONGRAT:
                // Points are granted only when the handled count is already exactly 1 at this
                // call. With a count of 0 or 2, nothing is added.
                if (this.getConfig().getCongratScreensHandled() == 1) {
                    this.addUsagePoints(rateTheAppPointsValues != null ? Integer.valueOf(rateTheAppPointsValues.getFirstCongrat()) : null,
                            reminderPointsValues != null ? Integer.valueOf(reminderPointsValues.getFirstCongrat()) : null);
                }
                break;
            case ENABLED_REMINDERS:
                this.addUsagePoints(rateTheAppPointsValues != null ? Integer.valueOf(rateTheAppPointsValues.getEnabledReminders()) : null,
                        reminderPointsValues != null ? Integer.valueOf(reminderPointsValues.getEnabledReminders()) : null);
                break;
            default:
                break;
        }

    }

    // The next feel prompt comes a day later, two days after JUST_MEDITATE, and not at all after JUST_MEDITATE twice in a row.
    public final void updateFeel(UserCondition condition, Feel newFeel) {
        // Read before the overwrite below, because the repeated JUST_MEDITATE check compares
        // against the old code.
        String previousCode = condition.getFeelCode();
        // A null feel clears the stored code.
        condition.setFeelCode(newFeel != null ? newFeel.getCode() : null);
        if (newFeel != null && Intrinsics.areEqual((Object) newFeel.getCode(), (Object) Feel.JUST_MEDITATE.getCode())) {
            if (Intrinsics.areEqual((Object) previousCode, (Object) Feel.JUST_MEDITATE.getCode())) {
                condition.dropFeelUpdateTime();
            } else {
                // Two days ahead: 2 × 86,400,000 ms = 172,800,000 ms added to the current time.
                condition.setFeelUpdateTime(System.currentTimeMillis() + (long)1000 * (long)60 * (long)60 * (long)24 + (long)1000 * (long)60 * (long)60 * (long)24);
            }
        } else {
            // One day ahead, 86,400,000 ms. This applies to every feel other than JUST_MEDITATE
            // and to null.
            condition.setFeelUpdateTime(System.currentTimeMillis() + (long)1000 * (long)60 * (long)60 * (long)24);
        }

    }

    /**
     * A static forwarder used by FeelUpdateAction.
     */
    public static final void updateFeel(UserController controller, UserCondition condition, Feel newFeel) {
        controller.updateFeel(condition, newFeel);
    }

    // Bit 2 of the mask means newFeel was left out and defaults to null.
    public static void updateFeel(UserController controller, UserCondition condition, Feel newFeel, int mask) {
        // For example, mask 2 with any feel passes null, while mask 0 passes newFeel unchanged.
        controller.updateFeel(condition, (mask & 2) != 0 ? null : newFeel);
    }

    /**
     * Each stat is handled on its own. A null, zero or negative amount, or a missing stat, skips
     * only that stat's update.
     */
    public final void addUsagePoints(Integer rateTheAppPoints, Integer reminderPoints) {
        if (rateTheAppPoints != null && rateTheAppPoints.intValue() > 0) {
            UsageStat rateTheAppStat = this.repository.user().rateTheAppUsageStat();
            if (rateTheAppStat != null) {
                // The addition goes through the repository's changeObject rather than a direct
                // setter on the stat.
                this.repository.user().changeObject(rateTheAppStat, new AddRateTheAppPoints(this, rateTheAppPoints));
            }
        }

        if (reminderPoints != null && reminderPoints.intValue() > 0) {
            UsageStat reminderStat = this.repository.user().reminderUsageStat();
            if (reminderStat != null) {
                this.repository.user().changeObject(reminderStat, new AddReminderPoints(this, reminderPoints));
            }
        }

    }

    /**
     * Looked up through the repository on every call. Nothing is cached here.
     */
    public final UserCondition getCondition() {
        return this.repository.user().condition();
    }

    public final UserConfig getConfig() {
        return this.repository.user().config();
    }

    public final Observable<UserConfig> observeConfig() {
        // Observable.just takes the config at call time and emits it once. Later changes are not
        // pushed through this observable.
        Observable observable = Observable.just(this.repository.user().config());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(repository.user().config())");
        return observable;
    }

    public final void resetTutor() {
        // Applies MarkStartSessionShown.INSTANCE through changeUserConfig.
        this.repository.user().changeUserConfig(MarkStartSessionShown.INSTANCE);
    }

    public UserController(Repository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }

        this.repository = repository;
    }

    /**
     * A static accessor that SetGoalAction and GoogleFitConnectAction use to reach the repository.
     */
    public static final Repository getRepository(UserController controller) {
        return controller.repository;
    }

    static {
        // listOf over an array gives a fixed-size list, built once when the class loads.
        goals = CollectionsKt.listOf(new Goal[]{Goal.SLEEP, Goal.SELF_ESTEEM, Goal.ANXIETY, Goal.PRODUCTIVITY, Goal.RELATIONSHIP});
    }

    /**
     * Events that can earn usage points. applyUsagePoints has a case for each of the five.
     */
    public static enum UsageType {
        BECAME_PREMIUM,
        START_SESSION,
        FIRST_CONGRAT,
        TIP,
        ENABLED_REMINDERS;

        private UsageType() {
        }
    }
}
