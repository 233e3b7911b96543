/*
 * Checks, under Robolectric, that VideoViewActivity plays the URI from its "videoUri" extra and
 * keeps the playback place across a pause. The position is written to the "VideoPrefs" preferences
 * when paused and sought back to on resume. Back finishes the activity, and a second video still
 * starts from its beginning.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import com.pelbetro.castscreenmirroring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    @Test
    public void playsTheVideoAndKeepsItsPlace() {
        Intent intent = new Intent().putExtra("videoUri", "content://media/video/7");
        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
        VideoViewActivity player = controller.get();
        VideoView video = player.findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("content://media/video/7", shadow.getVideoURIString());
        // ShadowVideoView reports START only once start() has been called on the view, so setup
        // alone must begin playback.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        video.seekTo(4200);
        controller.pause();
        assertEquals(4200, player.getSharedPreferences("VideoPrefs", Context.MODE_PRIVATE).getInt("videoPosition", 0));
        // Seeking to 0 before resuming means the 4200 read afterwards can only come from the
        // activity's own seek on resume.
        video.seekTo(0);
        controller.resume();
        // The shadow's current position follows seekTo calls, so 4200 shows that the resume path
        // sought to the saved value.
        assertEquals(4200, video.getCurrentPosition());

        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(player.isFinishing());

        // Another video starts at its beginning, not at the place kept for the first.
        VideoViewActivity other = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent().putExtra("videoUri", "content://media/video/8")).setup().get();
        assertEquals(0, ((VideoView) other.findViewById(R.id.videoView)).getCurrentPosition());
    }
}
