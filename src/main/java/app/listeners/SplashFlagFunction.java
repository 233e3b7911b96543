package app.listeners;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

/**
 * Shared instance. Calling a() reads skipIntro and always returns null.
 */
public final class SplashFlagFunction implements rg.a_2 {

    public static final SplashFlagFunction INSTANCE = new SplashFlagFunction();

    @Override
    public final Object a() {
        boolean skip = SplashActivity.skipIntro;
        return null;
    }
}
