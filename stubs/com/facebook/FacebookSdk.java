package com.facebook;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's FacebookSdk (facebook-core; sign-in and Graph need Facebook's
 * servers): the SDK-wide debug switch, logging behaviours and the base of the request codes the
 * SDK's activities use.
 */
public final class FacebookSdk {
    private static final int DEFAULT_CALLBACK_REQUEST_CODE_OFFSET = 0xface;
    private static final Set<LoggingBehavior> loggingBehaviors = Collections.synchronizedSet(EnumSet.of(LoggingBehavior.DEVELOPER_ERRORS));
    private static volatile boolean isDebugEnabled;

    private FacebookSdk() {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    /** Logging goes out only with debugging on and the behaviour added. */
    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return isDebugEnabled && loggingBehaviors.contains(behavior);
    }

    public static boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        isDebugEnabled = enabled;
    }

    public static int getCallbackRequestCodeOffset() {
        return DEFAULT_CALLBACK_REQUEST_CODE_OFFSET;
    }
}
