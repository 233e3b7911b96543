/*
 * Turns taps on an on-screen remote into key commands for whatever TV DeviceManager reports as
 * connected. onCreateView reads the premium, vibration, sound and language preferences, mirrors
 * the D-pad look for right-to-left languages, and attaches one click listener per button. Each
 * listener gives optional haptic and sound feedback, checks DeviceManager.isConnected, and
 * otherwise shows a please-connect toast. Most keys then go through the first matching transport
 * in a fixed order: KeyEventSender when ConnectivityChecker.isNetworkAvailable is true, then ADB
 * commands for isFireTv, a MouseControl click for isLg, IrRemoteSender for isAndroidTv,
 * SpecialRemoteSender for isVidaa, and last Connect SDK capabilities of DeviceManager's device.
 * Power, Home, Exit, Info, Menu and Tools share the static SplashActivity.launchCount counter,
 * which makes every third press by a non-premium user go through AdManager before the key is sent.
 * Tools is the one exception and never shows the ad.
 */
package app.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import ads.AdManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ir.IrRemoteSender;
import app.ads.KeyEventSender;
import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;
import util.ConnectivityChecker;
import app.special.SpecialRemoteSender;

/**
 * Fragment that owns the remote view. Every field below is filled by onCreateView only when the
 * fragment is added. Until then each view field and clickSound is null, and the boolean flags keep
 * their Java defaults, false except powerToggled.
 */
