/*
 * Handles clicks by action code. Code 0 lets the cast screen pick a video, behind the shared ad
 * gate. Code 1 checks the report form and sends it with its attachment through one fixed mail app
 * package. Any other code runs the brands screen's search-with-ad flow. Both gated paths read and
 * write the static SplashActivity.launchCount shared with the other click listeners. The owner's
 * class must match the case, because each case casts without a check.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.CastTvActivity;
import com.pelbetro.castscreenmirroring.activities.StartDrawAction;
import com.pelbetro.castscreenmirroring.activities.ReportUsActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.text.StringsKt;

/**
 * Click handler shared by several screens; {@code action} selects the screen it serves.
 */
public final class ReportSendClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public ReportSendClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CastTvActivity activity = (CastTvActivity) owner;
                // Ad gating reads CastTvActivity.isPremium. On the ad path the permission
                // launch is left to StartDrawAction.
                if (SplashActivity.launchCount >= 2 && !activity.isPremium) {
                    SplashActivity.adsEnabled = true;
                    AdManager.INSTANCE.showAd(activity, new StartDrawAction(activity));
                    // Resetting to 0 means two more direct picks go through before the next ad.
                    SplashActivity.launchCount = 0;
                } else {
                    // The count rises even for a premium user, so this click still adds to the
                    // counter that other screens read.
                    SplashActivity.launchCount++;
                    SplashActivity.adsEnabled = true;
                    ActivityResultLauncher<String> launcher = activity.mirrorPermissionLauncher;
                    // One video is picked here, where the feedback listener picks an image.
                    launcher.launch("video/*");
                }
                return;
            }
            case 1: {
                // Kotlin's trim returns a CharSequence, hence the toString. Whitespace is
                // stripped, so a subject of "   " becomes "" and counts as empty.
                String subject = StringsKt.trim(((ReportUsActivity) owner).binding.subjectInput.getText().toString()).toString();
                String message = StringsKt.trim(((ReportUsActivity) owner).binding.messageInput.getText().toString()).toString();
                // Both fields must be non-empty after trimming. If either is empty, only a toast
                // shows and nothing is sent.
                if (subject.length() == 0 || message.length() == 0) {
                    Toast.makeText((ReportUsActivity) owner, ((ReportUsActivity) owner).getResources().getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                } else {
                    // Whatever URI the report screen holds is attached as EXTRA_STREAM without any
                    // check here.
                    Uri uri = ((ReportUsActivity) owner).attachmentUri;

                    String[] emailAddress = new String[]{"support@appmaker.example"};
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // setPackage sends the intent straight to one app with no chooser. If that app
                    // is missing, startActivity throws ActivityNotFoundException.
                    intent.setPackage("com.google.android.gm");
                    intent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The read grant lets the mail app open the attached content URI, which it
                    // could not read without it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // finish() runs only after startActivity returns without throwing, so the
                    // report screen and its typed text stay open when the mail app is missing.
                    try {
                        ((ReportUsActivity) owner).startActivity(intent);
                        ((ReportUsActivity) owner).finish();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText((ReportUsActivity) owner, "Gmail app is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                TvBrandsActivity activity = (TvBrandsActivity) owner;
                // The haptic follows only the activity's vibration flag and ignores the system
                // touch-feedback setting.
                if (activity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (activity.soundEnabled) {
                    activity.clickSound.start();
                }
                SplashActivity.adsEnabled = true;
                // Without a purchase and with two or more counted clicks, an ad runs and search is
                // left to TvBrandsCallFunction. Otherwise search opens directly and the count goes
                // up by one.
                if (SplashActivity.launchCount >= 2 && !activity.isPremiumPurchased) {
                    AdManager.INSTANCE.showAd(activity, new TvBrandsCallFunction(activity));
                    SplashActivity.launchCount = 0;
                } else {
                    SplashActivity.launchCount++;
                    activity.openSearch();
                }
                return;
            }
        }
    }
}
