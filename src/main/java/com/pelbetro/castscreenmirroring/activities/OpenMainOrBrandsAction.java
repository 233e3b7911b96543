/*
 * Kotlin Function0 wrapper: invoke calls openMainOrBrands on the held HomeActivity, which opens
 * MainActivity or TvBrandsActivity, and returns Unit.
 */
package com.pelbetro.castscreenmirroring.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMainOrBrandsAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenMainOrBrandsAction(HomeActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        HomeActivity activity = this.activity;

        int flagNone = HomeActivity.FLAG_NONE;

        activity.openMainOrBrands();

        return Unit.INSTANCE;

    }

}
