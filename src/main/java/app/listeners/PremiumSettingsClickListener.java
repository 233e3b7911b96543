/*
 * One click listener class serves three screens, and the action code given at construction picks
 * which one. Action 0 on PremiumActivity selects the monthly plan. Unless the activity's flag is
 * already set, it sets that flag and SplashActivity.adsEnabled, highlights the first option card
 * over the second, recolors the labels and values, starts the monthly subscription through the
 * BillingProcessor and schedules PlanCardsUnlock. Action 1 on SettingActivity plays click feedback
 * and then shows the consent privacy options form. Any other code finishes a VideoViewActivity.
 * The stored activity must be of the type its action casts to, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.UserMessagingPlatform;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.VideoViewActivity;

import databinding.ActivityPremiumBinding;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;

public final class PremiumSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public PremiumSettingsClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PremiumActivity activity = (PremiumActivity) this.activity;
                int page = PremiumActivity.initialPage;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // activity.flag works as a one-shot guard: once it is true, later taps do nothing,
                // and this listener never sets it back to false.
                if (!activity.flag) {
                    activity.flag = true;
                    // Sets a static that SplashActivity owns before the purchase screen opens.
                    SplashActivity.adsEnabled = true;
                    ActivityPremiumBinding premiumBinding = activity.binding;
                    if (premiumBinding != null) {
                        // The chosen first card gets blue_bg and the second gets cv_bg. Action 0
                        // of SecondaryActionClickListener applies the reverse pair for the yearly
                        // plan.
                        premiumBinding.firstOption.setBackground(activity.getResources().getDrawable(R.drawable.blue_bg));
                        ActivityPremiumBinding premiumBinding2 = activity.binding;
                        if (premiumBinding2 != null) {
                            premiumBinding2.secondOption.setBackground(activity.getResources().getDrawable(R.drawable.cv_bg));
                            ActivityPremiumBinding premiumBinding3 = activity.binding;
                            if (premiumBinding3 != null) {
                                // All three labels turn white, the first value turns black and the
                                // other two values take desc_color. The yearly listener swaps the
                                // roles of labels and values.
                                premiumBinding3.firstLabel.setTextColor(activity.getResources().getColor(R.color.white));
                                ActivityPremiumBinding premiumBinding4 = activity.binding;
                                if (premiumBinding4 != null) {
                                    premiumBinding4.secondLabel.setTextColor(activity.getResources().getColor(R.color.white));
                                    ActivityPremiumBinding premiumBinding5 = activity.binding;
                                    if (premiumBinding5 != null) {
                                        premiumBinding5.thirdLabel.setTextColor(activity.getResources().getColor(R.color.white));
                                        ActivityPremiumBinding premiumBinding6 = activity.binding;
                                        if (premiumBinding6 != null) {
                                            premiumBinding6.firstValue.setTextColor(activity.getResources().getColor(R.color.black));
                                            ActivityPremiumBinding premiumBinding7 = activity.binding;
                                            if (premiumBinding7 != null) {
                                                premiumBinding7.secondValue.setTextColor(activity.getResources().getColor(R.color.desc_color));
                                                ActivityPremiumBinding premiumBinding8 = activity.binding;
                                                if (premiumBinding8 != null) {
                                                    premiumBinding8.thirdValue.setTextColor(activity.getResources().getColor(R.color.desc_color));
                                                    BillingProcessor billingProcessor = activity.billingProcessor;
                                                    // Throws a NullPointerException if the activity has
                                                    // not yet created its BillingProcessor, and no
                                                    // purchase UI opens.
                                                    Intrinsics.checkNotNull(billingProcessor);
                                                    // The activity's monthlyProductId is the
                                                    // subscription id handed to the billing library.
                                                    billingProcessor.subscribe(activity, activity.monthlyProductId);
                                                    // After the purchase request, PlanCardsUnlock runs with this
                                                    // activity once 1000 ms have passed. The Handler
                                                    // binds to the calling thread's Looper.
                                                    new Handler().postDelayed(new tasks.PlanCardsUnlock(activity, 4), 1000);
                                                    return;
                                                }
                                                // Each null-binding branch throws Kotlin's
                                                // uninitialized property exception. The throw null
                                                // after it is never reached, because the call before
                                                // it always throws.
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A repeated tap while the flag is set ends here and changes nothing.
                return;
            case 1:
                SettingActivity activity2 = (SettingActivity) this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The clicked view must be non-null because it is passed to the activity's
                // playClickFeedback.
                Intrinsics.checkNotNull(view);
                activity2.playClickFeedback(view);
                // Opens the User Messaging Platform privacy options form, and the callback passed
                // in gets the form's dismissal result.
                UserMessagingPlatform.showPrivacyOptionsForm(activity2, NoOpActionCallback.INSTANCE);
                return;
            default:
                // The default branch takes every action code other than 0 and 1, such as 2, and
                // closes the video screen.
                VideoViewActivity videoActivity = (VideoViewActivity) this.activity;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.finish();
                return;
        }
    }
}
