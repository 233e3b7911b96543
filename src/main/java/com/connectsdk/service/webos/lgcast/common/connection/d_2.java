package com.connectsdk.service.webos.lgcast.common.connection;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.ImageViewActivity;

/**
 * The photo picker's answer on the casting screen (kind 5): a picked photo opens ImageViewActivity,
 * which shows it and sends it to the TV. No pick does nothing. Of the kinds of this merged lambda
 * only 5 is built.
 */
public final class d_2 implements ActivityResultCallback<Uri> {
    public final CastTvActivity activity;

    public d_2(CastTvActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            activity.startActivity(new Intent(activity, ImageViewActivity.class).putExtra("imageUri", uri.toString()));
        }
    }
}
