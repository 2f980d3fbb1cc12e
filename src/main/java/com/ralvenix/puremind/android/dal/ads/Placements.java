/*
 * Constant placement keys, strings usable as lookup keys for AdsConfig.action(String). The
 * constant names differ from their values, for example APP_RESUME is "app_start".
 */
package com.ralvenix.puremind.android.dal.ads;

public final class Placements {

    public static final String APP_RESUME = "app_start";

    public static final String COMPLETED_TUTOR = "after_tutor";

    public static final String LOCKED_CONTENT = "lock";

    public static final String PAYWALL = "paywall";

    public static final String PREMIUM_SUBSCRIPTION = "settings";

    public static final Placements INSTANCE = new Placements();

}
