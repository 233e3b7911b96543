package templatestyle;

import android.graphics.drawable.ColorDrawable;

/**
 * The style a native-ad TemplateView applies: the main background, drawn behind the template and
 * its text views. A null background leaves the template as its layout draws it.
 */
public class NativeAdStyles {
    public ColorDrawable background;
}
