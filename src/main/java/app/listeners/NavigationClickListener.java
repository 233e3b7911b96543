/*
 * Click handler for three screens chosen by a type code: 0 leaves home for the premium screen
 * after resetting a set of shared static flags, 1 advances the onboarding pager by one page, and
 * any other value acts as back on settings. Each branch casts the target to its expected activity,
 * so a mismatched type throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;
import databinding.ActivityBinding;
import app.remote.CastingFragment;
import app.remote.ControlFragment;
import app.remote.RemoteFragment;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity target;

    public NavigationClickListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The holder flag is set true and then false before the intent, so its final value
                // is false. The other static flags across fragments and activities are all cleared
                // as well.
                HomeActivity.FlagHolder.flag = true;
                CastingFragment.premiumUnlocked = false;
                RemoteFragment.premiumOpened = false;
                HomeActivity.FlagHolder.flag = false;
                ControlFragment.premiumOpened = false;
                SplashActivity.skipIntro = false;
                SettingActivity.SettingActivityFlags.flag = false;
                Intent intent = new Intent(activity, PremiumActivity.class);
                activity.startActivity(intent);
                // Home is finished so that the premium screen replaces it instead of stacking
                // above it.
                activity.finish();
                return;
            }
            case 1: {
                OnBoardingActivity2 activity = (OnBoardingActivity2) this.target;
                int defaultIndex = OnBoardingActivity2.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityBinding binding = activity.binding;
                // If the binding has not been assigned yet, the click throws
                // UninitializedPropertyAccessException rather than a NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager = binding.slidesPager;
                int currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem + 1);
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
        }
    }
}
