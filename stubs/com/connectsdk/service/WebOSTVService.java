// Stand-in for Connect SDK's WebOSTVService (Connect SDK is not served): hands a screen mirroring
// error on to its listener.
package com.connectsdk.service;

import com.connectsdk.service.capability.ScreenMirroringControl;

public class WebOSTVService {

    public static void a(ScreenMirroringControl.ScreenMirroringErrorListener listener, ScreenMirroringControl.ScreenMirroringError error) {
        listener.onError(error);
    }
}
