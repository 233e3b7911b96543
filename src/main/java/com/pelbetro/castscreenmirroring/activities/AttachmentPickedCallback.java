package com.pelbetro.castscreenmirroring.activities;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * The picture picker's answer on the report screen: the picked picture becomes the attachment
 * that the report is sent with. No pick leaves it unset.
 */
public final class AttachmentPickedCallback implements ActivityResultCallback<Uri> {
    public final ReportUsActivity activity;

    public AttachmentPickedCallback(ReportUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        activity.attachmentUri = uri;
    }
}