public class RemoteFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and outlives this fragment's view. The premium
     * animation's click sets it true just before PremiumActivity starts, and nothing in this class
     * sets it back.
     */
    public static boolean premiumOpened;
    /** Read, unused, by the search's exit sequences. */
    public static int currentPage;
    /**
     * Button containers found in onCreateView, each given its own click listener there. btnLeft
     * and btnRight also trade backgrounds and may be rotated when a right-to-left language is
     * stored.
     */
    public LinearLayout btnUp, btnLeft, btnRight, btnDown, btnOk, btnPower, btnHome, btnHdmi, btnInfo, btnTools, btnBack, btnExit, btnMenu, btnMute, btnSource;
    /**
     * powerImage and muteImage swap icons when their buttons toggle. backImage, leftArrowImage and
     * rightArrowImage are rotated when the stored language code is right-to-left.
     */
    public ImageView backImage, powerImage, muteImage, rightArrowImage, leftArrowImage;
    /**
     * Host activity cached in onCreateView. The premium click builds its Intent from it and then
     * finishes it, while the key handlers call getActivity() or requireActivity() again on each
     * press.
     */
    public FragmentActivity activity;
    /**
     * Volume and channel buttons are ImageButtons rather than LinearLayouts. They still run the
     * same feedback, connection check and transport chain as the D-pad.
     */
    public ImageButton btnVolUp, btnVolDown, btnChUp, btnChDown;
    /**
     * Visual toggle state only: true means the normal background and icon are shown. A connected
     * press flips it and swaps the drawables before any key goes out, so it follows presses and
     * not the TV's real power or mute state.
     */
    public boolean muteButtonState, powerButtonState;
    /**
     * Click sound made per view in onCreateView and released in onDestroyView. Every handler calls
     * start() on this same player when soundEnabled is set.
     */
    public MediaPlayer clickSound;
    /**
     * Read once from SharedPreferences in onCreateView. A purchase or settings change made while
     * this view exists is not seen until the view is built again.
     */
    public boolean isPremium, vibrationEnabled, soundEnabled;
    /**
     * Starts true and is flipped only by the isVizio branch of sendPowerKey, a branch that sends
     * no key of its own.
     */
    public boolean powerToggled = true;
    /**
     * Lottie animation whose click leaves the remote for PremiumActivity.
     */
    public LottieAnimationView premiumAnimation;

    /**
     * Inflates the remote layout. Every lookup, RTL adjustment and listener below runs only when
     * isAdded() is true; otherwise the bare layout is returned with no click handling at all.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a parent twice.
        View view = inflater.inflate(R.layout.fragment_remote, container, false);
        if (isAdded()) {
            // getActivity() cannot be null here because isAdded() was just checked. The cached
            // value serves the preference reads, MediaPlayer.create and the premium Intent.
            activity = getActivity();
            SharedPreferences prefs = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
            // The flag comes from the isPremiumPurchased key and defaults to false. A user with no
            // stored value is therefore treated as non-premium and sees the ad gating on Power,
            // Home, Exit, Info and Menu.
            isPremium = prefs.getBoolean("isPremiumPurchased", false);
            // Both toggles restart in the normal state on every new view. The first connected
            // press of Mute or Power switches that button to the btn_bg_mute look.
            muteButtonState = true;
            powerButtonState=true;
            // MediaPlayer.create returns an already prepared player, or null if the resource
            // cannot be loaded.
            clickSound = MediaPlayer.create(activity, R.raw.btn_click);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);
            // Vibration and sound both default to false, so feedback stays off until it is
            // switched on in their preference files.
            vibrationEnabled = sharedPreferences.getBoolean("vibration", false);
            SharedPreferences soundPreferences = activity.getSharedPreferences("SoundPreferences", Context.MODE_PRIVATE);
            soundEnabled = soundPreferences.getBoolean("sound", false);
            SharedPreferences preferences1 = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // Stored display name of the language, default English. It drives the second rotation
            // check further down, separately from LanguageCode.
            String selectedLanguage = preferences1.getString("Language", "English");
            btnUp = view.findViewById(R.id.btn_up);
            btnLeft = view.findViewById(R.id.btn_left);
            btnRight = view.findViewById(R.id.btn_right);
            btnDown = view.findViewById(R.id.btn_down);
            btnOk = view.findViewById(R.id.btn_ok);
            btnPower = view.findViewById(R.id.btn_onoff);
            powerImage = view.findViewById(R.id.power_img);
            leftArrowImage = view.findViewById(R.id.btn_left1);
            rightArrowImage = view.findViewById(R.id.btn_right1);
            btnHdmi = view.findViewById(R.id.btn_hdmi);
            btnHome = view.findViewById(R.id.btn_home);
            btnVolUp = view.findViewById(R.id.btn_volup);
            btnVolDown = view.findViewById(R.id.btn_voldown);
            btnChUp = view.findViewById(R.id.btn_chup);
            btnChDown = view.findViewById(R.id.btn_chdown);
            btnTools = view.findViewById(R.id.btn_tools);
            btnInfo = view.findViewById(R.id.btn_info);
            btnBack = view.findViewById(R.id.btn_back);
            btnExit = view.findViewById(R.id.btn_exit);
            btnMenu = view.findViewById(R.id.btn_menu);
            btnMute = view.findViewById(R.id.btn_mute);
            muteImage = view.findViewById(R.id.mute_img);
            btnSource = view.findViewById(R.id.btn_source);
            backImage = view.findViewById(R.id.back);
            premiumAnimation = view.findViewById(R.id.premium);
            SharedPreferences getLanguageCode = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // Same preferences file as the display name, read under its own key with default en.
            String langCode = getLanguageCode.getString("LanguageCode", "en");
            // For the codes ur, ar and fa, the back arrow turns 180 degrees, the left and right
            // buttons trade backgrounds, and the two arrow images turn by -90 and -180 degrees.
            // Only the look changes: btnLeft still sends Left and btnRight still sends Right.
            if (langCode.equals("ur") || langCode.equals("ar") || langCode.equals("fa")) {
                backImage.setRotation(180);
                btnLeft.setBackground(getResources().getDrawable(R.drawable.right_click));
                btnRight.setBackground(getResources().getDrawable(R.drawable.lefter_click));
                rightArrowImage.setRotation(-90);
                leftArrowImage.setRotation(-180);
            }
            // The back image leaves the screen through the host activity's back handling, not
            // through any TV key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });
            // startActivity is called before finish(), so the host activity closes only after the
            // launch of PremiumActivity has been requested.
            premiumAnimation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean skip = SplashActivity.skipIntro;
                    // Static flags of other screens are only written here. The handler clears
                    // ControlFragment.premiumOpened, SplashActivity.skipIntro,
                    // HomeActivity.FlagHolder.flag and CastingFragment.premiumUnlocked, and sets
                    // this class's premiumOpened.
                    ControlFragment.premiumOpened = false;
                    premiumOpened = true;
                    SplashActivity.skipIntro = false;
                    HomeActivity.FlagHolder.flag = false;
                    CastingFragment.premiumUnlocked=false;
                    startActivity(new Intent(activity, PremiumActivity.class));
                    activity.finish();
                }
            });
            // A second right-to-left test, keyed on the Urdu, Arabic and Persian display names
            // rather than the code. When it matches, the whole left and right buttons turn 180
            // degrees, on top of any background swap made above.
            if (selectedLanguage.equals("Urdu-\u0627\u0631\u062f\u0648") || selectedLanguage.equals("Arabic \u2013 \u0639\u0631\u0628\u064a") || selectedLanguage.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
                btnLeft.setRotation(180);
                btnRight.setRotation(180);
            }
            // On a Samsung TV the HDMI key goes through the Samsung key sender. Otherwise it stays
            // visible only for Android TV, the one other path that handles it.
            // INVISIBLE keeps its space in the layout so the other buttons do not shift.
            if (ConnectivityChecker.isNetworkAvailable(this)) {
                btnHdmi.setVisibility(View.VISIBLE);
            } else {
                if (!DeviceManager.getInstance().isAndroidTv()) {
                    btnHdmi.setVisibility(View.INVISIBLE);
                } else {
                    btnHdmi.setVisibility(View.VISIBLE);
                }
            }
            // Every key handler follows one pattern: optional haptic, optional click sound, an
            // attach check, then a connection check that either sends the key or shows the
            // please-connect toast. FLAG_IGNORE_GLOBAL_SETTING asks for the haptic even when the
            // system touch-feedback setting is off, so the app's own vibration switch decides.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    // The result is discarded. The call throws IllegalStateException once the
                    // fragment is detached, so a late click stops here and never reaches the send
                    // code without a context.
                    requireContext();
                    // All sending depends on DeviceManager reporting a connection. Without one,
                    // the press only gives feedback and shows the toast.
                    if (DeviceManager.getInstance().isConnected()) {
                        // Only a Samsung TV takes the network key sender; Fire TV, LG,
                        // Android TV and the others each take their own path below.
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_ENTER");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            // ADB keyevent 66 is Android's KEYCODE_ENTER. The isAndroidTv branch
                            // below sends 23 instead, so the two paths use different numbers for
                            // OK.
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 66");
                        } else if (DeviceManager.getInstance().isLg()) {
                            // The isLg branch has no key mapping for OK: it sends a MouseControl
                            // click, which acts wherever the TV's pointer currently is.
                            // getCapability returns null when the connected services lack that
                            // capability, and then nothing is sent.
                            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                                }
                            }
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(23);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_OK");
                        } else {
                            // Any other connected device falls back to Connect SDK's KeyControl.
                            // ok gets a null response listener, so a failed send is not reported
                            // back to this screen.
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(KeyControl.class).ok(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Up, Down, Left and Right have no isLg branch, so such a device falls through to the
            // KeyControl fallback for these four keys, unlike OK.
            btnUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_UP");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            // The isFireTv and isAndroidTv paths share one number here: 19 is
                            // Android's KEYCODE_DPAD_UP. Down, Left and Right use 20, 21 and 22
                            // the same way.
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 19");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(19);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_UP");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(KeyControl.class).up(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_LEFT");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 21");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(21);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_LEFT");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(KeyControl.class).left(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_RIGHT");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 22");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(22);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_RIGHT");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(KeyControl.class).right(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Down repeats the Up chain with KEY_DOWN, code 20 and KeyControl.down.
            btnDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_DOWN");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 20");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(20);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_DOWN");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(KeyControl.class).down(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Power first flips its own look, then either sends the key at once or hands the send
            // to an ad.
            btnPower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count;
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        // The background and icon flip on every connected press, including presses
                        // whose key waits for an ad. The highlighted look therefore alternates
                        // with presses and says nothing about whether the TV is on.
                        if (powerButtonState) {
                            btnPower.setBackground(getResources().getDrawable(R.drawable.btn_bg_mute));
                            powerImage.setImageResource(R.drawable.power_icon_white);
                            powerButtonState = false;
                        } else {
                            btnPower.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                            powerImage.setImageResource(R.drawable.power_icon);
                            powerButtonState = true;
                        }
                        // Non-premium users see an ad before every third gated action
                        count = SplashActivity.launchCount;
                        // Worked example for a non-premium user with launchCount at 0. The first
                        // press stores 1 and sends, and the second stores 2 and sends. The third
                        // sees 2, shows the ad and resets the counter to 0. The counter is shared
                        // with Home, Exit, Info, Menu and Tools, so presses on different buttons
                        // add up.
                        if (count >= 2 && !isPremium) {
                            // adsEnabled is raised before showAd is called.
                            SplashActivity.adsEnabled = true;
                            // The key is sent from the callback given to AdManager, so when it
                            // reaches the TV depends on when AdManager runs that callback. The
                            // lambda returns null because the callback type has to return a value.
                            AdManager.INSTANCE.showAd(requireActivity(), () -> {
                                sendPowerKey();
                                return null;
                            });
                            // The reset happens as soon as showAd returns, not when the callback
                            // runs. A gated press made while the ad is showing therefore already
                            // counts from 0.
                            SplashActivity.launchCount = 0;
                        } else {
                            // Premium users always take this branch, so for them the counter just
                            // grows by one per gated press.
                            SplashActivity.launchCount = count + 1;
                            sendPowerKey();
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();

                    }
                }
            });
            // Home uses the same counter and ad gate as Power but has no visual toggle.
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        int count = SplashActivity.launchCount;
                        if (count >= 2 && !isPremium) {
                            SplashActivity.adsEnabled = true;
                            AdManager.INSTANCE.showAd(requireActivity(), () -> {
                                sendHomeKey();
                                return null;
                            });
                            SplashActivity.launchCount = 0;
                        } else {
                            SplashActivity.launchCount = count + 1;
                            sendHomeKey();
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // HDMI has no ADB, LG or Vidaa mapping. Besides Samsung it reaches only Android TV,
            // which matches the visibility rule set when the view is built.
            btnHdmi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_HDMI");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(243);
                        } else {
                            if (!DeviceManager.getInstance().isVizio() && !DeviceManager.getInstance().isPhilips() && !DeviceManager.getInstance().isPanasonic() && !DeviceManager.getInstance().isSony()) {
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Volume falls back to VolumeControl rather than KeyControl. The isVidaa path uses
            // KEY_VOLUMEUP and KEY_VOLUMEDOWN, which differ from the KEY_VOLUP and KEY_VOLDOWN
            // names sent through KeyEventSender.
            btnVolUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_VOLUP");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            // 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN,
                            // used by both the ADB and the IR path.
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 24");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(24);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_VOLUMEUP");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(VolumeControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(VolumeControl.class).volumeUp(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnVolDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_VOLDOWN");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 25");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(25);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_VOLUMEDOWN");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(VolumeControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(VolumeControl.class).volumeDown(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Channel keys fall back to TVControl. A device whose services offer no TVControl gets
            // nothing for these two buttons.
            btnChUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_CHUP");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            // 166 and 167 are Android's KEYCODE_CHANNEL_UP and
                            // KEYCODE_CHANNEL_DOWN, shared by the ADB and IR paths.
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 166");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(166);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_CHANNELUP");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(TVControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(TVControl.class).channelUp(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnChDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_CHDOWN");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 167");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(167);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_CHANNELDOWN");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(TVControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(TVControl.class).channelDown(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            // Back is KEY_RETURN here, KEY_RETURNS on the isVidaa path, and code
                            // 4, Android's KEYCODE_BACK, on both ADB and IR.
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_RETURN");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 4");
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(4);
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_RETURNS");
                        } else {
                            if (DeviceManager.getInstance().isConnected()) {
                                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(KeyControl.class).back(null);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Tools updates the shared counter and adsEnabled like the gated keys, but both
            // branches call sendToolsKey directly. When the count has reached 2 it resets to 0
            // here, so the next Power, Home, Exit, Info or Menu press starts a fresh cycle.
            btnTools.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count;
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        count = SplashActivity.launchCount;
                        if (count >= 2 && !isPremium) {
                            SplashActivity.adsEnabled = true;
                            sendToolsKey();
                            SplashActivity.launchCount = 0;
                        } else {
                            SplashActivity.launchCount = count + 1;
                            sendToolsKey();
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Exit, Info and Menu reuse the Power and Home gate. When the ad path is taken, the
            // matching send method runs from the callback without a fresh isConnected check of its
            // own at this level.
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count;
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        count = SplashActivity.launchCount;
                        if (count >= 2 && !isPremium) {
                            SplashActivity.adsEnabled = true;
                            AdManager.INSTANCE.showAd(requireActivity(), () -> {
                                sendExitKey();
                                return null;
                            });
                            SplashActivity.launchCount = 0;
                        } else {
                            SplashActivity.launchCount = count + 1;
                            sendExitKey();
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Info's send method has no isAndroidTv branch. On such a device an Info press still
            // counts toward the ad but sends nothing.
            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count;
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        count = SplashActivity.launchCount;
                        if (count >= 2 && !isPremium) {
                            SplashActivity.adsEnabled = true;
                            AdManager.INSTANCE.showAd(requireActivity(), () -> {
                                sendInfoKey();
                                return null;
                            });
                            SplashActivity.launchCount = 0;
                        } else {
                            SplashActivity.launchCount = count + 1;
                            sendInfoKey();
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count;
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        count = SplashActivity.launchCount;
                        if (count >= 2 && !isPremium) {
                            SplashActivity.adsEnabled = true;
                            AdManager.INSTANCE.showAd(requireActivity(), () -> {
                                sendMenuKey();
                                return null;
                            });
                            SplashActivity.launchCount = 0;
                        } else {
                            SplashActivity.launchCount = count + 1;
                            sendMenuKey();
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Mute flips its look before sending, like Power, but it is not ad-gated and has no
            // Connect SDK fallback. The isVizio/isPhilips/isPanasonic/isSony group matches a
            // branch that sends nothing, and a device matching none of the checks gets nothing
            // either.
            btnMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (muteButtonState) {
                            btnMute.setBackground(getResources().getDrawable(R.drawable.btn_bg_mute));
                            muteImage.setImageResource(R.drawable.mute_ic_white);
                            muteButtonState = false;
                        } else {
                            btnMute.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                            muteImage.setImageResource(R.drawable.mute_ic);
                            muteButtonState = true;
                        }
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_MUTE");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            // The ADB path sends 91 for this key while the IR path sends 164, so
                            // the two do not share a number here.
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 91");
                        } else if (DeviceManager.getInstance().isLg()) {
                            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                                }
                            }
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(164);
                        } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_MUTE");
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Source follows Mute's chain without the toggle. ADB and IR both use 178, the isLg
            // branch clicks the pointer, and the four grouped brands send nothing.
            btnSource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vibrationEnabled){
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (soundEnabled){
                        clickSound.start();
                    }
                    requireContext();
                    if (DeviceManager.getInstance().isConnected()) {
                        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
                            KeyEventSender.getInstance(getActivity()).sendKey("KEY_SOURCE");
                        } else if (DeviceManager.getInstance().isFireTv()) {
                            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 178");
                        } else if (DeviceManager.getInstance().isLg()) {
                            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                                }
                            }
                        } else if (DeviceManager.getInstance().isAndroidTv()) {
                            IrRemoteSender.getInstance().sendKeyCode(178);
                        } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
                        } else if (DeviceManager.getInstance().isVidaa()) {
                            SpecialRemoteSender.getInstance().send("KEY_SOURCE");
                        }
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.please_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return view;
    }

    /**
     * Sends Exit by the same transport priority as the click handlers. There is no Fire TV branch,
     * so a Fire TV falls through to the later device checks.
     */
    public final void sendExitKey() {
        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
            KeyEventSender.getInstance(getActivity()).sendKey("KEY_EXIT");
        } else if (DeviceManager.getInstance().isLg()) {
            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            // The isAndroidTv path sends code 4, the same one the Back button sends, so Exit and
            // Back act alike there.
            IrRemoteSender.getInstance().sendKeyCode(4);
        } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
        } else if (DeviceManager.getInstance().isVidaa()) {
            // Exit has no Connect SDK fallback. A device that matches none of the checks receives
            // nothing.
            SpecialRemoteSender.getInstance().send("KEY_EXIT");
        }
    }

    /**
     * Sends Home by the usual priority. The isLg branch is absent here, so such a device reaches
     * KeyControl.home like the D-pad. Called straight from the Home handler or from its ad
     * callback.
     */
    public final void sendHomeKey() {
        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
            // contentsEnabled is read from the KeyEventSender instance on every call, so a change
            // on that instance takes effect on the next Home press. When it is true, KEY_CONTENTS
            // replaces KEY_HOME.
            if (KeyEventSender.getInstance(getActivity()).contentsEnabled){
                KeyEventSender.getInstance(getActivity()).sendKey("KEY_CONTENTS");
            }
            else {
                KeyEventSender.getInstance(getActivity()).sendKey("KEY_HOME");
            }
        } else if (DeviceManager.getInstance().isFireTv()) {
            // 3 is Android's KEYCODE_HOME on both the ADB and the IR path.
            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 3");
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            IrRemoteSender.getInstance().sendKeyCode(3);
        } else if (DeviceManager.getInstance().isVidaa()){
            SpecialRemoteSender.getInstance().send("KEY_HOME");
        }

        else {
            // isConnected is checked again here, which matters when this method runs from the ad
            // callback after the connection has dropped: this path then sends nothing.
            if (DeviceManager.getInstance().isConnected()) {
                if (DeviceManager.getInstance().device.getCapability(KeyControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(KeyControl.class).home(null);
                }
            }
        }
    }

    /**
     * Sends Info by the transport priority. Past Samsung there is no Android TV branch and no Connect
     * SDK fallback, so those devices receive nothing for Info.
     */
    public final void sendInfoKey() {
        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
            KeyEventSender.getInstance(getActivity()).sendKey("KEY_INFO");
        } else if (DeviceManager.getInstance().isFireTv()) {
            // The isFireTv path gets ADB code 165, and the isLg path below only clicks the
            // pointer.
            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 165");
        } else if (DeviceManager.getInstance().isLg()) {
            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
        } else if (DeviceManager.getInstance().isVidaa()) {
            SpecialRemoteSender.getInstance().send("KEY_INFO");
        }

    }

    /**
     * Sends Menu by the transport priority, with code 82, Android's KEYCODE_MENU, on both ADB and
     * IR. Like Info and Tools, it ends without a Connect SDK fallback, so a device outside the
     * checks receives nothing.
     */
    public final void sendMenuKey() {
        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
            KeyEventSender.getInstance(getActivity()).sendKey("KEY_MENU");
        } else if (DeviceManager.getInstance().isFireTv()) {
            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 82");
        } else if (DeviceManager.getInstance().isLg()) {
            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            IrRemoteSender.getInstance().sendKeyCode(82);
        } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
        } else if (DeviceManager.getInstance().isVidaa()) {
            SpecialRemoteSender.getInstance().send("KEY_MENU");
        }
    }

    /**
     * Sends Power by the transport priority, with code 26, Android's KEYCODE_POWER, on ADB and IR.
     * The Connect SDK fallback always calls powerOff, whatever look the power button currently
     * shows.
     */
    public final void sendPowerKey() {
        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
            KeyEventSender.getInstance(getActivity()).sendKey("KEY_POWER");
        } else if (DeviceManager.getInstance().isFireTv()) {
            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 26");
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            IrRemoteSender.getInstance().sendKeyCode(26);
        } else if (DeviceManager.getInstance().isVizio()) {
            // Flipped once per isVizio press: starting from true, two presses give false and then
            // true again.
            powerToggled = !powerToggled;
        } else if (DeviceManager.getInstance().isVidaa()) {
            SpecialRemoteSender.getInstance().send("KEY_POWER");
        } else {
            // Re-checked for the same reason as in sendHomeKey, since this method may run later
            // from the ad callback.
            if (DeviceManager.getInstance().isConnected()) {
                if (DeviceManager.getInstance().device.getCapability(PowerControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(PowerControl.class).powerOff(null);
                }
            }
        }
    }
    /**
     * Sends Tools by the transport priority. It has no Connect SDK fallback.
     */
    public final void sendToolsKey() {
        if (ConnectivityChecker.isNetworkAvailable(RemoteFragment.this)) {
            KeyEventSender.getInstance(getActivity()).sendKey("KEY_TOOLS");
        } else if (DeviceManager.getInstance().isFireTv()) {
            // The ADB path sends 176 while the IR path sends 284, so the two numbers differ for
            // this key.
            AdbCommandSender.getInstance(getActivity()).sendCommand("input keyevent 176");
        } else if (DeviceManager.getInstance().isLg()) {
            if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null) {
                if (DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            IrRemoteSender.getInstance().sendKeyCode(284);
        } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
        } else if (DeviceManager.getInstance().isVidaa()) {
            SpecialRemoteSender.getInstance().send("KEY_TOOLS");
        }
    }

    @Override
    public final void onDestroyView() {
        // The parent's teardown runs first, then the player tied to this view is released; the
        // next onCreateView makes a new one.
        super.onDestroyView();
        // Pairs with MediaPlayer.create in onCreateView. Setting the field to null makes a second
        // call here skip the release instead of releasing the same player twice.
        if (this.clickSound != null) {
            this.clickSound.release();
            this.clickSound = null;
        }
    }
}
