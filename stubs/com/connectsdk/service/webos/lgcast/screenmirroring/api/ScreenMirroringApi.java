// Stand-in for Connect SDK's LG screen mirroring API (Connect SDK is not served; no TV can be had
// here): a broadcast handed to it is logged as received by the stand-in TV (standin.TvLog).
package com.connectsdk.service.webos.lgcast.screenmirroring.api;

import android.content.Intent;

import com.connectsdk.service.capability.ScreenMirroringControl;

import standin.TvLog;

public final class ScreenMirroringApi {

    public static void c(ScreenMirroringApi api, ScreenMirroringControl.ScreenMirroringStartListener listener, Intent intent) {
        TvLog.received("LG", "screen mirroring broadcast " + intent.getAction());
    }
}
