package app.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The consent helper of the settings screens, over the user messaging platform.
 */
public final class sn0 {
    public final ConsentInformation consentInformation;

    public sn0(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * True when the privacy options form must be offered, which is when the settings screens
     * show their ads personalisation row.
     */
    public final boolean a() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
