// Stand-in for Connect SDK's LG cast local broadcasts (Connect SDK is not served): the listener
// type the app's code names.
package com.connectsdk.service.webos.lgcast.common.utils;

import android.content.Intent;

public final class LocalBroadcastEx {

    public interface BroadcastListener {
        void onReceive(Intent intent);
    }
}
