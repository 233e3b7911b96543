package ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows a banner ad; adLoader is the loader of its ad, null until one is set.
 */
public class AdViewWrapper extends FrameLayout {
    public AdLoader adLoader;

    public AdViewWrapper(Context context) {
        super(context);
    }
}
