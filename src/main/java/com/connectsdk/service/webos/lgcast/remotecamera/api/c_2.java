/*
 * Works out premium status from the queried purchases, saves it, then sets it on the screen.
 */
package com.connectsdk.service.webos.lgcast.remotecamera.api;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

import java.util.List;

/**
 * Answer to the premium screen's restore query: premium when a subscription is in PURCHASED
 * state, stored and set on the screen.
 */
public final class c_2 implements PurchasesResponseListener {
    public final PremiumActivity activity;

    public c_2(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        boolean premium = false;
        // One purchase in PURCHASED state is enough, and purchases in any other state never count.
        // An empty list leaves premium false, so the saved flag is overwritten with false.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                premium = true;
            }
        }
        // The flag is written to the shared preferences before the field is set. apply() saves it
        // in the background.
        activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit().putBoolean("isPremiumPurchased", premium).apply();
        activity.isPremiumPurchased = premium;
    }
}
