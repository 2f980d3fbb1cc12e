package app.fit;

import com.crashlytics.android.Crashlytics;

import d.Unit;
import d.c.a.Function0;
import d.c.b.Lambda;

public final class LogMessageAction extends Lambda implements Function0<Unit> {
    public final String message;

    public LogMessageAction(String message) {
        super(0);
        this.message = message;
    }

    public final Unit invoke() {
        Crashlytics.log(this.message);
        return Unit.INSTANCE;
    }
}
