// Part of the UMP stand-in (not a class of the real SDK): the consent information, kept in the
// app's preferences as UMP keeps it across launches. Until the first info update nothing is
// known; after it, consent is not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

final class StoredConsentInformation implements ConsentInformation {
    private static final String KEY_UPDATED = "consent_info_updated";
    private final SharedPreferences preferences;

    StoredConsentInformation(Context context) {
        preferences = context.getSharedPreferences("UserMessagingPlatform", Context.MODE_PRIVATE);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        preferences.edit().putBoolean(KEY_UPDATED, true).apply();
        UserMessagingPlatform.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return preferences.getBoolean(KEY_UPDATED, false);
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return canRequestAds() ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }
}
