/*
 * Single-instance Kotlin one-argument function that takes a UserConfig, sets its tutor step to 100
 * and returns Unit. A null argument makes the Kotlin null check throw before anything is set.
 */
package app.tutor;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkTutorCompleted extends Lambda implements Function1 {
    public static final MarkTutorCompleted INSTANCE = new MarkTutorCompleted();
    
    public MarkTutorCompleted() {

        super(1);
    }

    @Override
    public Object invoke(Object o) {
        UserConfig config = (UserConfig) o;

        if (config == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        config.setTutorStep(100);
        return Unit.INSTANCE;
    }
}
