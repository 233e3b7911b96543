/*
 * When invoked, opens OnBoardingActivity2 on top of the held SettingActivity and sets
 * SettingActivity.Flags.flag to true, returning Unit.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnBoardingNavigator extends Lambda implements Function0 {

    public final SettingActivity activity;

    public OnBoardingNavigator(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }


    @Override // rg.Function0
    public final Object invoke() {
        this.activity.startActivity(new Intent(this.activity, OnBoardingActivity2.class));
        // Unlike LanguageSelectionNavigator, this does not finish SettingActivity, so it stays
        // beneath the onboarding screen, and it sets the shared flag to true rather than false.
        SettingActivity.Flags.flag = true;
        return Unit.INSTANCE;
    }
}
