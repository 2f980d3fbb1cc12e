/*
 * Presenter that moves onboarding through welcome (step 1), goal (step 2) and paywall (step 3)
 * pages, and then to the main screen at step 100. setStep does the work: it saves the step through
 * the user controller, logs an analytics event chosen by the "Onboarding" A/B test variant, and
 * tells the view which page to show. onStart resumes from the saved step and subscribes to ad
 * events, whose paywall-passed signal arrives through PaywallPassObserver; onStop unsubscribes.
 * Accent colours for the welcome and goal pages are kept so they can be applied again whenever
 * those pages appear.
 */
package onboarding.pager;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.account.ClearGoalCode;
import app.account.SetTutorStep;
import app.account.UserController;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.billing.flow.AdEvent;
import app.core.context.AdEventBus;
import app.goal.pager.GoalModel;

import com.ralvenix.puremind.android.dal.ABTest;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.TutorStep;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class OnboardingPresenter implements OnboardingListener {

    /**
     * Both arguments are required. The variant is read once from the "Onboarding" A/B test and is
     * null when that test is absent.
     */
    public OnboardingPresenter(Repository repository, OnboardingView onboardingView) {
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
        if (onboardingView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        this.view = onboardingView;
        this.tagProvider = new OnboardingPresenterTagProvider(this);
        this.repositoryHelper = new UserController(repository);
        this.passObserver = new PaywallPassObserver<>(this);
        if (repository != null) {
            ABTest abTest = repository.config().abTestFor("Onboarding");
            this.variant = abTest != null ? abTest.getVariant() : null;
        } else {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
    }

    /**
     * Does nothing when the step is unchanged. Otherwise it saves the step, logs an event and
     * updates the view, in that order. If the logger was never initialised, it throws after
     * currentStep and the saved step have already changed, so the view is not updated.
     */
    public final void setStep(@TutorStep int value) {
        if (this.currentStep != value) {
            // Only a move from step 3 back to step 2 applies ClearGoalCode to the user condition;
            // every other move leaves it unchanged.
            if (this.currentStep == 3 && value == 2) {
                this.repositoryHelper.repository.user().changeUserCondition(ClearGoalCode.instance);
            }
            this.currentStep = value;
            this.repositoryHelper.repository.user().changeUserConfig(new SetTutorStep(value));
            // Steps 1 to 3 log a screen event only for two variants: "Onboarding_singlePage" logs
            // the plain name and "Onboarding_pager" logs the name with "_A". A null or other
            // variant logs nothing. The hash comparisons only narrow the choice; equals makes the
            // final match.
            if (value == 1) {
                String variant = this.variant;
                if (variant != null) {
                    int hashCode = variant.hashCode();
                    if (hashCode != 583175359) {
                        if (hashCode == 776935291 && variant.equals("Onboarding_singlePage")) {
                            EventLogger eventLogger = LoggerHolder.primaryLogger;
                            if (eventLogger == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                                throw null;
                            }
                            eventLogger.logEvent("SH_WELCOME_SCREEN", new Pair[0]);
                        }
                    } else if (variant.equals("Onboarding_pager")) {
                        EventLogger eventLogger2 = LoggerHolder.primaryLogger;
                        if (eventLogger2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("simplified");
                            throw null;
                        }
                        eventLogger2.logEvent("SH_WELCOME_SCREEN_A", new Pair[0]);
                    }
                }
            } else if (value == 2) {
                String variant2 = this.variant;
                if (variant2 != null) {
                    int hashCode2 = variant2.hashCode();
                    if (hashCode2 != 583175359) {
                        if (hashCode2 == 776935291 && variant2.equals("Onboarding_singlePage")) {
                            EventLogger eventLogger3 = LoggerHolder.primaryLogger;
                            if (eventLogger3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                                throw null;
                            }
                            eventLogger3.logEvent("SH_GOAL_SCREEN", new Pair[0]);
                        }
                    } else if (variant2.equals("Onboarding_pager")) {
                        EventLogger eventLogger4 = LoggerHolder.primaryLogger;
                        if (eventLogger4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("simplified");
                            throw null;
                        }
                        eventLogger4.logEvent("SH_GOAL_SCREEN_A", new Pair[0]);
                    }
                }
            } else if (value == 3) {
                String variant3 = this.variant;
                if (variant3 != null) {
                    int hashCode3 = variant3.hashCode();
                    if (hashCode3 != 583175359) {
                        if (hashCode3 == 776935291 && variant3.equals("Onboarding_singlePage")) {
                            EventLogger eventLogger5 = LoggerHolder.primaryLogger;
                            if (eventLogger5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                                throw null;
                            }
                            eventLogger5.logEvent("SH_PAYWALL_SCREEN", new Pair[0]);
                        }
                    } else if (variant3.equals("Onboarding_pager")) {
                        EventLogger eventLogger6 = LoggerHolder.primaryLogger;
                        if (eventLogger6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("simplified");
                            throw null;
                        }
                        eventLogger6.logEvent("SH_PAYWALL_SCREEN_A", new Pair[0]);
                    }
                }
            } else if (value == 100) {
                EventLogger eventLogger7 = LoggerHolder.primaryLogger;
                if (eventLogger7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simplified");
                    throw null;
                }
                eventLogger7.logEvent("PAYWALL_PASSED", new Pair[0]);
                this.view.openMainScreen();
            }
            // Saved accent colours are applied again when their page appears. The paywall page
            // gets no colour, and other step values change no page.
            if (value == 1) {
                this.view.showWelcome();
                Integer num = this.welcomeOffset;
                if (num != null) {
                    this.view.setAccentColor(num.intValue());
                }
            } else if (value == 2) {
                this.view.showGoalPage();
                Integer num2 = this.goalOffset;
                if (num2 != null) {
                    this.view.setAccentColor(num2.intValue());
                }
            } else if (value == 3) {
                this.view.showPaywallPage();
            }
        }
    }

    /**
     * Stores the goal page's colour and applies it at once only if that page is current; otherwise
     * setStep(2) applies it later.
     */
    public void setGoalOffset(int i) {
        this.goalOffset = Integer.valueOf(i);
        if (this.currentStep == 2) {
            this.view.setAccentColor(i);
        }
    }

    /**
     * Works like setGoalOffset, but for the welcome page and step 1.
     */
    public void setWelcomeOffset(int i) {
        this.welcomeOffset = Integer.valueOf(i);
        if (this.currentStep == 1) {
            this.view.setAccentColor(i);
        }
    }

    public boolean isBlocked() {
        return false;
    }

    /**
     * Each handle method returns false for any non-null input and throws on null.
     */
    public boolean handleHtml(String str) {
        if (str != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "html");
        throw null;
    }

    public boolean handleModel(GoalModel goalModel) {
        if (goalModel != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "model");
        throw null;
    }

    public boolean handleScript(String str) {
        if (str != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "script");
        throw null;
    }

    public boolean handleUri(Uri uri) {
        if (uri != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "uri");
        throw null;
    }

    public boolean handleUrl(String str) {
        if (str != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "url");
        throw null;
    }

    /**
     * Only the "after_tutor" placement moves to the paywall step; any other name is ignored.
     */
    public void onPlacementShown(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "placement");
            throw null;
        }
        if (Intrinsics.areEqual((Object) str, (Object) "after_tutor")) {
            setStep(3);
        }
    }

    /**
     * Only checks for null; the placements are not used.
     */
    public void onPlacements(String[] strArr) {
        if (strArr != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "placements");
            throw null;
        }
    }

    /**
     * Must be paired with onStop, which removes the same observer. A saved step of 0 means no step
     * was saved, so the flow starts at welcome.
     */
    public void onStart() {
        AdEventBus.addObserver(this.passObserver);
        int tutorStep = this.repositoryHelper.getConfig().getTutorStep();
        if (tutorStep == 0) {
            tutorStep = 1;
        }
        setStep(tutorStep);
    }

    public void onStop() {
        AdEventBus.removeObserver(this.passObserver);
    }

    public final OnboardingView view;

    /**
     * Variant of the "Onboarding" A/B test, or null; it decides the analytics event names in
     * setStep.
     */
    public final String variant;

    public final Function0<String> tagProvider;

    public final UserController repositoryHelper;

    /**
     * Registered on AdEventBus between onStart and onStop.
     */
    public final Observer<AdEvent> passObserver;

    /**
     * 0 until the first setStep. onStart turns a saved 0 into 1, so its first call always counts
     * as a change; a later onStart on the same step does nothing.
     */
    public int currentStep;

    /**
     * Accent colours reported for the pages, null until set.
     */
    public Integer goalOffset;

    public Integer welcomeOffset;
}
