package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessTokenSource (facebook-core): how an access token was got.
 */
public enum AccessTokenSource {
    NONE,
    FACEBOOK_APPLICATION_WEB,
    FACEBOOK_APPLICATION_NATIVE,
    WEB_VIEW,
    CHROME_CUSTOM_TAB,
    TEST_USER
}
