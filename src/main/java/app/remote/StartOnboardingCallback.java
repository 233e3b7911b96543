/*
 * Ad callback from OnboardingClickListener that, when invoked, starts OnBoardingActivity2 from the
 * settings fragment's activity and returns null, since Function0 needs a return value.
 */
package app.remote;

import android.content.Intent;

import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;

import kotlin.jvm.functions.Function0;

public final class StartOnboardingCallback implements Function0<Object> {
    public final OnboardingClickListener owner;

    public StartOnboardingCallback(OnboardingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.host.activity.startActivity(new Intent(owner.host.activity, OnBoardingActivity2.class));
        return null;
    }
}
