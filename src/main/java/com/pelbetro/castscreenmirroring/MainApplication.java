package com.pelbetro.castscreenmirroring;

import android.content.Context;

import app.appopen.AppOpenManager;

import support.SupportApplication;
import support.SupportInstaller;

public class MainApplication extends SupportApplication {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate and before any component is created.
        SupportInstaller.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The instance is not stored here.
        new AppOpenManager(this);
    }
}
