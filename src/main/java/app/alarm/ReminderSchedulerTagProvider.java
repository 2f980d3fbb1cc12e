package app.alarm;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a log tag from the scheduler's class name tag behind a fixed prefix.
 */
public final class ReminderSchedulerTagProvider extends Lambda<String> implements Function0<String> {
    public final ReminderScheduler scheduler;

    public ReminderSchedulerTagProvider(ReminderScheduler scheduler) {
        super(0);
        this.scheduler = scheduler;
    }

    public final String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.scheduler, "  \u29d6  ");
    }
}
