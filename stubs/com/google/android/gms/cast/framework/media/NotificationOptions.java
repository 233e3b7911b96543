// Stand-in for the cast framework's NotificationOptions (play-services-cast-framework is not
// served): the media notification's actions, skip step and resource ids.
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.List;

/**
 * The framework's class is built through NotificationOptions.Builder and has getters for each
 * resource id, the compat action indices and the target activity. Here there is no Builder, and
 * only getActions and getSkipStepMs read anything back. The other values are only written to the
 * parcel.
 */
public class NotificationOptions extends AbstractSafeParcelable {
    public static final List<String> DEFAULT_ACTIONS = Arrays.asList(
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING");
    public static final int[] DEFAULT_COMPAT_VIEW_ACTION_INDICES = {0, 1};

    public static final Parcelable.Creator<NotificationOptions> CREATOR = new Parcelable.Creator<NotificationOptions>() {
        @Override
        public NotificationOptions createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            NotificationOptions options = new NotificationOptions(null, null, 0L, null, new int[27], null);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: options.actions = SafeParcelReader.createStringList(parcel, header); break;
                    case 3: options.compatActionIndices = SafeParcelReader.createIntArray(parcel, header); break;
                    case 4: options.skipStepMs = SafeParcelReader.readLong(parcel, header); break;
                    case 5: options.targetActivityClassName = SafeParcelReader.createString(parcel, header); break;
                    case 6: options.resourceIds = SafeParcelReader.createIntArray(parcel, header); break;
                    case 7: options.actionsProvider = SafeParcelReader.readIBinder(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return options;
        }

        @Override
        public NotificationOptions[] newArray(int size) {
            return new NotificationOptions[size];
        }
    };

    List<String> actions;
    int[] compatActionIndices;
    long skipStepMs;
    String targetActivityClassName;
    /** The 13 drawables, the image size dimension and the 13 strings, in the constructor's order. */
    int[] resourceIds;
    IBinder actionsProvider;

    NotificationOptions(List<String> actions, int[] compatActionIndices, long skipStepMs, String targetActivityClassName,
            int[] resourceIds, IBinder actionsProvider) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.skipStepMs = skipStepMs;
        this.targetActivityClassName = targetActivityClassName;
        this.resourceIds = resourceIds;
        this.actionsProvider = actionsProvider;
    }

    public NotificationOptions(List<String> actions, int[] compatActionIndices, long skipStepMs,
            String targetActivityClassName, int smallIcon, int stopLiveStreamDrawable, int pauseDrawable,
            int playDrawable, int skipNextDrawable, int skipPrevDrawable, int forwardDrawable, int forward10Drawable,
            int forward30Drawable, int rewindDrawable, int rewind10Drawable, int rewind30Drawable,
            int disconnectDrawable, int imageSizeDimen, int castingToDeviceString, int stopLiveStreamString,
            int pauseString, int playString, int skipNextString, int skipPrevString, int forwardString,
            int forward10String, int forward30String, int rewindString, int rewind10String, int rewind30String,
            int disconnectString, IBinder actionsProvider) {
        this(actions, compatActionIndices, skipStepMs, targetActivityClassName, new int[] {smallIcon,
                stopLiveStreamDrawable, pauseDrawable, playDrawable, skipNextDrawable, skipPrevDrawable, forwardDrawable,
                forward10Drawable, forward30Drawable, rewindDrawable, rewind10Drawable, rewind30Drawable,
                disconnectDrawable, imageSizeDimen, castingToDeviceString, stopLiveStreamString, pauseString, playString,
                skipNextString, skipPrevString, forwardString, forward10String, forward30String, rewindString,
                rewind10String, rewind30String, disconnectString}, actionsProvider);
    }

    public List<String> getActions() {
        return actions;
    }

    public long getSkipStepMs() {
        return skipStepMs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 2, actions, false);
        SafeParcelWriter.writeIntArray(parcel, 3, compatActionIndices, false);
        SafeParcelWriter.writeLong(parcel, 4, skipStepMs);
        SafeParcelWriter.writeString(parcel, 5, targetActivityClassName, false);
        SafeParcelWriter.writeIntArray(parcel, 6, resourceIds, false);
        SafeParcelWriter.writeIBinder(parcel, 7, actionsProvider, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * The framework's own notification drawables, dimension and strings, by key. They are not part
     * of this app, so every key answers 0 (no resource) and the notification keeps its defaults.
     */
    public static final class ResourceIds {
        public static int get(String key) {
            return 0;
        }
    }
}
