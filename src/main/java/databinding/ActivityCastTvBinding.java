/*
 * Stores the given views as they are and does no lookup of its own. After root, the fields and
 * constructor arguments follow the alphabetical order of their names.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for activity_cast_tv: holds the views that the casting screen reads.
 */
public final class ActivityCastTvBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ConstraintLayout castingBtn;
    public final ConstraintLayout docs;
    public final ConstraintLayout drawBtn;
    public final ConstraintLayout photos;
    /**
     * A Lottie animation view, not a plain image or text view.
     */
    public final LottieAnimationView premium;
    public final TextView tvDocs;
    public final TextView tvDraw;
    public final TextView tvPhoto;
    public final TextView tvScreen;
    public final TextView tvVideos;
    public final ConstraintLayout videos;

    /**
     * Several neighbouring arguments share a type, the four ConstraintLayouts castingBtn to photos
     * and the five TextViews tvDocs to tvVideos. A slip in their order compiles and binds the
     * wrong view, and videos comes last, after the texts.
     */
    public ActivityCastTvBinding(ConstraintLayout root, ImageView back, ConstraintLayout castingBtn, ConstraintLayout docs, ConstraintLayout drawBtn, ConstraintLayout photos, LottieAnimationView premium, TextView tvDocs, TextView tvDraw, TextView tvPhoto, TextView tvScreen, TextView tvVideos, ConstraintLayout videos) {
        this.root = root;
        this.back = back;
        this.castingBtn = castingBtn;
        this.docs = docs;
        this.drawBtn = drawBtn;
        this.photos = photos;
        this.premium = premium;
        this.tvDocs = tvDocs;
        this.tvDraw = tvDraw;
        this.tvPhoto = tvPhoto;
        this.tvScreen = tvScreen;
        this.tvVideos = tvVideos;
        this.videos = videos;
    }
}
