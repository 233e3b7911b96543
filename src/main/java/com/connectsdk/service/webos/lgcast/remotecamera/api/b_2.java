package com.connectsdk.service.webos.lgcast.remotecamera.api;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.pelbetro.castscreenmirroring.activities.ReportUsActivity;

/**
 * The picture picker's answer on the report screen: the picked picture becomes the attachment
 * that the report is sent with. No pick leaves it unset.
 */
public final class b_2 implements ActivityResultCallback<Uri> {
    public final ReportUsActivity activity;

    public b_2(ReportUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        activity.attachmentUri = uri;
    }
}
