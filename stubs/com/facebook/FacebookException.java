package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException (facebook-core): an error of a Facebook SDK
 * operation.
 */
public class FacebookException extends RuntimeException {
    public FacebookException() {
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
