// Stand-in for Connect SDK's ScreenMirroringControl capability (Connect SDK is not served): the
// listener types the app's code names.
package com.connectsdk.service.capability;

public interface ScreenMirroringControl {

    interface ScreenMirroringStartListener {
    }

    interface ScreenMirroringErrorListener {
        void onError(ScreenMirroringError error);
    }

    final class ScreenMirroringError {
    }
}
