// Stand-in for the cast SDK's MediaTrack (play-services-cast is not served).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import org.json.JSONObject;

import app.cast.media.MediaTrackCreator;

/**
 * Only the id, language and custom data can be read in this stub, and equality is Object identity;
 * the real MediaTrack also exposes its type, name, content id, subtype and roles, and compares
 * tracks by value.
 */
public final class MediaTrack extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new MediaTrackCreator();

    final long id;
    final int type;
    final String contentId;
    final String contentType;
    final String name;
    final String language;
    final int subtype;
    final List<String> roles;
    final JSONObject customData;

    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language,
            int subtype, List<String> roles, JSONObject customData) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customData = customData;
    }

    public long getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, id);
        SafeParcelWriter.writeInt(parcel, 3, type);
        SafeParcelWriter.writeString(parcel, 4, contentId, false);
        SafeParcelWriter.writeString(parcel, 5, contentType, false);
        SafeParcelWriter.writeString(parcel, 6, name, false);
        SafeParcelWriter.writeString(parcel, 7, language, false);
        SafeParcelWriter.writeInt(parcel, 8, subtype);
        SafeParcelWriter.writeStringList(parcel, 9, roles, false);
        SafeParcelWriter.writeString(parcel, 10, customData == null ? null : customData.toString(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
