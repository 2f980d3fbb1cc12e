package com.ralvenix.puremind.android.dal;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * User types reported to analytics: free, trial or premium.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({SubscriptionType.FREE, SubscriptionType.TRIAL, SubscriptionType.PREMIUM})
public @interface SubscriptionType {
    int FREE = 0;
    int TRIAL = 1;
    int PREMIUM = 2;
}
