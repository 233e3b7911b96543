/*
 * Supplies three onboarding pages to a ViewPager, each built from the slide layout with the image
 * and heading at its index. Each page view serves as its own key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that object as a view.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelbetro.castscreenmirroring.R;

/**
 * The three onboarding pages: a picture and a heading each.
 */
public final class OnBoardingAdapter extends PagerAdapter {
    private static final int[] IMAGES = {R.drawable.img1_1, R.drawable.img2_2, R.drawable.img3_3};
    private static final int[] HEADINGS = {R.string.head1, R.string.head2, R.string.head3};
    public final Context context;

    public OnBoardingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from IMAGES alone, so HEADINGS must hold at least as many entries.
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and then added by hand, so the page joins the container exactly
        // once.
        View page = LayoutInflater.from(context).inflate(R.layout.slides_layout, container, false);
        ((ImageView) page.findViewById(R.id.slider_image)).setImageResource(IMAGES[position]);
        ((TextView) page.findViewById(R.id.slider_heading)).setText(HEADINGS[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
