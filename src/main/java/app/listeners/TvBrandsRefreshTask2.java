package app.listeners;

import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

public final class TvBrandsRefreshTask2 implements rg.a_2 {
    public final TvBrandsActivity activity;

    public TvBrandsRefreshTask2(TvBrandsActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns null. Its only effect is calling refresh() on the activity passed to the
     * constructor.
     */
    @Override // rg.a_2
    public final Object a() {
        TvBrandsActivity activity = this.activity;
        int requestCode = TvBrandsActivity.REQUEST_CODE;
        activity.refresh();
        return null;
    }
}
