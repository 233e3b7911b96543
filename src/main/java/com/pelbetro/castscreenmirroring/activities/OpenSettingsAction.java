/*
 * Kotlin Function0 wrapper: invoke calls openSettings on the held HomeActivity, which opens
 * settings and finishes that activity, then returns Unit.
 */
package com.pelbetro.castscreenmirroring.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public OpenSettingsAction(HomeActivity activity) {

        // Arity 0 matches Function0's no-argument invoke.
        super(0);

        this.activity = activity;

    }

    @Override
    public final Object invoke() {

        HomeActivity activity = this.activity;

        int flagNone = HomeActivity.FLAG_NONE;

        activity.openSettings();

        return Unit.INSTANCE;
    }
}
