/*
 * When the billing connection comes up successfully, queries the user's subscription purchases and
 * records, through the splash activity's shared-preferences editor, whether any of them is in the
 * purchased state. When one is, it also hides the splash text view. A failed setup or query writes
 * nothing, so the previously stored flag stays in force.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

public final class SplashBillingListener implements BillingClientStateListener {
    public final SplashActivity activity;
    public final BillingClient billingClient;

    public SplashBillingListener(SplashActivity activity, BillingClient billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingClient.BillingResponseCode.OK; with any other code no purchase
        // query is made.
        if (billingResult.getResponseCode() == 0) {
            // Only subscriptions are queried, so one-time in-app purchases never set the flag.
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                @Override // com.android.billingclient.api.PurchasesResponseListener
                public final void onQueryPurchasesResponse(BillingResult billingResult2, List<Purchase> list) {
                    // A failed query also leaves the stored flag untouched.
                    if (billingResult2.getResponseCode() != 0) {
                        return;
                    }
                    Log.d("testOffer", list.size() + " size");
                    // Each successful query rewrites the flag, so a list with no purchased entry
                    // resets it to false.
                    if (hasCompletedPurchase(list)) {
                        SplashActivity splashActivity = SplashBillingListener.this.activity;
                        splashActivity.prefsEditor.putBoolean("isPremiumPurchased", true);
                        splashActivity.prefsEditor.apply();
                        ((TextView) splashActivity.binding.textview).setVisibility(View.GONE);
                    } else {
                        SplashActivity splashActivity2 = SplashBillingListener.this.activity;
                        splashActivity2.prefsEditor.putBoolean("isPremiumPurchased", false);
                        splashActivity2.prefsEditor.apply();
                    }
                }
            });
        }
    }

    /**
     * Returns true at the first purchase in the PURCHASED state. Pending ones do not count and an
     * empty list gives false, so [PENDING, PURCHASED] yields true.
     */
    private static boolean hasCompletedPurchase(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("Error", "Service Disconnected");
    }
}
