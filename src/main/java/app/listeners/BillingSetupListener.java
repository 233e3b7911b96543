/*
 * Reacts to the billing client's attempt to connect for PremiumActivity. Once setup reports
 * success, it asks the same client for the user's subscription purchases and passes the
 * asynchronous answer to a listener built around the activity. A disconnect is only logged, and
 * nothing here reconnects.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClient client;
    public final PremiumActivity activity;

    public BillingSetupListener(BillingClient billingClient, PremiumActivity premiumActivity) {
        this.client = billingClient;
        this.activity = premiumActivity;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        Log.d("Error", "ServiceDisconnected");
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code, and any other result leaves purchases
        // unqueried.
        if (billingResult.getResponseCode() == 0) {
            BillingClient client = this.client;
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            // "subs" limits the query to subscription products, so one-time purchases are not
            // returned.
            builder.setProductType("subs");
            client.queryPurchasesAsync(builder.build(), new com.connectsdk.service.webos.lgcast.remotecamera.api.c_2(this.activity));
        }
    }
}
