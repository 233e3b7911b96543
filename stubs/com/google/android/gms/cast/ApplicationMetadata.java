// Stand-in for the cast SDK's ApplicationMetadata (play-services-cast is not served): the
// receiver application that runs on the device.
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.cast.media.MetadataCreator;

/**
 * Only the id, name and namespaces can be read in this stub, and it holds no icon images; the real
 * class also offers isNamespaceSupported and getters for the sender app and its launch URL.
 */
public class ApplicationMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApplicationMetadata> CREATOR = new MetadataCreator();

    final String applicationId;
    final String name;
    final List<String> namespaces;
    final String senderAppIdentifier;
    final Uri senderAppLaunchUrl;
    final String iconUrl;
    final String applicationType;

    public ApplicationMetadata(String applicationId, String name, List<String> namespaces, String senderAppIdentifier,
            Uri senderAppLaunchUrl, String iconUrl, String applicationType) {
        this.applicationId = applicationId;
        this.name = name;
        this.namespaces = namespaces;
        this.senderAppIdentifier = senderAppIdentifier;
        this.senderAppLaunchUrl = senderAppLaunchUrl;
        this.iconUrl = iconUrl;
        this.applicationType = applicationType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getName() {
        return name;
    }

    public List<String> getSupportedNamespaces() {
        return namespaces;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApplicationMetadata)) {
            return false;
        }
        ApplicationMetadata other = (ApplicationMetadata) o;
        return java.util.Objects.equals(applicationId, other.applicationId) && java.util.Objects.equals(name, other.name)
                && java.util.Objects.equals(namespaces, other.namespaces);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(applicationId, name, namespaces);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, applicationId, false);
        SafeParcelWriter.writeString(parcel, 3, name, false);
        SafeParcelWriter.writeStringList(parcel, 5, namespaces, false);
        SafeParcelWriter.writeString(parcel, 6, senderAppIdentifier, false);
        SafeParcelWriter.writeParcelable(parcel, 7, senderAppLaunchUrl, flags, false);
        SafeParcelWriter.writeString(parcel, 8, iconUrl, false);
        SafeParcelWriter.writeString(parcel, 9, applicationType, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
