package app.bootstrap;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;

public final class ConsentManager {
    /**
     * Does nothing unless MoPub is initialized and a PersonalInfoManager exists. A call made while
     * either is missing is dropped, not retried.
     */
    public void updateConsent(boolean consent) {
        if (MoPub.isSdkInitialized()) {
            if (consent) {
                PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                if (personalInfoManager != null) {
                    personalInfoManager.grantConsent();
                }
            } else {
                PersonalInfoManager personalInfoManager2 = MoPub.getPersonalInformationManager();
                if (personalInfoManager2 != null) {
                    personalInfoManager2.revokeConsent();
                }
            }
        }
    }
}
