package com.connectsdk.service.webos.lgcast.common.connection;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.VideoViewActivity;

/**
 * The video picker's answer on the casting screen: a picked video opens VideoViewActivity with its
 * address in "videoUri". No pick does nothing.
 */
public final class a_2 implements ActivityResultCallback<Uri> {
    public final CastTvActivity activity;

    public a_2(CastTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            activity.startActivity(new Intent(activity, VideoViewActivity.class).putExtra("videoUri", uri.toString()));
        }
    }
}
