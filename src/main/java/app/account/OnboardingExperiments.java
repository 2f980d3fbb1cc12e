/*
 * Holds a fixed two-entry list of onboarding experiment names, each paired with a Double value,
 * exposed through the singleton INSTANCE and getExperiments. The list built by listOf is
 * read-only.
 */
package app.account;

import kotlin.Pair;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class OnboardingExperiments {

    public static final OnboardingExperiments INSTANCE = new OnboardingExperiments();

    public static final List<Pair<String, Double>> experiments =
            CollectionsKt.listOf(
                    new Pair<>("Onboarding_pager", 0.0),
                    new Pair<>("Onboarding_singlePage", 1.0));

    private OnboardingExperiments() {}

    public final List<Pair<String, Double>> getExperiments() {
        return experiments;
    }
}
