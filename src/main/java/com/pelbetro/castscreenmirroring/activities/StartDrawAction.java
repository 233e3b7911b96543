package com.pelbetro.castscreenmirroring.activities;

import e.e_2$c;
import e.i_2;

import ig.k;

import sg.j_2;

public final class StartDrawAction extends j_2 implements rg.a_2 {
    public final CastTvActivity activity;

    public StartDrawAction(CastTvActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * adsEnabled is set before mirrorPermissionLauncher is launched with an f.b_2.e_2.a request;
     * the return value is always k.a.
     */
    @Override
    public final Object a() {
        SplashActivity.adsEnabled = true;
        e_2$c launcher = this.activity.mirrorPermissionLauncher;
        f.b_2.e_2 mediaType = f.b_2.e_2.a;
        i_2 request = new i_2();
        request.a = mediaType;
        launcher.a(request);

        return k.a;
    }
}
