/*
 * Starts a purchase restore from settings. Each tap builds a fresh billing client and hands it to
 * BillingRestoreListener, which runs the history query once connected. Separately, one second
 * later, a toast appears whose text depends on host.isPremium as read at tap time, not on the
 * query's outcome.
 */
package app.remote;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.pelbetro.castscreenmirroring.R;

import app.util.AppUtils;

// Restore Purchases button in SettingsFragment
public final class RestorePurchasesClick implements View.OnClickListener {
    public final SettingsFragment host;

    public RestorePurchasesClick(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        SettingsFragment.playClickFeedback(host, v);
        Context context = this.host.requireContext();
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Pending purchases are enabled and AppUtils is set as the purchases-updated listener,
        // both before build().
        builder.enablePendingPurchases();
        builder.setListener(new AppUtils());
        final BillingClient billingClient = builder.build();
        billingClient.startConnection(new BillingRestoreListener(this.host, billingClient));
        if (!this.host.isPremium) {
            // Handler() binds to the calling thread's looper, the UI thread inside onClick, so the
            // toast runs there after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(RestorePurchasesClick.this.host.activity, RestorePurchasesClick.this.host.getResources().getString(R.string.nopurchases), 1).show();
                }
            }, 1000L);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(RestorePurchasesClick.this.host.activity, "Purchases has been Restored", 0).show();
                }
            }, 1000L);
        }
    }
}
