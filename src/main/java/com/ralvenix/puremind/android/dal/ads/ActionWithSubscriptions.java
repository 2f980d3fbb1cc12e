/*
 * Actions that can report the subscriptions they offer as a string-keyed map.
 */
package com.ralvenix.puremind.android.dal.ads;

import java.util.Map;

public interface ActionWithSubscriptions extends Action {

    Map<String, Subscription> subscriptions();

}
