/*
 * Stores the given views as they are and does no lookup of its own. Fields take new names while
 * constructor parameters keep the layout's names, so a reader must map one set onto the other.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for activity_premium: holds the views that the screen's code reads, under the
 * names its readers use (the monthly plan's texts are the labels, the yearly plan's the values).
 */
public final class ActivityPremiumBinding {
    public final ConstraintLayout root;
    public final ImageView cross;
    public final DotsIndicator dotsIndicator;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView manage;
    public final CardView monthlyCard;
    public final ConstraintLayout firstOption;
    public final TextView thirdLabel;
    public final TextView thirdValue;
    public final TextView privacy;
    public final TextView restore;
    /**
     * A plain View with no more specific type.
     */
    public final View view;
    public final ViewPager viewPager;
    public final CardView yearlyCard;
    public final ConstraintLayout secondOption;

    /**
     * Parameters are renamed on store: head1 and head1subs become firstLabel and secondLabel,
     * head2 and head2subs firstValue and secondValue, and price1 and price2 thirdLabel and
     * thirdValue. monthlyCV1 becomes firstOption and yearlyCV1 secondOption, while monthlyCV and
     * yearlyCV become the two cards. Many neighbouring arguments share a type, so a misplaced one
     * compiles but binds the wrong view.
     */
    public ActivityPremiumBinding(ConstraintLayout root, ImageView cross, DotsIndicator dotsIndicator, TextView head1, TextView head1subs, TextView head2, TextView head2subs, TextView manage, CardView monthlyCV, ConstraintLayout monthlyCV1, TextView price1, TextView price2, TextView privacy, TextView restore, View view, ViewPager viewPager, CardView yearlyCV, ConstraintLayout yearlyCV1) {
        this.root = root;
        this.cross = cross;
        this.dotsIndicator = dotsIndicator;
        this.firstLabel = head1;
        this.secondLabel = head1subs;
        this.firstValue = head2;
        this.secondValue = head2subs;
        this.manage = manage;
        this.monthlyCard = monthlyCV;
        this.firstOption = monthlyCV1;
        this.thirdLabel = price1;
        this.thirdValue = price2;
        this.privacy = privacy;
        this.restore = restore;
        this.view = view;
        this.viewPager = viewPager;
        this.yearlyCard = yearlyCV;
        this.secondOption = yearlyCV1;
    }
}
