/*
 * Sets up MoPub for one fixed ad unit string, with ConsentInitListener as the initialization
 * listener, so stored consent is applied once MoPub is ready.
 */
package app.bootstrap.providers;

import app.bootstrap.MoPubInitializer;

import com.mopub.common.SdkInitializationListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MoPubAdUnitInitializer extends MoPubInitializer {
    public static final ListenerFactory companion = new ListenerFactory(null);



    public MoPubAdUnitInitializer() {
        super("YOUR_MOPUB_AD_UNIT_ID", companion.getListener());
    }

    static {
        MoPubAdUnitInitializer.class.getSimpleName();
    }

    public static final class ListenerFactory {
        public ListenerFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Hands out the same shared listener instance on every call instead of creating a new one.
         */
        public final SdkInitializationListener getListener() {
            return ConsentInitListener.instance;
        }
    }


}
