// Stand-in for the cast SDK's CastDevice (play-services-cast is not served): a receiver device
// as the cast client reaches it here, at hostAddress:servicePort on this machine.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.cast.media.CastDeviceCreator;

/**
 * Only the id, friendly name, host address and port can be read in this stub, and equality is
 * Object identity; the real CastDevice also exposes its model name, version, icons and
 * capabilities, and compares devices by value.
 */
public class CastDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CastDevice> CREATOR = new CastDeviceCreator();

    final String deviceId;
    final String hostAddress;
    final String friendlyName;
    final String modelName;
    final String deviceVersion;
    final int servicePort;
    final List<WebImage> icons;
    final int capabilities;
    final int status;
    final String serviceInstanceName;
    final String receiverMetricsId;
    final int rcnEnabledStatus;
    final String hotspotBssid;
    final byte[] ipLowestTwoBytes;
    final String cloudDeviceId;

    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName, String deviceVersion,
            int servicePort, List<WebImage> icons, int capabilities, int status, String serviceInstanceName,
            String receiverMetricsId, int rcnEnabledStatus, String hotspotBssid, byte[] ipLowestTwoBytes, String cloudDeviceId) {
        this.deviceId = deviceId;
        this.hostAddress = hostAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.servicePort = servicePort;
        this.icons = icons;
        this.capabilities = capabilities;
        this.status = status;
        this.serviceInstanceName = serviceInstanceName;
        this.receiverMetricsId = receiverMetricsId;
        this.rcnEnabledStatus = rcnEnabledStatus;
        this.hotspotBssid = hotspotBssid;
        this.ipLowestTwoBytes = ipLowestTwoBytes;
        this.cloudDeviceId = cloudDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public int getServicePort() {
        return servicePort;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, deviceId, false);
        SafeParcelWriter.writeString(parcel, 3, hostAddress, false);
        SafeParcelWriter.writeString(parcel, 4, friendlyName, false);
        SafeParcelWriter.writeString(parcel, 5, modelName, false);
        SafeParcelWriter.writeString(parcel, 6, deviceVersion, false);
        SafeParcelWriter.writeInt(parcel, 7, servicePort);
        SafeParcelWriter.writeTypedList(parcel, 8, icons, false);
        SafeParcelWriter.writeInt(parcel, 9, capabilities);
        SafeParcelWriter.writeInt(parcel, 10, status);
        SafeParcelWriter.writeString(parcel, 11, serviceInstanceName, false);
        SafeParcelWriter.writeString(parcel, 12, receiverMetricsId, false);
        SafeParcelWriter.writeInt(parcel, 13, rcnEnabledStatus);
        SafeParcelWriter.writeString(parcel, 14, hotspotBssid, false);
        SafeParcelWriter.writeByteArray(parcel, 15, ipLowestTwoBytes, false);
        SafeParcelWriter.writeString(parcel, 16, cloudDeviceId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
