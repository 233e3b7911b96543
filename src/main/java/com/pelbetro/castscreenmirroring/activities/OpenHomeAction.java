/*
 * A no-argument function bound to one OnBoardingActivity2. Invoking it opens HomeActivity with
 * slide animations and finishes the onboarding screen.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Intent;

import com.pelbetro.castscreenmirroring.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHomeAction extends Lambda implements Function0 {
    public final OnBoardingActivity2 activity;

    public OpenHomeAction(OnBoardingActivity2 onBoardingActivity2) {
        super(0);
        this.activity = onBoardingActivity2;
    }

    @Override
    public final Object invoke() {
        OnBoardingActivity2 onBoardingActivity2 = this.activity;
        onBoardingActivity2.startActivity(new Intent(onBoardingActivity2, HomeActivity.class));
        // The transition is overridden right after startActivity so it applies to this switch;
        // finish then removes onboarding from the back stack.
        this.activity.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
