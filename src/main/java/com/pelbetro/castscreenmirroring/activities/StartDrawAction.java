package com.pelbetro.castscreenmirroring.activities;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StartDrawAction extends Lambda implements Function0 {
    public final CastTvActivity activity;

    public StartDrawAction(CastTvActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * adsEnabled is set before mirrorPermissionLauncher is launched for a pick of one video;
     * the return value is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        SplashActivity.adsEnabled = true;
        ActivityResultLauncher<String> launcher = this.activity.mirrorPermissionLauncher;
        String mediaType = "video/*";
        launcher.launch(mediaType);

        return Unit.INSTANCE;
    }
}
