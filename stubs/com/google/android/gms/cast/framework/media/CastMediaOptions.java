// Stand-in for the cast framework's CastMediaOptions (play-services-cast-framework is not served).
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import cast.media.CastMediaOptionsCreator;

/**
 * The framework's class is built through CastMediaOptions.Builder and has getters such as
 * getExpandedControllerActivityClassName and getImagePicker; this one has neither and is set only
 * through its constructor.
 */
public class CastMediaOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CastMediaOptions> CREATOR = new CastMediaOptionsCreator();

    final String mediaIntentReceiverClassName;
    final String expandedControllerActivityClassName;
    final IBinder imagePicker;
    final NotificationOptions notificationOptions;
    final boolean disableRemoteControlNotification;
    final boolean mediaSessionEnabled;

    public CastMediaOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
            IBinder imagePicker, NotificationOptions notificationOptions, boolean disableRemoteControlNotification,
            boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, mediaIntentReceiverClassName, false);
        SafeParcelWriter.writeString(parcel, 3, expandedControllerActivityClassName, false);
        SafeParcelWriter.writeIBinder(parcel, 4, imagePicker, false);
        SafeParcelWriter.writeParcelable(parcel, 5, notificationOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, disableRemoteControlNotification);
        SafeParcelWriter.writeBoolean(parcel, 7, mediaSessionEnabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
