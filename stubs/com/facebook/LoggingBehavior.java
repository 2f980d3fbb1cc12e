package com.facebook;

/**
 * Stand-in for the Facebook SDK's LoggingBehavior (facebook-core; sign-in and Graph need
 * Facebook's servers): what the SDK writes to the log.
 */
public enum LoggingBehavior {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    INCLUDE_RAW_RESPONSES,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}
