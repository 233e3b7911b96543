// Stand-in for the in-app billing wrapper com.anjlab.android.iab.v3.BillingProcessor (its 2.x
// line, over Play Billing, is not served). Connection and product queries are handed on to the
// served Play Billing client. The purchase flow is Play's and is not rebuilt: it ends cancelled,
// so the app stays unpaid. Only a test's own call (approveNextPurchase) lets one flow end
// purchased.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class BillingProcessor {
    private static final String TAG = "iabv3";
    private static String approvedProductId;
    // The products bought in this run of the app, by application; nothing else records one.
    private static final Map<Context, Set<String>> OWNED = new WeakHashMap<>();

    private final Context context;
    private final IBillingHandler handler;
    private final Set<String> owned;
    private BillingClient billingClient;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        synchronized (OWNED) {
            this.owned = OWNED.computeIfAbsent(this.context, app -> new HashSet<>());
        }
    }

    /** For tests only: the next purchase flow for this product ends purchased. */
    public static void approveNextPurchase(String productId) {
        approvedProductId = productId;
    }

    public void initialize() {
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener((result, list) -> Log.d(TAG, "purchases updated: " + result.getResponseCode()))
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    handler.onBillingInitialized();
                } else {
                    handler.onBillingError(result.getResponseCode(), null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Service disconnected");
            }
        });
    }

    public boolean isConnected() {
        return billingClient != null && billingClient.isReady();
    }

    public void release() {
        if (isConnected()) {
            billingClient.endConnection();
        }
    }

    public void getSubscriptionListingDetailsAsync(ArrayList<String> productIds, ISkuDetailsResponseListener listener) {
        if (!isConnected()) {
            post(() -> listener.onSkuDetailsError("Failed to call getSkuDetails. Service may not be connected"));
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, (result, list) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
                listener.onSkuDetailsError(result.getDebugMessage());
                return;
            }
            List<SkuDetails> details = new ArrayList<>();
            for (com.android.billingclient.api.SkuDetails sku : list) {
                details.add(new SkuDetails(sku.getSku(), sku.getTitle(), sku.getPrice()));
            }
            listener.onSkuDetailsResponse(details);
        });
    }

    /**
     * Starts the purchase flow of a subscription. A product bought before is reported again with
     * empty purchase data; a flow that a test approved records the purchase; any other flow ends
     * cancelled.
     */
    public boolean subscribe(Activity activity, String productId) {
        Log.d(TAG, "purchase flow for " + productId);
        boolean approved = productId.equals(approvedProductId);
        approvedProductId = null;
        post(() -> {
            if (owned.contains(productId)) {
                handler.onProductPurchased(productId, new PurchaseInfo("", ""));
            } else if (approved) {
                owned.add(productId);
                String data = "{\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0}";
                handler.onProductPurchased(productId, new PurchaseInfo(data, ""));
            } else {
                handler.onBillingError(BillingClient.BillingResponseCode.USER_CANCELED, null);
            }
        });
        return true;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }
}
