package com.pelbetro.castscreenmirroring.activities;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * The video picker's answer on the casting screen: a picked video opens VideoViewActivity with its
 * address in "videoUri". No pick does nothing.
 */
public final class VideoPickedCallback implements ActivityResultCallback<Uri> {
    public final CastTvActivity activity;

    public VideoPickedCallback(CastTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            activity.startActivity(new Intent(activity, VideoViewActivity.class).putExtra("videoUri", uri.toString()));
        }
    }
}
