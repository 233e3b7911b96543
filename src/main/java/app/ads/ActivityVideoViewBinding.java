package app.ads;

import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for activity_video_view: the root (given twice, as the root and as the view with
 * the id video_root), the back arrow and the player.
 */
public final class ActivityVideoViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ConstraintLayout videoRoot;
    public final VideoView videoView;

    public ActivityVideoViewBinding(ConstraintLayout root, ImageView back, ConstraintLayout videoRoot, VideoView videoView) {
        this.root = root;
        this.back = back;
        this.videoRoot = videoRoot;
        this.videoView = videoView;
    }
}
