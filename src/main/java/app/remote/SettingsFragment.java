package app.remote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.RemoteSettingActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;
import com.pelbetro.castscreenmirroring.activities.TvBrandsActivity;

import java.util.Objects;

import adb.AdbConnection;
import b9.l_2;
import app.util.AppUtils;
import databinding.FragmentSettingsBinding;
import i7.a_2;
import infrared.IrRemoteSender;
import locale.LocaleHelper;
import app.ads.bs;
import app.ads.fp0;
import app.ads.sn0;
import ads.e_2;
import ads.f_2;
import ads.g_2;
import ads.h_2;
import r5.k;
import specialremote.SpecialRemoteSender;
import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;
import app.tvremote.DeviceSessionManager;

public class SettingsFragment extends h1.p_2 implements k.h_2 {

    public FragmentSettingsBinding binding;
    public h1.x_2 activity;
    public h_2 adView;
    public sn0 consentManager;

    public boolean ispremium;
    public SharedPreferences.Editor editor;
    public MediaPlayer clickSound;
    public boolean vibrationEnabled, soundEnabled;
    public SharedPreferences preferences;

    public String justKey = "YOUR_LICENSE_KEY";
    public static final int DEFAULT_INDEX = 0;

    /**
     * Creates the root view and checks that every view id this screen needs is present in the
     * layout before building the binding.
     */
    @Override // h1.p_2
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // No parent is given here, so the layout params on the XML root element are not resolved
        // against a container; the caller handles placing the view.
        View v = LayoutInflater.from(Y()).inflate(R.layout.fragment_settings, null, false);
        // i is reassigned before each check so that, when a check fails, it still holds the id of
        // the first missing view for the exception message below.
        int i = R.id.adView2;
        FrameLayout frameLayout = (FrameLayout) a_2.d(v, R.id.adView2);
        if (frameLayout != null) {
            i = R.id.ads_Personal;
            CardView cardView = (CardView) a_2.d(v, R.id.ads_Personal);
            if (cardView != null) {
                i = R.id.arrow;
                ImageView imageView = (ImageView) a_2.d(v, R.id.arrow);
                if (imageView != null) {
                    i = R.id.arrowads_Personal;
                    ImageView imageView2 = (ImageView) a_2.d(v, R.id.arrowads_Personal);
                    if (imageView2 != null) {
                        i = R.id.arrowchange_Wifi;
                        ImageView imageView3 = (ImageView) a_2.d(v, R.id.arrowchange_Wifi);
                        if (imageView3 != null) {
                            i = R.id.arrowcontact;
                            ImageView imageView4 = (ImageView) a_2.d(v, R.id.arrowcontact);
                            if (imageView4 != null) {
                                i = R.id.arrowfeature_request;
                                ImageView imageView5 = (ImageView) a_2.d(v, R.id.arrowfeature_request);
                                if (imageView5 != null) {
                                    i = R.id.arrowhow_to_use;
                                    ImageView imageView6 = (ImageView) a_2.d(v, R.id.arrowhow_to_use);
                                    if (imageView6 != null) {
                                        i = R.id.arrowlanguage;
                                        ImageView imageView7 = (ImageView) a_2.d(v, R.id.arrowlanguage);
                                        if (imageView7 != null) {
                                            i = R.id.arrowprivacy;
                                            ImageView imageView8 = (ImageView) a_2.d(v, R.id.arrowprivacy);
                                            if (imageView8 != null) {
                                                i = R.id.arrowrate_us;
                                                ImageView imageView9 = (ImageView) a_2.d(v, R.id.arrowrate_us);
                                                if (imageView9 != null) {
                                                    i = R.id.arrowreconnect;
                                                    ImageView imageView10 = (ImageView) a_2.d(v, R.id.arrowreconnect);
                                                    if (imageView10 != null) {
                                                        i = R.id.arrowrestore;
                                                        ImageView imageView11 = (ImageView) a_2.d(v, R.id.arrowrestore);
                                                        if (imageView11 != null) {
                                                            i = R.id.arrowshare_App;
                                                            ImageView imageView12 = (ImageView) a_2.d(v, R.id.arrowshare_App);
                                                            if (imageView12 != null) {
                                                                i = R.id.change_Wifi;
                                                                CardView cardView2 = (CardView) a_2.d(v, R.id.change_Wifi);
                                                                if (cardView2 != null) {
                                                                    i = R.id.contact;
                                                                    CardView cardView3 = (CardView) a_2.d(v, R.id.contact);
                                                                    if (cardView3 != null) {
                                                                        i = R.id.containerAd;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) a_2.d(v, R.id.containerAd);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.feature_request;
                                                                            CardView cardView4 = (CardView) a_2.d(v, R.id.feature_request);
                                                                            if (cardView4 != null) {
                                                                                i = R.id.how_to_use;
                                                                                CardView cardView5 = (CardView) a_2.d(v, R.id.how_to_use);
                                                                                if (cardView5 != null) {
                                                                                    i = R.id.image;
                                                                                    ImageView imageView13 = (ImageView) a_2.d(v, R.id.image);
                                                                                    if (imageView13 != null) {
                                                                                        i = R.id.imageads_Personal;
                                                                                        ImageView imageView14 = (ImageView) a_2.d(v, R.id.imageads_Personal);
                                                                                        if (imageView14 != null) {
                                                                                            i = R.id.imagechange_Wifi;
                                                                                            ImageView imageView15 = (ImageView) a_2.d(v, R.id.imagechange_Wifi);
                                                                                            if (imageView15 != null) {
                                                                                                i = R.id.imagecontact;
                                                                                                ImageView imageView16 = (ImageView) a_2.d(v, R.id.imagecontact);
                                                                                                if (imageView16 != null) {
                                                                                                    i = R.id.imagefeature_request;
                                                                                                    ImageView imageView17 = (ImageView) a_2.d(v, R.id.imagefeature_request);
                                                                                                    if (imageView17 != null) {
                                                                                                        i = R.id.imagehow_to_use;
                                                                                                        ImageView imageView18 = (ImageView) a_2.d(v, R.id.imagehow_to_use);
                                                                                                        if (imageView18 != null) {
                                                                                                            i = R.id.imagelanguage;
                                                                                                            ImageView imageView19 = (ImageView) a_2.d(v, R.id.imagelanguage);
                                                                                                            if (imageView19 != null) {
                                                                                                                i = R.id.imageprivacy;
                                                                                                                ImageView imageView20 = (ImageView) a_2.d(v, R.id.imageprivacy);
                                                                                                                if (imageView20 != null) {
                                                                                                                    i = R.id.imagerate_us;
                                                                                                                    ImageView imageView21 = (ImageView) a_2.d(v, R.id.imagerate_us);
                                                                                                                    if (imageView21 != null) {
                                                                                                                        i = R.id.imagereconnect;
                                                                                                                        ImageView imageView22 = (ImageView) a_2.d(v, R.id.imagereconnect);
                                                                                                                        if (imageView22 != null) {
                                                                                                                            i = R.id.imagerestore;
                                                                                                                            ImageView imageView23 = (ImageView) a_2.d(v, R.id.imagerestore);
                                                                                                                            if (imageView23 != null) {
                                                                                                                                i = R.id.imageshare_App;
                                                                                                                                ImageView imageView24 = (ImageView) a_2.d(v, R.id.imageshare_App);
                                                                                                                                if (imageView24 != null) {
                                                                                                                                    i = R.id.language;
                                                                                                                                    CardView cardView6 = (CardView) a_2.d(v, R.id.language);
                                                                                                                                    if (cardView6 != null) {
                                                                                                                                        i = R.id.linearLayout;
                                                                                                                                        LinearLayout linearLayout = (LinearLayout) a_2.d(v, R.id.linearLayout);
                                                                                                                                        if (linearLayout != null) {
                                                                                                                                            i = R.id.lottieAnimationView;
                                                                                                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) a_2.d(v, R.id.lottieAnimationView);
                                                                                                                                            if (lottieAnimationView != null) {
                                                                                                                                                i = R.id.premium;
                                                                                                                                                CardView cardView7 = (CardView) a_2.d(v, R.id.premium);
                                                                                                                                                if (cardView7 != null) {
                                                                                                                                                    i = R.id.privacy;
                                                                                                                                                    CardView cardView8 = (CardView) a_2.d(v, R.id.privacy);
                                                                                                                                                    if (cardView8 != null) {
                                                                                                                                                        i = R.id.rate_us;
                                                                                                                                                        CardView cardView9 = (CardView) a_2.d(v, R.id.rate_us);
                                                                                                                                                        if (cardView9 != null) {
                                                                                                                                                            i = R.id.reconnect;
                                                                                                                                                            CardView cardView10 = (CardView) a_2.d(v, R.id.reconnect);
                                                                                                                                                            if (cardView10 != null) {
                                                                                                                                                                i = R.id.remote_Setting;
                                                                                                                                                                CardView cardView11 = (CardView) a_2.d(v, R.id.remote_Setting);
                                                                                                                                                                if (cardView11 != null) {
                                                                                                                                                                    i = R.id.restore;
                                                                                                                                                                    CardView cardView12 = (CardView) a_2.d(v, R.id.restore);
                                                                                                                                                                    if (cardView12 != null) {
                                                                                                                                                                        i = R.id.share_App;
                                                                                                                                                                        CardView cardView13 = (CardView) a_2.d(v, R.id.share_App);
                                                                                                                                                                        if (cardView13 != null) {
                                                                                                                                                                            i = R.id.title;
                                                                                                                                                                            TextView textView = (TextView) a_2.d(v, R.id.title);
                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                i = R.id.tvAdLoading;
                                                                                                                                                                                TextView textView2 = (TextView) a_2.d(v, R.id.tvAdLoading);
                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                    i = R.id.tv_benefits;
                                                                                                                                                                                    TextView textView3 = (TextView) a_2.d(v, R.id.tv_benefits);
                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                        i = R.id.tv_benefits2;
                                                                                                                                                                                        TextView textView4 = (TextView) a_2.d(v, R.id.tv_benefits2);
                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                            i = R.id.tv_name;
                                                                                                                                                                                            TextView textView5 = (TextView) a_2.d(v, R.id.tv_name);
                                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                                i = R.id.tv_nameads_Personal;
                                                                                                                                                                                                TextView textView6 = (TextView) a_2.d(v, R.id.tv_nameads_Personal);
                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                    i = R.id.tv_namechange_Wifi;
                                                                                                                                                                                                    TextView textView7 = (TextView) a_2.d(v, R.id.tv_namechange_Wifi);
                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                        i = R.id.tv_namecontact;
                                                                                                                                                                                                        TextView textView8 = (TextView) a_2.d(v, R.id.tv_namecontact);
                                                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                                                            i = R.id.tv_namefeature_request;
                                                                                                                                                                                                            TextView textView9 = (TextView) a_2.d(v, R.id.tv_namefeature_request);
                                                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                                                i = R.id.tv_namehow_to_use;
                                                                                                                                                                                                                TextView textView10 = (TextView) a_2.d(v, R.id.tv_namehow_to_use);
                                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                                    i = R.id.tv_namelanguage;
                                                                                                                                                                                                                    TextView textView11 = (TextView) a_2.d(v, R.id.tv_namelanguage);
                                                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                                                        i = R.id.tv_nameprivacy;
                                                                                                                                                                                                                        TextView textView12 = (TextView) a_2.d(v, R.id.tv_nameprivacy);
                                                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                                                            i = R.id.tv_namerate_us;
                                                                                                                                                                                                                            TextView textView13 = (TextView) a_2.d(v, R.id.tv_namerate_us);
                                                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                                                i = R.id.tv_namereconnect;
                                                                                                                                                                                                                                TextView textView14 = (TextView) a_2.d(v, R.id.tv_namereconnect);
                                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                                    i = R.id.tv_namerestore;
                                                                                                                                                                                                                                    TextView textView15 = (TextView) a_2.d(v, R.id.tv_namerestore);
                                                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                                                        i = R.id.tv_nameshare_App;
                                                                                                                                                                                                                                        TextView textView16 = (TextView) a_2.d(v, R.id.tv_nameshare_App);
                                                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                                                            i = R.id.tv_title;
                                                                                                                                                                                                                                            TextView textView17 = (TextView) a_2.d(v, R.id.tv_title);
                                                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                                                // The root is cast to ConstraintLayout, so the
                                                                                                                                                                                                                                                // fragment_settings root element must stay of that
                                                                                                                                                                                                                                                // type or this line throws ClassCastException.
                                                                                                                                                                                                                                                FragmentSettingsBinding fragmentBinding = new FragmentSettingsBinding((ConstraintLayout) v, frameLayout, cardView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, cardView2, cardView3, relativeLayout, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12, cardView13);
                                                                                                                                                                                                                                                this.binding = fragmentBinding;
                                                                                                                                                                                                                                                return v;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks found null. getResourceName turns the id left
        // in i into a readable name, so the message names the exact view missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }


    /**
     * Sets up the created view. It reads all stored settings first, then may restart the activity
     * for a locale change, then flips arrows for right-to-left labels, loads the banner, and
     * finally attaches the click handlers.
     */
    @Override // h1.p_2
    public final void T(View view) {
        activity = n();
        // Created only on the first call. The field outlives the view, so when the view is rebuilt
        // the same instance is reused.
        if (consentManager == null) {
            consentManager = new sn0(Y());
        }
        // When a() returns false, the ads_Personal card is removed from the layout entirely rather
        // than just hidden.
        if (!consentManager.a()) {
            binding.adsPersonal.setVisibility(View.GONE);
        }

        k bp = new k(Y(), justKey, this);
        bp.j();
        editor = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit();
        // Defaults to false, so a fresh install, or one that never stored the flag, is treated as
        // non-premium for every ad decision below.
        ispremium = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
                .getBoolean("isPremiumPurchased", false);

        // Initialize MediaPlayer with the click sound resource
        clickSound = MediaPlayer.create(activity, R.raw.btn_click);

        // Get vibration preference from SharedPreferences
        SharedPreferences vibrationPreferences = activity.getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);
        // Vibration defaults to off until the key has been stored.
        vibrationEnabled = vibrationPreferences.getBoolean("vibration", false);

        // Get sound preference from SharedPreferences
        SharedPreferences soundPreferences = activity.getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE);
        // Sound defaults to off until the key has been stored. P later replaces both flags with
        // the values from RemoteSettingActivity.
        soundEnabled = soundPreferences.getBoolean("sound", false);

        preferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);

        // Defaults to "English". Only the exact stored labels checked below trigger the
        // right-to-left arrow handling.
        String language = preferences.getString("Language", "English");
        String languageCode = preferences.getString("LanguageCode", "en");
        preferences.getString("Locale", "English");

        String currentLanguage = LocaleHelper.getLanguage(Y());

        // Objects.equals also covers a null current language: null compared with "en" counts as
        // different and leads to a restart. Once the stored and current codes match, the restart
        // is skipped, so this block does not repeat on every view creation.
        if (!Objects.equals(languageCode, currentLanguage)) {
            // Update locale using LocaleHelper
            LocaleHelper.setLocale(Y(), languageCode);

            // Recreate the activity with the new locale
            Intent intent = activity.getIntent();
            // The same launch intent is reused, so the restarted activity receives its original
            // extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Zero transitions are set both before finish and after the restart, so neither the
            // exit nor the enter animation plays. The restart should look like an in-place
            // refresh.
            activity.overridePendingTransition(0, 0);
            // Execution continues after finish(), so the rest of this setup still runs on the
            // finishing instance.
            activity.finish();
            g0(intent);
            activity.overridePendingTransition(0, 0);
        }
        // This matches the full stored display labels exactly, script included. A label saved with
        // different spacing or a different dash will not match, and the arrows then stay
        // unrotated.
        if (language.equals("Urdu-\u0627\u0631\u062f\u0648") ||
                language.equals("Arabic \u2013 \u0639\u0631\u0628\u064a") ||
                language.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc") ||
                language.equals("Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) {

            // Turning each row arrow by 180 degrees makes it point the other way for right-to-left
            // reading. Every row arrow listed here must be kept in step when rows are added.
            binding.arrow.setRotation(180);
            binding.arrowreconnect.setRotation(180);
            binding.arrowchangeWifi.setRotation(180);
            binding.arrowhowToUse.setRotation(180);
            binding.arrowlanguage.setRotation(180);
            binding.arrowrestore.setRotation(180);
            binding.arrowcontact.setRotation(180);
            binding.arrowfeatureRequest.setRotation(180);
            binding.arrowprivacy.setRotation(180);
            binding.arrowrateUs.setRotation(180);
            binding.arrowadsPersonal.setRotation(180);
        }

    // Load banner ad
        adView = new h_2(Y());
        // A new banner object is created and added to containerAd every time T runs.
        adView.setAdUnitId(AppUtils.bannerAdUnitId);
        // Adaptive banner width in dp, taken from the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width from pixels to dp, and the cast drops the fraction. For
        // example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(g_2.a(Y(), adWidth));
        f_2 adRequest = new f_2(new f_2.a_2());
        adView.a(adRequest);
        // The banner is requested and added whatever the premium state is. The block below only
        // switches the visibility of the adView2 frame.
        binding.containerAd.addView(adView);


        // The frame is shown only when ads are enabled globally and the user is not premium. Every
        // other combination hides it.
        if (AppUtils.enabled && !ispremium) {
            binding.adView2.setVisibility(View.VISIBLE);
        } else {
            binding.adView2.setVisibility(View.GONE);
        }
        binding.premium.setOnClickListener(new x_2(this));

        binding.remoteSetting.setOnClickListener(new a0_2(this));

        binding.reconnect.setOnClickListener(new c0(this));

        binding.changeWifi.setOnClickListener(new d0_2(this));

        binding.howToUse.setOnClickListener(new f0_2(this));

        binding.language.setOnClickListener(new h0_2(this));

        binding.restore.setOnClickListener(new i0_2(this));

        binding.contact.setOnClickListener(new j0_2(this));

        binding.featureRequest.setOnClickListener(new k0_2(this));

        binding.privacy.setOnClickListener(new n_2(this));

        binding.shareApp.setOnClickListener(new o_2(this));

        binding.rateUs.setOnClickListener(new p_2(this));

        binding.adsPersonal.setOnClickListener(new r_2(this));

    }

    /**
     * Static helper that receives the fragment explicitly. It builds a full-screen terms dialog
     * with an underlined privacy-policy phrase and, when ads are allowed, a native ad inside it.
     */
    public static void showTermsDialog(SettingsFragment fragment) {


        Dialog dialog = new Dialog(fragment.Y());
        // Back and outside taps can dismiss the dialog, in addition to the accept button.
        dialog.setCancelable(true);
        View view = LayoutInflater.from(fragment.Y()).inflate(R.layout.item_terms_condition, null, false);
        dialog.setContentView(view);
        // getWindow() is used after setContentView. MATCH_PARENT on both axes stretches the dialog
        // window to fill the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both strings come from resources, so the underline position is worked out from the
        // localized text at runtime rather than from fixed offsets.
        String i_accept_the_term_of_service_and_the_privacy_policy = fragment.y(R.string.i_accept_the_term_of_service_and_the_privacy_policy);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(i_accept_the_term_of_service_and_the_privacy_policy);

// Underline the privacy policy part of the text
        int start = i_accept_the_term_of_service_and_the_privacy_policy.indexOf(fragment.y(R.string.privacy_policy_2));
        // indexOf returns -1 when the phrase is not part of the sentence, and setSpan then throws.
        // Every translation of the sentence must contain the translated phrase verbatim. For
        // example, a phrase found at index 30 with length 14 gives an end of 44.
        int end = start + fragment.y(R.string.privacy_policy_2).length();
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the phrase is not
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView accept = view.findViewById(R.id.accept);
        TextView title = view.findViewById(R.id.title);
        TextView terms_of_services = view.findViewById(R.id.terms_of_services);
        terms_of_services.setText(spannableString);
        TemplateView template = view.findViewById(R.id.my_template);
        accept.setText(fragment.x().getString(R.string.done));
        terms_of_services.setOnClickListener(new t_2(fragment));
        // Load native ad


        e_2.a_2 adLoader2Builder = new e_2.a_2(fragment.Y(), AppUtils.nativeAdUnitId);

        adLoader2Builder.b(new v_2(fragment, template));
        adLoader2Builder.c(new u_2());
        try {
            // Options must be set on the builder before a() builds the loader. The constructor
            // arguments are passed through as they stand.
            adLoader2Builder.b.G5(new bs(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            // A RemoteException here does not stop the dialog: the failure goes to l_2.h and the
            // loader is still built and used.
            l_2.h("Failed to specify native ad options", e);
        }

        e_2 adLoader2 = adLoader2Builder.a();
        // Same rule as the banner frame: a native ad is requested only when ads are enabled and
        // the user is not premium. Otherwise the loader is built but never asked for an ad, and
        // the template keeps its inflated state.
        if (AppUtils.enabled && !fragment.ispremium) {
            adLoader2.a(new f_2(new f_2.a_2()));
        }

        accept.setOnClickListener(new w_2(dialog));

        // The dialog is passed through runOnUiThread together with the fragment, so this helper
        // can be called from a thread other than the UI thread.
        fragment.activity.runOnUiThread(new z_2(fragment, dialog));

    }

    /**
     * Tears down whatever link the current mode holds before a new device search starts, so an old
     * session does not stay open alongside the new one. Only the first mode check that matches
     * runs its teardown.
     */
    public final void openSearch() {
        // The order of the mode checks decides which teardown runs if more than one check could be
        // true.
        if (DeviceManager.getInstance().isAdbMode()) {
            AdbCommandSender b2 = AdbCommandSender.getInstance(p());
            AdbConnection connection = b2.connection;
            // When no connection exists, nothing is closed and the field is left as it is.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The field is cleared even if close threw, so later users find no connection
                // rather than a half-closed one. The exception is printed only.
                b2.connection = null;
            }
        } else if (DeviceManager.getInstance().isKeyEventMode()) {
            // Key-event mode has no connection field here; the teardown goes entirely through fp0.
            fp0.b(p()).a();
        } else if (DeviceManager.getInstance().isIrMode()) {
            IrRemoteSender.getInstance().disconnect();
        } else if (DeviceManager.getInstance().isSessionMode()) {
            DeviceSessionManager.getInstance(p()).disconnect();
        } else if (DeviceManager.getInstance().isSpecialMode()) {
            Objects.requireNonNull(SpecialRemoteSender.getInstance());
        }


        // This generic disconnect runs after the mode-specific teardown above, and only when
        // DeviceManager still reports a connection.
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnect();
        }
        g0(new Intent(n(), SearchActivity.class));
        int i = TvBrandsActivity.remote;
    }

    /**
     * Static helper so listeners can trigger feedback with the fragment and the tapped view. Each
     * channel depends only on its own flag, so vibration and sound can fire independently or
     * together.
     */
    public static void playClickFeedback(SettingsFragment fragment, View view) {
        if (fragment.vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the view vibrate even when haptic feedback is
            // switched off in system settings. The in-app vibration toggle is the only gate.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (fragment.soundEnabled) {
            // The same MediaPlayer instance is reused for every click rather than a new one being
            // created per tap.
            fragment.clickSound.start();
        }
    }

    /**
     * Replaces the flags loaded from preferences in T with the static values held by
     * RemoteSettingActivity, so a change made on that screen applies here without re-reading
     * preferences.
     */
    @Override // h1.p_2
    public final void P() {
        if (RemoteSettingActivity.isVibrationOn) {
            vibrationEnabled = true;
        } else {
            vibrationEnabled = false;
        }
        if (RemoteSettingActivity.isSoundOn) {
            soundEnabled = true;
        } else {
            soundEnabled = false;
        }
        // marks the lifecycle callback as handled
        Z = true;
    }

    /**
     * Left empty: none of the k.h_2 callbacks change this fragment's state, including ispremium.
     */
    @Override // r5.k.h_2
    public final void d() {
    }

    @Override // r5.k.h_2
    public final void g() {
    }

    @Override // r5.k.h_2
    public final void m() {
    }

    @Override // r5.k.h_2
    public final void w(String productId, r5.o_2 details) {
    }

    
}
