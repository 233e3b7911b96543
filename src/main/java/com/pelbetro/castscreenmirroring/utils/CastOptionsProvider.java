/*
 * Gives the Cast framework its options for this app. These are the receiver application id,
 * default launch options, and media options whose notification uses the library's default actions
 * and compact-view indices with a set of named drawable and string resources. It adds no further
 * session providers.
 */
package com.pelbetro.castscreenmirroring.utils;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

import app.cast.media.LaunchOptions;

import cast.session.SessionProvider;
import cast.session.SessionProviderBase;

/**
 * Both methods take a Context, but neither reads it.
 */
public class CastOptionsProvider implements SessionProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // Launch options are left at their defaults.
        LaunchOptions build = new LaunchOptions();
        // Every argument is positional, and several are bare booleans, nulls or numbers, so any
        // change must keep their order. The notification's drawables and strings are looked up in
        // ResourceIds by name, one call per icon or label.
        return new CastOptions("CC1AD845", new ArrayList<>(), false, build, true, new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, new NotificationOptions(NotificationOptions.DEFAULT_ACTIONS, NotificationOptions.DEFAULT_COMPAT_VIEW_ACTION_INDICES, 10000,
                null, NotificationOptions.ResourceIds.get("smallIconDrawableResId"),
                NotificationOptions.ResourceIds.get("stopLiveStreamDrawableResId"),
                NotificationOptions.ResourceIds.get("pauseDrawableResId"),
                NotificationOptions.ResourceIds.get("playDrawableResId"),
                NotificationOptions.ResourceIds.get("skipNextDrawableResId"),
                NotificationOptions.ResourceIds.get("skipPrevDrawableResId"),
                NotificationOptions.ResourceIds.get("forwardDrawableResId"),
                NotificationOptions.ResourceIds.get("forward10DrawableResId"),
                NotificationOptions.ResourceIds.get("forward30DrawableResId"),
                NotificationOptions.ResourceIds.get("rewindDrawableResId"),
                NotificationOptions.ResourceIds.get("rewind10DrawableResId"),
                NotificationOptions.ResourceIds.get("rewind30DrawableResId"),
                NotificationOptions.ResourceIds.get("disconnectDrawableResId"),
                NotificationOptions.ResourceIds.get("notificationImageSizeDimenResId"),
                NotificationOptions.ResourceIds.get("castingToDeviceStringResId"),
                NotificationOptions.ResourceIds.get("stopLiveStreamStringResId"),
                NotificationOptions.ResourceIds.get("pauseStringResId"),
                NotificationOptions.ResourceIds.get("playStringResId"),
                NotificationOptions.ResourceIds.get("skipNextStringResId"),
                NotificationOptions.ResourceIds.get("skipPrevStringResId"),
                NotificationOptions.ResourceIds.get("forwardStringResId"),
                NotificationOptions.ResourceIds.get("forward10StringResId"),
                NotificationOptions.ResourceIds.get("forward30StringResId"),
                NotificationOptions.ResourceIds.get("rewindStringResId"),
                NotificationOptions.ResourceIds.get("rewind10StringResId"),
                NotificationOptions.ResourceIds.get("rewind30StringResId"),
                NotificationOptions.ResourceIds.get("disconnectStringResId"),
                null), false, false), true, 0.05000000074505806d, false);
    }

    @Override
    public List<SessionProviderBase> getAdditionalSessionProviders(Context context) {
        // No extra session providers: null is returned rather than an empty list.
        return null;
    }
}
