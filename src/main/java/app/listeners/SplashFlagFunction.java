package app.listeners;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance. Calling invoke() reads skipIntro and always returns null.
 */
public final class SplashFlagFunction implements Function0 {

    public static final SplashFlagFunction INSTANCE = new SplashFlagFunction();

    @Override
    public final Object invoke() {
        boolean skip = SplashActivity.skipIntro;
        return null;
    }
}
