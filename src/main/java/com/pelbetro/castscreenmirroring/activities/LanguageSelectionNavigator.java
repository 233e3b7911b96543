/*
 * When invoked with no arguments, resets SettingActivity.Flags.flag and SplashActivity.skipIntro
 * to false, opens LanguageSelectionActivity from the held SettingActivity and finishes that
 * activity, returning Unit.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Intent;

import app.remote.SettingsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LanguageSelectionNavigator extends Lambda implements Function0 {
    public final SettingActivity activity;

    public LanguageSelectionNavigator(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override // rg.Function0
    public final Object invoke() {
        SettingActivity.Flags.flag = false;
        SplashActivity.skipIntro = false;
        boolean skipIntro = SplashActivity.skipIntro;
        int index = SettingsFragment.DEFAULT_INDEX;
        this.activity.startActivity(new Intent(this.activity, LanguageSelectionActivity.class));
        // Finishing after the start takes SettingActivity off the back stack, so back from the
        // language screen does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
