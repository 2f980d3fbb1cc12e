package app.account;

import com.ralvenix.puremind.android.dal.ABTest;

import java.util.ArrayList;
import java.util.List;

public final class ABTestSource<T> implements c.b.q<T> {

    public final OnboardingAbTest source;

    public ABTestSource(OnboardingAbTest source) {
        this.source = source;
    }

    @Override
    public final void a(c.b.o<T> it) {
        // Emits an empty list when no test is loaded, otherwise a one-element list. It never emits
        // null.
        List<ABTest> values = new ArrayList<>();
        ABTest loaded = this.source.loadOnboardingAbTest();
        if (loaded != null) {
            values.add(loaded);
        }

        c.b.e.e.d.a_2.a_3 emitter = (c.b.e.e.d.a_2.a_3) it;
        emitter.a(values);
    }
}
