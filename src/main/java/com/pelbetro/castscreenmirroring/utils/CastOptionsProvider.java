package com.pelbetro.castscreenmirroring.utils;

import java.util.ArrayList;

import app.cast.media.h_2;

import cast.session.b_2;
import cast.session.d_2;

import cast.media.a_2;
import cast.media.f_2;

/**
 * Every option here comes from fixed values; none depends on the device or its state.
 */
public class CastOptionsProvider implements d_2 {

    @Override
    public b_2 b() {
        h_2 build = new h_2();
        // The receiver is given as a class-name string, so it must stay spelled exactly as the
        // class it names. 0.05000000074505806d is the float 0.05f widened to double.
        return new b_2("CC1AD845", new ArrayList<>(), false, build, true, new a_2("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, new f_2(f_2.b0, f_2.c0, 10000,
                null, f_2.a_2.a("smallIconDrawableResId"),
                f_2.a_2.a("stopLiveStreamDrawableResId"),
                f_2.a_2.a("pauseDrawableResId"),
                f_2.a_2.a("playDrawableResId"),
                f_2.a_2.a("skipNextDrawableResId"),
                f_2.a_2.a("skipPrevDrawableResId"),
                f_2.a_2.a("forwardDrawableResId"),
                f_2.a_2.a("forward10DrawableResId"),
                f_2.a_2.a("forward30DrawableResId"),
                f_2.a_2.a("rewindDrawableResId"),
                f_2.a_2.a("rewind10DrawableResId"),
                f_2.a_2.a("rewind30DrawableResId"),
                f_2.a_2.a("disconnectDrawableResId"),
                f_2.a_2.a("notificationImageSizeDimenResId"),
                f_2.a_2.a("castingToDeviceStringResId"),
                f_2.a_2.a("stopLiveStreamStringResId"),
                f_2.a_2.a("pauseStringResId"),
                f_2.a_2.a("playStringResId"),
                f_2.a_2.a("skipNextStringResId"),
                f_2.a_2.a("skipPrevStringResId"),
                f_2.a_2.a("forwardStringResId"),
                f_2.a_2.a("forward10StringResId"),
                f_2.a_2.a("forward30StringResId"),
                f_2.a_2.a("rewindStringResId"),
                f_2.a_2.a("rewind10StringResId"),
                f_2.a_2.a("rewind30StringResId"),
                f_2.a_2.a("disconnectStringResId"),
                null), false, false), true, 0.05000000074505806d, false);
    }

    @Override
    public void a() {
    }
}
