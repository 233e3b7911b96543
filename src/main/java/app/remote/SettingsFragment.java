/*
 * Builds and runs a settings screen. onCreateView inflates the layout and looks up each view in a
 * fixed chain before wrapping them in a FragmentSettingsBinding. onViewCreated then reads state
 * from several SharedPreferences files, may restart the host activity to apply a stored locale,
 * loads a banner ad and attaches a click listener to each settings card. The vibration and sound
 * flags are read in onViewCreated, read again in onResume and used by playClickFeedback. The click
 * MediaPlayer is created for each view and released in onDestroyView. showTermsDialog and
 * openSearch are not called by the lifecycle methods here, and showTermsDialog relies on the
 * activity field that onViewCreated sets.
 */
package app.remote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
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

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tananaev.adblib.AdbConnection;

import app.util.AppUtils;
import databinding.FragmentSettingsBinding;
import app.ir.IrRemoteSender;
import locale.LocaleHelper;
import app.ads.KeyEventSender;
import app.ads.sn0;
import app.special.SpecialRemoteSender;
import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;
import app.tvremote.DeviceSessionManager;

/**
 * Implements IBillingHandler so that the fragment can be passed as the handler of the
 * BillingProcessor created in onViewCreated. The fragment owns its view binding, its banner view
 * and its click sound player.
 */
public class SettingsFragment extends Fragment implements BillingProcessor.IBillingHandler {

    /**
     * Assigned only in onCreateView, and only when every lookup in the chain succeeds.
     * onViewCreated and the click listeners dereference it, so it must not be used before
     * onCreateView has returned.
     */
    public FragmentSettingsBinding binding;
    /**
     * Set from getActivity() at the start of onViewCreated. Later preference reads, the locale
     * restart and showTermsDialog's runOnUiThread call all go through it, so those paths need
     * onViewCreated to have run first.
     */
    public FragmentActivity activity;
    /**
     * Holds the banner most recently built in onViewCreated. The view it is added to is
     * binding.containerAd.
     */
    public AdView adView;
    /**
     * Created lazily, only while null, so one instance is kept across view recreation for as long
     * as this fragment object lives. The result of its a() call decides whether the ads_Personal
     * card stays visible.
     */
    public sn0 consentManager;

    /**
     * Read from the isPremiumPurchased key in MyAppPreferences and defaults to false. It decides
     * the adView2 frame's visibility and whether showTermsDialog requests a native ad.
     */
    public boolean isPremium;
    /**
     * Editor on the same MyAppPreferences file that isPremium is read from. Any values put through
     * it are only stored after apply() or commit().
     */
    public SharedPreferences.Editor editor;
    /**
     * Null before onViewCreated, after onDestroyView, and when MediaPlayer.create fails, because
     * create returns null on failure. For that reason playClickFeedback checks it before starting
     * playback.
     */
    public MediaPlayer clickSound;
    /**
     * Both default to false. They are loaded from VibrationPreferences "vibration" and
     * SoundPreferences "sound" in onViewCreated and refreshed in onResume.
     */
    public boolean vibrationEnabled, soundEnabled;
    /**
     * The file named "preferences", which holds the Language, LanguageCode and Locale keys that
     * are read in onViewCreated.
     */
    public SharedPreferences preferences;

    /**
     * Passed as the license key argument when the BillingProcessor is constructed in each
     * onViewCreated.
     */
    public String justKey = "YOUR_LICENSE_KEY";
    public static final int DEFAULT_INDEX = 0;

