/*
 * Feeds four premium feature slides to a ViewPager; each page inflates item_premium_slide and sets
 * the feature text for its index. The page view itself is returned as the pager's key, so
 * isViewFromObject matches by identity and destroyItem detaches that same view.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelbetro.castscreenmirroring.R;

/**
 * The four slides of the premium screen, one premium feature each.
 */
public final class PremiumPagerAdapter extends PagerAdapter {
    private static final int[] FEATURES = {R.string.premium_feature_1, R.string.premium_feature_2,
            R.string.premium_feature_3, R.string.premium_feature_4};
    public final Context context;

    public PremiumPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return FEATURES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_premium_slide, container, false);
        ((TextView) page.findViewById(R.id.feature)).setText(FEATURES[position]);
        // The inflate call used attachToRoot false, so this is the only place the page is added to
        // the container.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
