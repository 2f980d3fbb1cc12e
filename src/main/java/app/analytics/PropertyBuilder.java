/*
 * Chained setters for user properties, each returning a builder, and a commit that ends the chain.
 */
package app.analytics;

import com.ralvenix.puremind.android.dal.SubscriptionType;

public interface PropertyBuilder {
    void commit();

    PropertyBuilder setUserType(@SubscriptionType int userType);

    PropertyBuilder setAccountCreatedTime(long time);
    
    PropertyBuilder setGoal(String action);

    PropertyBuilder setLanguage(String str);
}
