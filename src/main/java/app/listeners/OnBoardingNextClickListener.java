/*
 * Drives the next button of OnBoardingActivity2's slide pager. Each click moves the ViewPager2 on
 * by one page until the current page equals the last index of the slide list. On that page the
 * click ends onboarding instead. If SettingActivity's static flag is set, it finishes the
 * activity. Otherwise it shows an ad through AdManager, with an OpenHomeAction as the follow-up.
 * The slide list is read only for its size.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.pelbetro.castscreenmirroring.activities.OnBoardingActivity2;
import com.pelbetro.castscreenmirroring.activities.OpenHomeAction;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

import ads.AdManager;
import databinding.ActivityBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingNextClickListener implements View.OnClickListener {
    public final OnBoardingActivity2 activity;
    public final List layouts;

    public OnBoardingNextClickListener(OnBoardingActivity2 onBoardingActivity2, List list) {
        this.activity = onBoardingActivity2;
        this.layouts = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnBoardingActivity2 activity = this.activity;
        List layouts = this.layouts;
        int requestCode = OnBoardingActivity2.STABILITY;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(layouts, "$layouts");
        ActivityBinding binding = activity.binding;
        // A binding that was never assigned makes Kotlin's lateinit check throw instead of
        // handling the click.
        if (binding != null) {
            // On the page equal to CollectionsKt.getLastIndex(layouts), the click leaves onboarding
            // instead of turning the page.
            if (binding.slidesPager.getCurrentItem() == CollectionsKt.getLastIndex(layouts)) {
                if (SettingActivity.Flags.flag) {
                    // The tour that Settings opened ends here, so the next tour ends on Home.
                    SettingActivity.Flags.flag = false;
                    activity.finish();
                } else {
                    AdManager.INSTANCE.showAd(activity, new OpenHomeAction(activity));
                }
            } else {
                ActivityBinding activityBinding = activity.binding;
                if (activityBinding != null) {
                    ViewPager2 viewPager = activityBinding.slidesPager;
                    // Example with three slides: pages 0 and 1 move to 1 and 2. Page 2 equals the
                    // last index, so it takes the exit branch and never gets here.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
