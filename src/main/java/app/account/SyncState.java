/*
 * A closed set of three sync states: loading, success and error. Each state is a stateless
 * singleton, so callers compare against the INSTANCE fields or check the subclass type.
 */
package app.account;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SyncState {
    /**
     * The marker is ignored. Every subclass passes null.
     */
    public SyncState(DefaultConstructorMarker marker) {
    }

    public static final class LoadingState extends SyncState {
        public static final LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
            super(null);
        }
    }

    public static final class SuccessState extends SyncState {
        public static final SuccessState INSTANCE = new SuccessState();

        public SuccessState() {
            super(null);
        }
    }

    public static final class ErrorState extends SyncState {
        public static final ErrorState INSTANCE = new ErrorState();

        public ErrorState() {
            super(null);
        }
    }
}
