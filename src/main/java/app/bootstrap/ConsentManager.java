package app.bootstrap;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;

public final class ConsentManager {
    /**
     * Does nothing unless MoPub.h is set and a PersonalInfoManager exists. A call made while
     * either is missing is dropped, not retried.
     */
    public void updateConsent(boolean consent) {
        if (MoPub.h) {
            if (consent) {
                PersonalInfoManager personalInfoManager = MoPub.k;
                if (personalInfoManager != null) {
                    personalInfoManager.grantConsent();
                }
            } else {
                PersonalInfoManager personalInfoManager2 = MoPub.k;
                if (personalInfoManager2 != null) {
                    personalInfoManager2.revokeConsent();
                }
            }
        }
    }
}
