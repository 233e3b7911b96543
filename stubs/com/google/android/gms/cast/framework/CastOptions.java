// Stand-in for the cast framework's CastOptions (play-services-cast-framework is not served).
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.cast.media.LaunchOptions;
import cast.session.OptionsCreator;

/**
 * Built directly in this stub, while the real CastOptions is made with CastOptions.Builder; the
 * flags for stopping the receiver when a session ends and for the reconnection service are stored
 * and parcelled but, unlike in the real class, have no getter.
 */
public class CastOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CastOptions> CREATOR = new OptionsCreator();

    final String receiverApplicationId;
    final List<String> supportedNamespaces;
    final boolean stopReceiverApplicationWhenEndingSession;
    final LaunchOptions launchOptions;
    final boolean resumeSavedSession;
    final CastMediaOptions castMediaOptions;
    final boolean enableReconnectionService;
    final double volumeDeltaBeforeIceCreamSandwich;
    final boolean enableIpv6Support;

    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces,
            boolean stopReceiverApplicationWhenEndingSession, LaunchOptions launchOptions, boolean resumeSavedSession,
            CastMediaOptions castMediaOptions, boolean enableReconnectionService, double volumeDeltaBeforeIceCreamSandwich,
            boolean enableIpv6Support) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
        this.enableIpv6Support = enableIpv6Support;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public List<String> getSupportedNamespaces() {
        return supportedNamespaces;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public boolean getResumeSavedSession() {
        return resumeSavedSession;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public double getVolumeDeltaBeforeIceCreamSandwich() {
        return volumeDeltaBeforeIceCreamSandwich;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, receiverApplicationId, false);
        SafeParcelWriter.writeStringList(parcel, 3, supportedNamespaces, false);
        SafeParcelWriter.writeBoolean(parcel, 4, stopReceiverApplicationWhenEndingSession);
        SafeParcelWriter.writeParcelable(parcel, 5, launchOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, resumeSavedSession);
        SafeParcelWriter.writeParcelable(parcel, 7, castMediaOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 8, enableReconnectionService);
        SafeParcelWriter.writeDouble(parcel, 9, volumeDeltaBeforeIceCreamSandwich);
        SafeParcelWriter.writeBoolean(parcel, 10, enableIpv6Support);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
