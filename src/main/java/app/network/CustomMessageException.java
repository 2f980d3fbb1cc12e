/*
 * Exception whose message is text built by the caller; LoggingInterceptor uses it to carry request
 * reports to the remote log.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class CustomMessageException extends Exception {
    public final String customMessage;

    public CustomMessageException(String customMessage) {
        Intrinsics.checkParameterIsNotNull(customMessage, "customMessage");
        this.customMessage = customMessage;
    }

    @Override
    public String getMessage() {
        return this.customMessage;
    }

    /**
     * Returning this without filling in the stack skips stack capture, which keeps creating the
     * exception cheap.
     */
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
