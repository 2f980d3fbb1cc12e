/*
 * RxJava Single source that loads the onboarding A/B test on each subscription and emits it as a
 * list. The list holds that one test, or is empty when the load returns null.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ABTest;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ABTestSource<T> implements SingleOnSubscribe<T> {

    public final OnboardingAbTest source;

    public ABTestSource(OnboardingAbTest source) {
        this.source = source;
    }

    @Override
    public final void subscribe(SingleEmitter<T> it) {
        List<ABTest> values = new ArrayList<>();
        ABTest loaded = this.source.loadOnboardingAbTest();
        if (loaded != null) {
            values.add(loaded);
        }

        SingleEmitter emitter = (SingleEmitter) it;
        emitter.onSuccess(values);
    }
}