    /**
     * Ignores both the layoutInflater and the container arguments. It inflates with an inflater
     * obtained from requireContext(), then verifies the views one by one in nested checks. It
     * returns the root only if all of them exist; otherwise it falls through to the exception at
     * the end.
     */
    @Override // Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with a null parent and attachToRoot false. The fragment manager
        // adds the returned root to its container, so the layout must not attach itself here.
        View v = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_settings, null, false);
        // i is set to each id just before that id is looked up. When a lookup returns null, every
        // enclosing if is skipped and the throw at the end reports i. Example: if arrowrestore is
        // absent, i still holds R.id.arrowrestore when control reaches the throw, so the message
        // names that view.
        int i = R.id.adView2;
        // findChildViewById returns null when no descendant has the id. This frame is the one
        // onViewCreated shows or hides based on AppUtils.enabled and isPremium.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(v, R.id.adView2);
        if (frameLayout != null) {
            i = R.id.ads_Personal;
            // This card is hidden in onViewCreated when consentManager.a() returns false, and it
            // receives the ConsentFormClick listener.
            CardView cardView = (CardView) ViewBindings.findChildViewById(v, R.id.ads_Personal);
            if (cardView != null) {
                i = R.id.arrow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.arrow);
                if (imageView != null) {
                    i = R.id.arrowads_Personal;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowads_Personal);
                    if (imageView2 != null) {
                        i = R.id.arrowchange_Wifi;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowchange_Wifi);
                        if (imageView3 != null) {
                            i = R.id.arrowcontact;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowcontact);
                            if (imageView4 != null) {
                                i = R.id.arrowfeature_request;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowfeature_request);
                                if (imageView5 != null) {
                                    i = R.id.arrowhow_to_use;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowhow_to_use);
                                    if (imageView6 != null) {
                                        i = R.id.arrowlanguage;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowlanguage);
                                        if (imageView7 != null) {
                                            i = R.id.arrowprivacy;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowprivacy);
                                            if (imageView8 != null) {
                                                i = R.id.arrowrate_us;
                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowrate_us);
                                                if (imageView9 != null) {
                                                    i = R.id.arrowreconnect;
                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowreconnect);
                                                    if (imageView10 != null) {
                                                        i = R.id.arrowrestore;
                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowrestore);
                                                        if (imageView11 != null) {
                                                            i = R.id.arrowshare_App;
                                                            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(v, R.id.arrowshare_App);
                                                            if (imageView12 != null) {
                                                                i = R.id.change_Wifi;
                                                                CardView cardView2 = (CardView) ViewBindings.findChildViewById(v, R.id.change_Wifi);
                                                                if (cardView2 != null) {
                                                                    i = R.id.contact;
                                                                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(v, R.id.contact);
                                                                    if (cardView3 != null) {
                                                                        i = R.id.containerAd;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(v, R.id.containerAd);
                                                                        // The banner AdView built in onViewCreated is added
                                                                        // as a child of this RelativeLayout.
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.feature_request;
                                                                            CardView cardView4 = (CardView) ViewBindings.findChildViewById(v, R.id.feature_request);
                                                                            if (cardView4 != null) {
                                                                                i = R.id.how_to_use;
                                                                                CardView cardView5 = (CardView) ViewBindings.findChildViewById(v, R.id.how_to_use);
                                                                                if (cardView5 != null) {
                                                                                    i = R.id.image;
                                                                                    ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(v, R.id.image);
                                                                                    if (imageView13 != null) {
                                                                                        i = R.id.imageads_Personal;
                                                                                        ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(v, R.id.imageads_Personal);
                                                                                        if (imageView14 != null) {
                                                                                            i = R.id.imagechange_Wifi;
                                                                                            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagechange_Wifi);
                                                                                            if (imageView15 != null) {
                                                                                                i = R.id.imagecontact;
                                                                                                ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagecontact);
                                                                                                if (imageView16 != null) {
                                                                                                    i = R.id.imagefeature_request;
                                                                                                    ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagefeature_request);
                                                                                                    if (imageView17 != null) {
                                                                                                        i = R.id.imagehow_to_use;
                                                                                                        ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagehow_to_use);
                                                                                                        if (imageView18 != null) {
                                                                                                            i = R.id.imagelanguage;
                                                                                                            ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagelanguage);
                                                                                                            if (imageView19 != null) {
                                                                                                                i = R.id.imageprivacy;
                                                                                                                ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(v, R.id.imageprivacy);
                                                                                                                if (imageView20 != null) {
                                                                                                                    i = R.id.imagerate_us;
                                                                                                                    ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagerate_us);
                                                                                                                    if (imageView21 != null) {
                                                                                                                        i = R.id.imagereconnect;
                                                                                                                        ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagereconnect);
                                                                                                                        if (imageView22 != null) {
                                                                                                                            i = R.id.imagerestore;
                                                                                                                            ImageView imageView23 = (ImageView) ViewBindings.findChildViewById(v, R.id.imagerestore);
                                                                                                                            if (imageView23 != null) {
                                                                                                                                i = R.id.imageshare_App;
                                                                                                                                ImageView imageView24 = (ImageView) ViewBindings.findChildViewById(v, R.id.imageshare_App);
                                                                                                                                if (imageView24 != null) {
                                                                                                                                    i = R.id.language;
                                                                                                                                    CardView cardView6 = (CardView) ViewBindings.findChildViewById(v, R.id.language);
                                                                                                                                    if (cardView6 != null) {
                                                                                                                                        i = R.id.linearLayout;
                                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.linearLayout);
                                                                                                                                        if (linearLayout != null) {
                                                                                                                                            i = R.id.lottieAnimationView;
                                                                                                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(v, R.id.lottieAnimationView);
                                                                                                                                            if (lottieAnimationView != null) {
                                                                                                                                                i = R.id.premium;
                                                                                                                                                // The premium card, which receives
                                                                                                                                                // PremiumButtonClick in onViewCreated.
                                                                                                                                                CardView cardView7 = (CardView) ViewBindings.findChildViewById(v, R.id.premium);
                                                                                                                                                if (cardView7 != null) {
                                                                                                                                                    i = R.id.privacy;
                                                                                                                                                    CardView cardView8 = (CardView) ViewBindings.findChildViewById(v, R.id.privacy);
                                                                                                                                                    if (cardView8 != null) {
                                                                                                                                                        i = R.id.rate_us;
                                                                                                                                                        CardView cardView9 = (CardView) ViewBindings.findChildViewById(v, R.id.rate_us);
                                                                                                                                                        if (cardView9 != null) {
                                                                                                                                                            i = R.id.reconnect;
                                                                                                                                                            CardView cardView10 = (CardView) ViewBindings.findChildViewById(v, R.id.reconnect);
                                                                                                                                                            if (cardView10 != null) {
                                                                                                                                                                i = R.id.remote_Setting;
                                                                                                                                                                // The remote_Setting card, whose listener opens the
                                                                                                                                                                // remote settings screen through
                                                                                                                                                                // OpenRemoteSettingsListener.
                                                                                                                                                                CardView cardView11 = (CardView) ViewBindings.findChildViewById(v, R.id.remote_Setting);
                                                                                                                                                                if (cardView11 != null) {
                                                                                                                                                                    i = R.id.restore;
                                                                                                                                                                    CardView cardView12 = (CardView) ViewBindings.findChildViewById(v, R.id.restore);
                                                                                                                                                                    if (cardView12 != null) {
                                                                                                                                                                        i = R.id.share_App;
                                                                                                                                                                        CardView cardView13 = (CardView) ViewBindings.findChildViewById(v, R.id.share_App);
                                                                                                                                                                        if (cardView13 != null) {
                                                                                                                                                                            i = R.id.title;
                                                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                i = R.id.tvAdLoading;
                                                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.tvAdLoading);
                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                    i = R.id.tv_benefits;
                                                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_benefits);
                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                        i = R.id.tv_benefits2;
                                                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_benefits2);
                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                            i = R.id.tv_name;
                                                                                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_name);
                                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                                i = R.id.tv_nameads_Personal;
                                                                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_nameads_Personal);
                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                    i = R.id.tv_namechange_Wifi;
                                                                                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namechange_Wifi);
                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                        i = R.id.tv_namecontact;
                                                                                                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namecontact);
                                                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                                                            i = R.id.tv_namefeature_request;
                                                                                                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namefeature_request);
                                                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                                                i = R.id.tv_namehow_to_use;
                                                                                                                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namehow_to_use);
                                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                                    i = R.id.tv_namelanguage;
                                                                                                                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namelanguage);
                                                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                                                        i = R.id.tv_nameprivacy;
                                                                                                                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_nameprivacy);
                                                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                                                            i = R.id.tv_namerate_us;
                                                                                                                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namerate_us);
                                                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                                                i = R.id.tv_namereconnect;
                                                                                                                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namereconnect);
                                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                                    i = R.id.tv_namerestore;
                                                                                                                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_namerestore);
                                                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                                                        i = R.id.tv_nameshare_App;
                                                                                                                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_nameshare_App);
                                                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                                                            i = R.id.tv_title;
                                                                                                                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_title);
                                                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                                                // The root is cast to ConstraintLayout, so the
                                                                                                                                                                                                                                                // layout's root element must be that type or a
                                                                                                                                                                                                                                                // ClassCastException is thrown. The arguments are
                                                                                                                                                                                                                                                // positional: swapping two views of the same type
                                                                                                                                                                                                                                                // would still compile but would bind the wrong
                                                                                                                                                                                                                                                // widget to a binding field.
                                                                                                                                                                                                                                                FragmentSettingsBinding fragmentBinding = new FragmentSettingsBinding((ConstraintLayout) v, frameLayout, cardView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, cardView2, cardView3, relativeLayout, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12, cardView13);
                                                                                                                                                                                                                                                // The binding is stored before returning because
                                                                                                                                                                                                                                                // onViewCreated runs after this method returns a
                                                                                                                                                                                                                                                // non-null view and reads it at once.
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
        // Reached only when one lookup returned null. getResourceName turns the numeric id held in
        // i into its package:type/name form, and the NullPointerException stops creation of the
        // fragment's view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }


    /**
     * The order of steps matters here. The activity and the preferences are read first, then the
     * locale check may restart the host, then the arrows are adjusted and the banner is loaded,
     * and the click listeners are attached last.
     */
    @Override // Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Non-null at this point because the fragment is attached while its view is being created.
        // Every later activity.getSharedPreferences call depends on this assignment.
        activity = getActivity();
        // The null check keeps the existing consent object when the view is rebuilt for the same
        // fragment instance.
        if (consentManager == null) {
            consentManager = new sn0(requireContext());
        }
        // If a() returns true, the card keeps whatever visibility the layout gives it; only the
        // false case changes it.
        if (!consentManager.a()) {
            binding.adsPersonal.setVisibility(View.GONE);
        }

        // The processor is kept only in this local variable. Its callbacks arrive at the four
        // IBillingHandler methods below, and this fragment is the handler passed to it.
        BillingProcessor bp = new BillingProcessor(requireContext(), justKey, this);
        bp.initialize();
        // Both this editor and the isPremium read below target MyAppPreferences in private mode,
        // the same file under the same name.
        editor = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit();
        // A missing key yields false, so with ads enabled a fresh install shows the ad frame.
        isPremium = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
                .getBoolean("isPremiumPurchased", false);

        // Initialize MediaPlayer with the click sound resource
        clickSound = MediaPlayer.create(activity, R.raw.btn_click);

        // Get vibration preference from SharedPreferences
        SharedPreferences vibrationPreferences = activity.getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);
        // Defaults to false, so haptics stay off until the vibration key has been stored as true.
        vibrationEnabled = vibrationPreferences.getBoolean("vibration", false);

        // Get sound preference from SharedPreferences
        SharedPreferences soundPreferences = activity.getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE);
        // Sound defaults to off until the key has been stored. onResume reads both flags again.
        soundEnabled = soundPreferences.getBoolean("sound", false);

        // Kept in a field, although the locale keys below are only read once, here.
        preferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);

        // The display name is used only for the arrow rotation check further down. The code
        // comparison below uses LanguageCode, which defaults to "en".
        String language = preferences.getString("Language", "English");
        String languageCode = preferences.getString("LanguageCode", "en");
        preferences.getString("Locale", "English");

        // The language the current context reports, which is compared with the stored code.
        String currentLanguage = LocaleHelper.getLanguage(requireContext());

        // Objects.equals also copes with a null current language, which counts as different.
        // Example: stored "ar" with current "en" applies "ar" and relaunches the activity; stored
        // "en" with current "en" skips the whole block.
        if (!Objects.equals(languageCode, currentLanguage)) {
            // Update locale using LocaleHelper
            LocaleHelper.setLocale(requireContext(), languageCode);

            // Recreate the activity with the new locale
            Intent intent = activity.getIntent();
            // The relaunch reuses the intent that started the host activity, with the no-animation
            // flag added so that its start has no transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Zero enter and exit animations on the finish suppress the closing transition.
            activity.overridePendingTransition(0, 0);
            // finish() only schedules destruction, so the fragment is still attached when
            // startActivity runs on the next line.
            activity.finish();
            // The new instance of the activity is created with the locale that setLocale just
            // applied, so its views load resources in the stored language.
            startActivity(intent);
            // Called a second time, after startActivity, so that the opening transition of the
            // relaunched activity is also suppressed.
            activity.overridePendingTransition(0, 0);
        }
        // The stored display name must match one of these four strings exactly, including the
        // separator between the English name and the native name. A value with other spacing or
        // another dash falls through, and the arrows keep their default direction. The four names
        // are Urdu, Arabic, Persian and Hebrew.
        if (language.equals("Urdu-\u0627\u0631\u062f\u0648") ||
                language.equals("Arabic \u2013 \u0639\u0631\u0628\u064a") ||
                language.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc") ||
                language.equals("Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) {

            // A 180 degree rotation turns each chevron to point the other way to suit these
            // right-to-left languages. This line and the ten after it rotate eleven arrow views,
            // so a new card that carries an arrow needs its own line here to match.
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
        adView = new AdView(requireContext());
        // A new banner object is created and added to containerAd every time onViewCreated runs.
        adView.setAdUnitId(AppUtils.secondString);
        // Adaptive banner width in dp, taken from the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        // DisplayMetrics is filled in by the display and supplies the pixel width and the density
        // factor used below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts pixels to dp, and the int cast truncates. Example: 1080 pixels wide at density
        // 2.625 gives 411.43, which becomes 411 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // The anchored adaptive size keeps the width computed above and lets the ads SDK choose a
        // height that suits the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth));
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and fills the view asynchronously, so the banner can appear after
        // the fragment is already on screen.
        adView.loadAd(adRequest);
        // addView appends to containerAd, so each run of this method adds the newly built banner
        // to the container.
        binding.containerAd.addView(adView);


        // The frame is shown only when both conditions hold. Example: enabled true and premium
        // false shows it; enabled true and premium true hides it; enabled false hides it whatever
        // the premium state.
        if (AppUtils.enabled && !isPremium) {
            binding.adView2.setVisibility(View.VISIBLE);
        } else {
            binding.adView2.setVisibility(View.GONE);
        }
        // Each card gets its own listener object built with this fragment. The handlers can
        // therefore reach fragment state such as the binding, the activity and the feedback flags.
        binding.premium.setOnClickListener(new PremiumButtonClick(this));

        binding.remoteSetting.setOnClickListener(new OpenRemoteSettingsListener(this));

        // The reconnect card's listener is ReloadAppsClickListener, built with this fragment like
        // the others.
        binding.reconnect.setOnClickListener(new ReloadAppsClickListener(this));

        binding.changeWifi.setOnClickListener(new WifiSettingsClickListener(this));

        binding.howToUse.setOnClickListener(new OnboardingClickListener(this));

        // The language card's handler; a language change made through it is picked up by the
        // locale comparison in the next onViewCreated.
        binding.language.setOnClickListener(new LanguageButtonClick(this));

        // The restore card's listener. The billing callbacks in this class leave isPremium
        // unchanged, so any change to the premium state has to go through the preferences.
        binding.restore.setOnClickListener(new RestorePurchasesClick(this));

        binding.contact.setOnClickListener(new UserContactEmailClick(this));

        binding.featureRequest.setOnClickListener(new FeatureRequestEmailClick(this));

        // The privacy card is wired to RemoteAdClickAction.
        binding.privacy.setOnClickListener(new RemoteAdClickAction(this));

        binding.shareApp.setOnClickListener(new ShareAppClick(this));

        binding.rateUs.setOnClickListener(new RateAppClick(this));

        // The ads_Personal card keeps this listener even when the consent check above has hidden
        // it.
        binding.adsPersonal.setOnClickListener(new ConsentFormClick(this));

    }

    /**
     * Static helper that takes the fragment explicitly. It builds a full-screen terms dialog with
     * an underlined privacy phrase and an optional native ad, then shows it on the UI thread. It
     * needs the fragment attached, because of requireContext and getString, and needs
     * onViewCreated to have run, because fragment.activity is used at the end.
     */
    public static void showTermsDialog(SettingsFragment fragment) {


        // setCancelable(true) lets the back key dismiss the dialog, in addition to the accept
        // button.
        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.setCancelable(true);
        // Inflated with no parent. The dialog becomes the view's parent through setContentView on
        // the next line.
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_terms_condition, null, false);
        dialog.setContentView(view);
        // The window is resized after setContentView so that the dialog fills the screen in both
        // directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The full sentence is used both as the displayed text and as the string that the privacy
        // phrase is searched for in.
        String i_accept_the_term_of_service_and_the_privacy_policy = fragment.getString(R.string.i_accept_the_term_of_service_and_the_privacy_policy);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(i_accept_the_term_of_service_and_the_privacy_policy);

// Underline the privacy policy part of the text
        int start = i_accept_the_term_of_service_and_the_privacy_policy.indexOf(fragment.getString(R.string.privacy_policy_2));
        // start comes from indexOf, so the localized sentence must contain the privacy_policy_2
        // string exactly. If it does not, start is -1 and setSpan throws. Example: a phrase found
        // at index 38 with length 14 gives end 52, so characters 38 to 51 are underlined.
        int end = start + fragment.getString(R.string.privacy_policy_2).length();
        // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the phrase is not
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // These lookups return null if item_terms_condition lacks an id, and the setText or
        // listener calls below would then throw.
        TextView accept = view.findViewById(R.id.accept);
        TextView title = view.findViewById(R.id.title);
        TextView terms_of_services = view.findViewById(R.id.terms_of_services);
        terms_of_services.setText(spannableString);
        TemplateView template = view.findViewById(R.id.my_template);
        // The accept button label is replaced with the done string from resources, whatever text
        // the layout gives it.
        accept.setText(fragment.getResources().getString(R.string.done));
        // Tapping the terms text is handled by TermsOfServiceClick, which is given the fragment.
        terms_of_services.setOnClickListener(new TermsOfServiceClick(fragment));
        // Load native ad


        AdLoader.Builder adLoader2Builder = new AdLoader.Builder(fragment.requireContext(), AppUtils.fifthString);

        // The listener gets the TemplateView so that a loaded native ad can be shown inside the
        // dialog.
        adLoader2Builder.forNativeAd(new NativeAdLoadedListener(fragment, template));
        // Load events go to EmptyAdLoadCallback, which is passed no reference to the dialog.
        adLoader2Builder.withAdListener(new EmptyAdLoadCallback());
        // Options must be set on the builder before build().
        adLoader2Builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        // The loader is always built, but a request is made only when ads are enabled and the user
        // is not premium. Otherwise the template stays as the layout defines it.
        AdLoader adLoader2 = adLoader2Builder.build();
        if (AppUtils.enabled && !fragment.isPremium) {
            // The request is asynchronous, so the ad can arrive after the dialog is already
            // showing.
            adLoader2.loadAd(new AdRequest.Builder().build());
        }

        // The accept button's listener holds the dialog and is handed nothing else.
        accept.setOnClickListener(new DialogDismissClick(dialog));

        // Activity.runOnUiThread runs the runnable immediately when already on the UI thread and
        // posts it otherwise. ShowDialogRunnable is given both the fragment and the dialog.
        fragment.activity.runOnUiThread(new ShowDialogRunnable(fragment, dialog));

    }

    /**
     * Tears down the session for the current device type, then ends DeviceManager's connection if
     * one is open, then opens SearchActivity. The device checks form an else-if chain, so only the
     * first type that matches is handled.
     */
    public final void openSearch() {
        if (DeviceManager.getInstance().isFireTv()) {
            // Takes the shared sender and closes its ADB connection if one is open.
            AdbCommandSender b2 = AdbCommandSender.getInstance(getContext());
            AdbConnection connection = b2.connection;
            if (connection != null) {
                // Exceptions from close are caught and printed so that a failed close cannot stop
                // the navigation to the search screen.
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The field is cleared even when close threw, so the sender no longer holds the
                // old connection object.
                b2.connection = null;
            }
        } else if (DeviceManager.getInstance().isSamsung()) {
            // Key-event mode has no connection field here; the teardown goes entirely through KeyEventSender.
            KeyEventSender.getInstance(getContext()).disconnect();
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            // Stops the shared IrRemoteSender for this device type.
            IrRemoteSender.getInstance().stop();
        } else if (DeviceManager.getInstance().isRoku()) {
            // Stops the shared DeviceSessionManager built from the current context.
            DeviceSessionManager.getInstance(getContext()).stop();
        } else if (DeviceManager.getInstance().isVidaa()) {
            // Throws a NullPointerException if getInstance returns null, which would abort the
            // method before the activity is started.
            Objects.requireNonNull(SpecialRemoteSender.getInstance());
        }


        // The check is done separately after the type-specific teardown, so DeviceManager is
        // disconnected for every type, but only when it reports a live connection.
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnect();
        }
        // SearchActivity is launched from the host activity with a plain intent that carries no
        // extras.
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * Static so that listeners holding the fragment can call it. It reads the flags at call time,
     * so a change picked up in onResume applies to the next click.
     */
    public static void playClickFeedback(SettingsFragment fragment, View view) {
        if (fragment.vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the view vibrate even when the system-wide touch
            // feedback setting is off. Only the in-app vibration flag controls it.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Both conditions are needed: the flag can be true while the player is null, for example
        // after onDestroyView or when create failed.
        if (fragment.soundEnabled && fragment.clickSound != null) {
            fragment.clickSound.start();
        }
    }

    /**
     * Reads both flags again from the switches that RemoteSettingActivity stores, so a change
     * made on that screen applies here.
     */
    @Override // Fragment
    public final void onResume() {
        // super.onResume() is called before the flags are refreshed, as the Fragment contract
        // requires.
        super.onResume();
        // Reads through requireContext() instead of the activity field; a missing key counts as
        // false.
        if (requireContext().getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE).getBoolean("vibration", false)) {
            vibrationEnabled = true;
        } else {
            vibrationEnabled = false;
        }
        // Same pattern as the vibration read: a missing "sound" key leaves sound off.
        if (requireContext().getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE).getBoolean("sound", false)) {
            soundEnabled = true;
        } else {
            soundEnabled = false;
        }
    }

    /**
     * Left empty: none of the IBillingHandler callbacks change this fragment's state, including isPremium.
     */
    @Override // BillingProcessor.IBillingHandler
    public final void onPurchaseHistoryRestored() {
    }

    @Override // BillingProcessor.IBillingHandler
    public final void onBillingInitialized() {
    }

    @Override // BillingProcessor.IBillingHandler
    public final void onBillingError(int errorCode, Throwable error) {
    }

    @Override // BillingProcessor.IBillingHandler
    public final void onProductPurchased(String productId, PurchaseInfo details) {
    }

    
    /**
     * Runs when the view is torn down while the fragment object may live on. onViewCreated creates
     * a new player when the view is rebuilt.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.clickSound != null) {
            // release() frees the player's native resources. Setting the field to null afterwards
            // means playClickFeedback skips playback instead of calling start on a released
            // player.
            this.clickSound.release();
            this.clickSound = null;
        }
    }
}
