package app.account;

import kotlin.Pair;

import java.util.List;

public final class OnboardingExperiments {

    public static final OnboardingExperiments INSTANCE = new OnboardingExperiments();

    /**
     * Experiment names paired with numeric values. The same list is returned to every caller.
     */
    public static final List<Pair<String, Double>> experiments =
            d.a.c_2.b(
                    new Pair<>("Onboarding_pager", 0.0),
                    new Pair<>("Onboarding_singlePage", 1.0));

    private OnboardingExperiments() {}

    public final List<Pair<String, Double>> getExperiments() {
        return experiments;
    }
}
