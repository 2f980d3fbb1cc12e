/*
 * Holds a string-to-string map of errors that starts empty; getErrors returns that same map, not a
 * copy.
 */
package com.ralvenix.puremind.android.dal;

import java.util.HashMap;
import java.util.Map;

public final class ErrorResponse {
    public final Map<String, String> errors = new HashMap<>();

    public final Map<String, String> getErrors() {
        return this.errors;
    }
}
