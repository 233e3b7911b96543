package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

/**
 * Connection listener for BillingClient. When setup succeeds, it asks for existing subscriptions
 * and hands them to the premium screen.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClient client;
    public final PremiumActivity activity;

    public BillingSetupListener(BillingClient billingClient, PremiumActivity premiumActivity) {
        this.client = billingClient;
        this.activity = premiumActivity;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        // A disconnect is only logged and nothing is retried here.
        Log.d("Error", "ServiceDisconnected");
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        j6.f_2.j(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK. Any other code skips the query.
        if (billingResult.a == 0) {
            BillingClient client = this.client;
            QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
            // "subs" limits the query to subscriptions, so one-time in-app products are not
            // returned.
            builder.a = "subs";
            client.queryPurchasesAsync(new QueryPurchasesParams(builder), new com.connectsdk.service.webos.lgcast.remotecamera.api.c_2(this.activity));
        }
    }
}
