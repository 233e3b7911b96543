/*
 * A stateless one-argument function that serves as the back-press handler during onboarding. It
 * casts its argument to OnBackPressedCallback, checks that it is non-null, and returns Unit
 * without doing anything else.
 */
package com.pelbetro.castscreenmirroring.activities;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressIgnorer extends Lambda implements Function1 {
    public static final BackPressIgnorer INSTANCE = new BackPressIgnorer();

    public BackPressIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object backPressCallback) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) backPressCallback, "$this$addCallback");
        return Unit.INSTANCE;
    }
}
