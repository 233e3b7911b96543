/*
 * Callback object whose invoke triggers refresh on its stored TvBrandsActivity and returns null,
 * as a Kotlin unit-returning function.
 */
package app.listeners;

import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import kotlin.jvm.functions.Function0;

public final class TvBrandsRefreshTask5 implements Function0 {
    public final TvBrandsActivity activity;

    public TvBrandsRefreshTask5(TvBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TvBrandsActivity activity = this.activity;
        int requestCode = TvBrandsActivity.REQUEST_CODE;
        activity.refresh();
        return null;
    }
}
