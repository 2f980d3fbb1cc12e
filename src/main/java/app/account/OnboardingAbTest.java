/*
 * Returns the user's assignment in the "Onboarding" A/B test and creates it on first use. A test
 * already stored in the config repository is returned as is. Otherwise an experiment is drawn at
 * random from OnboardingExperiments' weighted list and saved, so later calls find the stored one.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ABTest;
import com.ralvenix.puremind.android.dal.Repository;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OnboardingAbTest {
    public final Repository repository;


    public final ABTest loadOnboardingAbTest() {
        List<Pair<String, Double>> experimentsWithFreqs = OnboardingExperiments.INSTANCE.getExperiments();
        ABTest test = this.abTestNamed("Onboarding");
        if (test == null) {
            // Picks an experiment by cumulative frequency, falling back to the first one.
            double randomValue = Math.random();
            Pair selectedExperiment = CollectionsKt.firstOrNull(experimentsWithFreqs);

            // Example: weights A=0.3 and B=0.7 give running totals of 0.3 and 1.0. A random value
            // of 0.45 is not below 0.3 but is below 1.0, so B is chosen. If the weights sum to no
            // more than the random value, the first experiment stays selected.
            double freq = 0.0D;
            for (Pair experiment : experimentsWithFreqs) {
                freq += ((Number) experiment.getSecond()).doubleValue();
                if (randomValue < freq) {
                    selectedExperiment = experiment;
                    break;
                }
            }

            // An empty experiment list leaves nothing selected, so no test is saved and null is
            // returned.
            String experimentName = selectedExperiment != null ? (String) selectedExperiment.getFirst() : null;
            if (experimentName != null) {
                test = new ABTest("Onboarding", experimentName, System.currentTimeMillis());
                this.repository.config().saveABTest(test);
            }
        }

        return test;
    }

    public final ABTest abTestNamed(String name) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        } else {
            return this.repository.config().abTestFor(name);
        }
    }

    public OnboardingAbTest(Repository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        } else {
            this.repository = repository;
        }
    }
}
