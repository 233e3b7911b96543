/*
 * Application class that installs multidex support when the base context is attached, then creates
 * an AppOpenManager once at startup.
 */
package com.pelbetro.castscreenmirroring;

import android.content.Context;

import app.appopen.AppOpenManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class MainApplication extends MultiDexApplication {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext so secondary dex files load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
