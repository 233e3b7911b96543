/*
 * Zero-argument Kotlin function object that holds an ExitActivity and, when invoked, calls
 * navigateToNextScreen, which opens MainActivity if a device is connected or TvBrandsActivity
 * otherwise, then returns Unit.
 */
package com.pelbetro.castscreenmirroring.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenNextScreenAction extends Lambda implements Function0 {
    public final ExitActivity exitActivity;

    @Override
    public final Object invoke() {
        ExitActivity exitActivity = this.exitActivity;
        int i = ExitActivity.DEFAULT_INDEX;
        exitActivity.navigateToNextScreen();
        return Unit.INSTANCE;
    }

    public OpenNextScreenAction(ExitActivity exitActivity) {
        super(0);
        this.exitActivity = exitActivity;
    }
}
