package com.pelbetro.castscreenmirroring.activities;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import java.util.List;

/**
 * Empty implementation of BillingProcessor.ISkuDetailsResponseListener, passed with the
 * subscription details query in onBillingInitialized().
 */
public final class SplashActivityCallback implements BillingProcessor.ISkuDetailsResponseListener {
    @Override
    public void onSkuDetailsResponse(List<SkuDetails> products) {
    }

    @Override
    public void onSkuDetailsError(String error) {
    }
}
