package app.listeners;

import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import kotlin.jvm.functions.Function0;

/**
 * Deferred action. Calling invoke() opens search on the brands screen and returns null.
 */
public final class TvBrandsCallFunction implements Function0 {

    public final TvBrandsActivity activity;

    public TvBrandsCallFunction(TvBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TvBrandsActivity activity = this.activity;
        int defaultFlags = TvBrandsActivity.DEFAULT_FLAGS;
        activity.openSearch();
        return null;
    }
}
