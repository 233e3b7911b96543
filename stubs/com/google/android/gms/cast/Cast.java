// Stand-in for the cast SDK's Cast entry class (play-services-cast is not served): the options a
// cast client is built with, its listener, and the callback that receives a namespace's messages.
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

public final class Cast {
    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }

    public static class Listener {
        public void onApplicationStatusChanged() {
        }

        public void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
        }

        public void onApplicationDisconnected(int statusCode) {
        }

        public void onActiveInputStateChanged(int activeInputState) {
        }

        public void onStandbyStateChanged(int standbyState) {
        }

        public void onVolumeChanged() {
        }
    }

    public static final class CastOptions implements Api.ApiOptions.HasOptions {
        public final CastDevice device;
        public final Listener listener;
        public final Bundle extras;

        public CastOptions(CastDevice device, Listener listener, Bundle extras) {
            this.device = device;
            this.listener = listener;
            this.extras = extras;
        }
    }
}
