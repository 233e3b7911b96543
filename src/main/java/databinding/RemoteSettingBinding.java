/*
 * Holds the remote-settings screen's views as final fields set once by the constructor, with no
 * logic of its own: a back button, two switches split by a divider, and an ad area with its
 * container, template and shimmer view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of activity_remote_setting that RemoteSettingActivity keeps, in the order it passes them.
 */
public final class RemoteSettingBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final TemplateView adTemplate;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwitchCompat vibrateSwitch;
    public final View divider;
    public final SwitchCompat voiceSwitch;

    /**
     * The two SwitchCompat arguments are positional and of one type. Passing them in the other
     * order compiles but swaps vibrateSwitch and voiceSwitch.
     */
    public RemoteSettingBinding(
            ConstraintLayout root,
            FrameLayout adContainer,
            ImageView backButton,
            TemplateView adTemplate,
            ShimmerFrameLayout shimmerLayout,
            SwitchCompat vibrateSwitch,
            View divider,
            SwitchCompat voiceSwitch) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.adTemplate = adTemplate;
        this.shimmerLayout = shimmerLayout;
        this.vibrateSwitch = vibrateSwitch;
        this.divider = divider;
        this.voiceSwitch = voiceSwitch;
    }
}
