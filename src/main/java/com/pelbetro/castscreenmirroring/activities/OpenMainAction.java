/*
 * Kotlin Function0 wrapper: invoke calls openMain on the HomeActivity given to the constructor and
 * returns Unit.
 */
package com.pelbetro.castscreenmirroring.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMainAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenMainAction(HomeActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        HomeActivity activity = this.activity;

        int flagNone = HomeActivity.FLAG_NONE;

        activity.openMain();

        return Unit.INSTANCE;

    }
}
