/*
 * Ad listener whose load-failure callback does nothing, so a failed load leaves the screen as it
 * was.
 */
package app.remote;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdLoadCallback extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
