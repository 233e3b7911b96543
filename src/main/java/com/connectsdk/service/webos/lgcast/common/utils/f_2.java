package com.connectsdk.service.webos.lgcast.common.utils;

import app.appopen.SplashAppOpenManager;

/**
 * The splash's dismiss holder: SplashShowCallback opens the next screen of the activity held in v
 * once the splash ad is gone.
 */
public final class f_2 implements SplashAppOpenManager.SplashHolder {
    public final Object v;

    public f_2(Object v) {
        this.v = v;
    }
}
