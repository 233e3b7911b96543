package app.listeners;

import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

/**
 * Deferred action. Calling a() opens search on the brands screen and returns null.
 */
public final class TvBrandsCallFunction implements rg.a_2 {

    public final TvBrandsActivity activity;

    public TvBrandsCallFunction(TvBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a() {
        TvBrandsActivity activity = this.activity;
        int defaultFlags = TvBrandsActivity.DEFAULT_FLAGS;
        activity.openSearch();
        return null;
    }
}
