/*
 * Three singleton states of content progress, each holding an int code: NotStarted is 0,
 * InProgress is 1 and Completed is 2. fromCode maps a code back to the matching INSTANCE and
 * returns null for any other code.
 */
package app.account;

public abstract class ContentState {
    public final int code;

    /**
     * The private constructor means only the nested classes can extend ContentState.
     */
    private ContentState(int code) { this.code = code; }

    /**
     * Always returns the shared INSTANCE, even though the subclasses' public constructors allow
     * other instances to be created.
     */
    public static ContentState fromCode(int code) {
        if (code == NotStarted.INSTANCE.code) {
            return NotStarted.INSTANCE;
        }
        else if (code == InProgress.INSTANCE.code) {
            return InProgress.INSTANCE;
        }
        else if (code == Completed.INSTANCE.code) {
            return Completed.INSTANCE;
        }
        else {
            return null;
        }
    }

    public static final class NotStarted extends ContentState {
        public static final NotStarted INSTANCE = new NotStarted();

        public NotStarted() {
            super(0);
        }
    }

    public static final class InProgress extends ContentState {
        public static final InProgress INSTANCE = new InProgress();

        public InProgress() {
            super(1);
        }
    }

    public static final class Completed extends ContentState {
        public static final Completed INSTANCE = new Completed();

        public Completed() {
            super(2);
        }
    }
}
