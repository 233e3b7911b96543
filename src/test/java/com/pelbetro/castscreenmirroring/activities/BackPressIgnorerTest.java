package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertSame;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;

import org.junit.Test;

public class BackPressIgnorerTest {

    @Test
    public void ignoresTheBackPress() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {}
        };
        assertSame(Unit.INSTANCE, BackPressIgnorer.INSTANCE.invoke(callback));
    }

    @Test(expected = ClassCastException.class)
    public void refusesWhatIsNotABackCallback() {
        BackPressIgnorer.INSTANCE.invoke("not a callback");
    }
}
