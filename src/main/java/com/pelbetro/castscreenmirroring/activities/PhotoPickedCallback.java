package com.pelbetro.castscreenmirroring.activities;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * The photo picker's answer on the casting screen: a picked photo opens ImageViewActivity, which
 * shows it and sends it to the TV. No pick does nothing.
 */
public final class PhotoPickedCallback implements ActivityResultCallback<Uri> {
    public final CastTvActivity activity;

    public PhotoPickedCallback(CastTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            activity.startActivity(new Intent(activity, ImageViewActivity.class).putExtra("imageUri", uri.toString()));
        }
    }
}
