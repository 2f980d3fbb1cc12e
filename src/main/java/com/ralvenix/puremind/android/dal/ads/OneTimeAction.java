/*
 * Wraps another action together with a key string. It does not implement ActionWithSubscriptions,
 * so AdsConfig.subscriptions() does not look inside the wrapped action.
 */
package com.ralvenix.puremind.android.dal.ads;

public final class OneTimeAction implements Action {

    public String key;

    public Action action;


    public final String getKey() {
        return key;
    }

    public final void setKey(String str) {
        key = str;
    }

    public final Action getAction() {
        return action;
    }

    public final void setAction(Action action2) {
        action = action2;
    }
}
