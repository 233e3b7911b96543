/*
 * Restores a subscription flag once a billing connection is ready. When setup reports OK, it asks
 * the billing library for the subscription purchase history. Any record at all marks the user
 * premium through the host fragment's preferences editor, shows a toast and recreates the
 * activity; an empty history writes false instead. The listener uses the host's editor and
 * activity fields, so both must be set before the connection is started.
 */
package app.remote;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import java.util.List;

public final class BillingRestoreListener implements BillingClientStateListener {
    public final SettingsFragment host;
    public final BillingClient billingClient;

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the library's OK code; any other setup result ends here, with no
        // query and no preference change.
        if (billingResult.getResponseCode() == 0) {
            billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build(), new PurchaseHistoryResponseListener() {
                @Override // com.android.billingclient.api.PurchaseHistoryResponseListener
                public final void onPurchaseHistoryResponse(BillingResult billingResult_2, List<PurchaseHistoryRecord> list) {
                        // A failed history query leaves the stored flag exactly as it was.
                        if (billingResult_2.getResponseCode() == 0) {
                            Log.d("testOffer", list.size() + " size");
                            // Only the record count is checked, never the records' contents: one
                            // old record gives size 1 and is enough to write true.
                            if (!list.isEmpty()) {
                                host.editor.putBoolean("isPremiumPurchased", true);
                                host.editor.apply();
                                Toast.makeText(host.activity, "Purchases has been Restored", 0).show();
                                // apply() has already updated the in-memory preferences, so the
                                // recreated activity reads true even before the disk write
                                // completes.
                                host.activity.recreate();
                            } else {
                                host.editor.putBoolean("isPremiumPurchased", false);
                                host.editor.apply();
                            }
                        }
                }
            });
        }
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        // No reconnect is attempted; a dropped billing service is only logged.
        Log.d("Error", "Service Disconnected");
    }

    public BillingRestoreListener(SettingsFragment host, BillingClient billingClient) {
        this.host = host;
        this.billingClient = billingClient;
    }

}
