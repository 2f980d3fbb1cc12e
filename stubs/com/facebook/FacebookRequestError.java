package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookRequestError (facebook-core): why a Graph request
 * failed.
 */
public final class FacebookRequestError {
    private final int requestStatusCode;
    private final String errorType;
    private final String errorMessage;

    /**
     * Holds no error code, subcode or exception, which the SDK's class also carries.
     */
    public FacebookRequestError(int requestStatusCode, String errorType, String errorMessage) {
        this.requestStatusCode = requestStatusCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public int getRequestStatusCode() {
        return requestStatusCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "{HttpStatus: " + requestStatusCode + ", errorType: " + errorType + ", errorMessage: " + errorMessage + "}";
    }
}
