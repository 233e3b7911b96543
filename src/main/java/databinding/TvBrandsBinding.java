/*
 * Holds the TV-brand picker's views as final fields stored unchanged by the constructor: nine
 * brand cards, a back image and three ad views of different types.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for activity_tv_brands: holds the views that the screen's code reads.
 */
public final class TvBrandsBinding {
    public final ConstraintLayout root;
    public final ImageView adImage;
    public final RelativeLayout adView;
    public final FrameLayout adFrame;
    public final CardView amazonTv;
    public final CardView androidTv;
    public final ImageView back;
    public final CardView hisense;
    public final CardView lg;
    public final CardView roku;
    public final CardView samsung;
    public final CardView sony;
    public final CardView tcl;
    public final CardView vizio;

    /**
     * The nine CardView arguments come in alphabetical order of the brand names and share one
     * type. A caller that orders them differently still compiles but binds one brand's card to
     * another brand's field. Nulls are stored as given.
     */
    public TvBrandsBinding(ConstraintLayout root, ImageView adImage, RelativeLayout adView, FrameLayout adFrame, CardView amazonTv, CardView androidTv, ImageView back, CardView hisense, CardView lg, CardView roku, CardView samsung, CardView sony, CardView tcl, CardView vizio) {
        this.root = root;
        this.adImage = adImage;
        this.adView = adView;
        this.adFrame = adFrame;
        this.amazonTv = amazonTv;
        this.androidTv = androidTv;
        this.back = back;
        this.hisense = hisense;
        this.lg = lg;
        this.roku = roku;
        this.samsung = samsung;
        this.sony = sony;
        this.tcl = tcl;
        this.vizio = vizio;
    }
}
