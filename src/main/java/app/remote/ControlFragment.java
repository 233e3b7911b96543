/*
 * Builds a TV remote screen with number keys, teletext and previous-channel keys, media transport
 * keys and four colour keys, and sends each press to the connected TV through whichever route
 * suits its brand. onCreateView inflates the layout, reads the vibration, sound and language
 * preferences once, and attaches a click listener to every key. Each listener gives optional
 * haptic and sound feedback, then checks the connection through ConnectionChecker. It then asks
 * the DeviceManager singleton which TV type is active and passes the key to one sender:
 * KeyEventSender, the ConnectSDK capabilities, AdbCommandSender, IrRemoteSender or
 * SpecialRemoteSender. After the listeners, keys the current TV type has no route for are hidden.
 * onDestroyView releases the click sound created in onCreateView.
 */
package app.remote;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.TVControl;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.ads.KeyEventSender;
import app.ir.IrRemoteSender;
import app.special.SpecialRemoteSender;
import app.splash.ConnectionChecker;
import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;
import app.util.ToastHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * All view and state fields are public and are filled only in onCreateView, so they are null
 * before the view exists and the views are stale after onDestroyView. Every listener reads
 * DeviceManager on each press, but key visibility is decided once, when the view is built.
 */
public class ControlFragment extends Fragment {
    /**
     * Static flag shared across the app: the premium button sets it to true and at the same moment
     * clears the matching flags on RemoteFragment, SplashActivity, HomeActivity.FlagHolder and
     * CastingFragment. No code in this class ever sets it back to false.
     */
    public static boolean premiumOpened;

    /**
     * Created in onCreateView and released in onDestroyView. Every key listener plays it when
     * soundEnabled is true, so it must stay valid for as long as those listeners can fire.
     */
    public MediaPlayer clickSound;

    /**
     * The four colour keys are CardViews, not LinearLayouts like the other keys. They are hidden
     * for Fire TV, Android TV, Vizio, Philips, Panasonic and Sony devices, and shown for the other
     * TV types.
     */
    public CardView redButton;

    public CardView yellowButton;

    public CardView greenButton;

    public CardView blueButton;

    /**
     * Copied from the "vibration" key of VibrationPreferences when the view is created, defaulting
     * to false. A later change to that preference takes effect only after the view is built again.
     */
    public boolean vibrationEnabled;

    /**
     * Copied from the "sound" key of SoundPreferences when the view is created, defaulting to
     * false. Like vibrationEnabled, it is never re-read while the view is alive.
     */
    public boolean soundEnabled;

    /**
     * The host activity, captured in onCreateView. It is used to open preferences, create the
     * click sound, pass a context to the KeyEventSender and AdbCommandSender singletons, and
     * finish the screen when premium is opened.
     */
    public FragmentActivity activity;

    public ImageView backButton;

    /**
     * Digit keys 1 to 9, followed by 0 in button0. All ten share one listener pattern and differ
     * only in the key name, ADB key number and IR code they send.
     */
    public LinearLayout button1;

    public LinearLayout button2;

    public LinearLayout button3;

    public LinearLayout button4;

    public LinearLayout button5;

    public LinearLayout button6;

    public LinearLayout button7;

    public LinearLayout button8;

    public LinearLayout button9;

    public LinearLayout button0;

    /**
     * Sends KEY_PRECH on Samsung, a channel-down request on LG and an ADB key event on Fire TV. It
     * is hidden for Android TV and Vidaa devices.
     */
    public LinearLayout previousChannelButton;

    /**
     * Sends KEY_TTX_MIX on Samsung, a mouse click on LG and an ADB key event on Fire TV. It shares
     * its hiding rules with previousChannelButton.
     */
    public LinearLayout minusButton;
    /**
     * The four media keys below never take an LG-specific branch. Any type that is not Samsung,
     * Fire TV, Android TV or Vidaa falls through to the generic ConnectSDK MediaControl
     * capability.
     */
    public LinearLayout forwardButton;
    public LinearLayout rewindButton;
    public LinearLayout playButton;
    public LinearLayout pauseButton;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_control, viewGroup, false);
        // Stored before anything else because every later preference read, the MediaPlayer
        // creation and every sender singleton use this field as the context.
        this.activity = getActivity();
        this.activity.getSharedPreferences("MyAppPreferences", 0).getBoolean("isPremiumPurchased", false);
        // The sound is created once per view and reused on each press. Calling start() on a player
        // that is already playing does not overlap the sound, so rapid taps do not stack.
        this.clickSound = MediaPlayer.create(this.activity, R.raw.btn_click);
        // Mode 0 is Context.MODE_PRIVATE. Each setting lives in its own preferences file, so the
        // two reads here and the next use separate files.
        this.vibrationEnabled = this.activity.getSharedPreferences("VibrationPreferences", 0).getBoolean("vibration", false);
        this.soundEnabled = this.activity.getSharedPreferences("SoundPreferences", 0).getBoolean("sound", false);
        this.backButton = (ImageView) inflate.findViewById(R.id.back);
        // Defaults to "en" when no language has been saved, so the arrow stays unrotated in that
        // case.
        String string = this.activity.getSharedPreferences("preferences", 0).getString("LanguageCode", "en");
        // Mirror the back arrow for right-to-left languages.
        if (string.equals("ur") || string.equals("ar") || string.equals("fa")) {
            this.backButton.setRotation(180.0f);
        }
        // Finishes the whole host activity rather than popping only this fragment, so every screen
        // in that activity closes with it.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlFragment.this.requireActivity().finish();
            }
        });
        ((LottieAnimationView) inflate.findViewById(R.id.premium)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity is called before finish so the premium screen is queued while this
                // activity is still alive. The flag writes below still run, because finish only
                // schedules the activity to close.
                ControlFragment.this.startActivity(new Intent(ControlFragment.this.activity, PremiumActivity.class));
                ControlFragment.this.activity.finish();
                // This flag is set to true and four flags on other classes are cleared, so only
                // this screen's flag records that premium was opened from here.
                ControlFragment.premiumOpened = true;
                RemoteFragment.premiumOpened = false;
                SplashActivity.skipIntro = false;
                HomeActivity.FlagHolder.flag = false;
                CastingFragment.premiumUnlocked = false;
            }
        });
        // Each cast assumes the layout's view type for that id. If the layout changed a key to
        // another widget type, the cast would throw a ClassCastException when the view is created.
        this.button1 = (LinearLayout) inflate.findViewById(R.id.btn_1);
        this.button2 = (LinearLayout) inflate.findViewById(R.id.btn_2);
        this.button3 = (LinearLayout) inflate.findViewById(R.id.btn_3);
        this.button4 = (LinearLayout) inflate.findViewById(R.id.btn_4);
        this.button5 = (LinearLayout) inflate.findViewById(R.id.btn_5);
        this.button6 = (LinearLayout) inflate.findViewById(R.id.btn_6);
        this.button7 = (LinearLayout) inflate.findViewById(R.id.btn_7);
        this.button8 = (LinearLayout) inflate.findViewById(R.id.btn_8);
        this.button9 = (LinearLayout) inflate.findViewById(R.id.btn_9);
        this.button0 = (LinearLayout) inflate.findViewById(R.id.btn_0);
        this.previousChannelButton = (LinearLayout) inflate.findViewById(R.id.btn_pre);
        this.minusButton = (LinearLayout) inflate.findViewById(R.id.btn_min);
        this.forwardButton = (LinearLayout) inflate.findViewById(R.id.btn_forward);
        this.rewindButton = (LinearLayout) inflate.findViewById(R.id.btn_rewind);
        this.playButton = (LinearLayout) inflate.findViewById(R.id.btn_play);
        this.pauseButton = (LinearLayout) inflate.findViewById(R.id.btn_pause);
        this.redButton = (CardView) inflate.findViewById(R.id.btn_a);
        this.yellowButton = (CardView) inflate.findViewById(R.id.btn_b);
        this.greenButton = (CardView) inflate.findViewById(R.id.btn_c);
        this.blueButton = (CardView) inflate.findViewById(R.id.btn_d);
        // The digit listeners all follow one order: feedback, connection check, then a chain of
        // TV-type checks where the first match wins. So a device reported as Samsung never reaches
        // the LG, Fire TV or later branches.
        this.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant 1 is HapticFeedbackConstants.VIRTUAL_KEY and flag 2 is
                // FLAG_IGNORE_GLOBAL_SETTING, so the buzz plays even when haptic feedback is
                // turned off system-wide, as long as the in-app setting is on.
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                // Feedback runs before the connection check, so the user hears and feels the press
                // even when nothing is sent and the toast is shown instead.
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                // Every branch below assumes a live connection. When not connected, only the
                // please_connect toast is shown and no sender is touched.
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    // Samsung TVs receive the key by name as a string, here KEY_1. The other
                    // digits follow the same KEY_<digit> form.
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_1");
                } else if (DeviceManager.getInstance().isLg()) {
                    // Each part of this guard is needed before calling into the device: it must be
                    // connected, present, and expose MouseControl, because getCapability returns
                    // null for a capability the device lacks.
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).getMouseControl();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    // Fire TV digits are sent as an ADB shell input command whose key number steps
                    // by one per digit: 0 is 144, 1 is 145, through 9 at 153. For example, digit 7
                    // gives 144 + 7 = 151.
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 145\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    // Android TV digits use a second series, also one step per digit: 0 is 7, 1 is
                    // 8, through 9 at 16. For example, digit 4 gives 7 + 4 = 11.
                    IrRemoteSender.getInstance().sendKeyCode(8);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    // The empty branch above catches Vizio, Philips, Panasonic, Sony and every
                    // type that is not Vidaa. So only a Vidaa device reaches this sender, and it
                    // receives the same key name Samsung gets.
                    SpecialRemoteSender.getInstance().send("KEY_1");
                }
            }
        });
        // Same routing as button1, with digit 2. The Samsung and Vidaa key name is KEY_2, the Fire
        // TV number is 144 + 2 = 146, and the IR code is 7 + 2 = 9.
        this.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_2");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        // On LG a digit key does not send the digit; it sends a mouse click to the
                        // TV's current pointer position, the same as button3 to button0.
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 146\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(9);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_2");
                }
            }
        });
        // Same routing with digit 3. The key name is KEY_3, the Fire TV number is 144 + 3 = 147,
        // and the IR code is 7 + 3 = 10.
        this.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_3");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 147");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(10);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_3");
                }
            }
        });
        // Same routing with digit 4. The key name is KEY_4, the Fire TV number is 144 + 4 = 148,
        // and the IR code is 7 + 4 = 11.
        this.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_4");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 148\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(11);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_4");
                }
            }
        });
        // Same routing with digit 5. The key name is KEY_5, the Fire TV number is 144 + 5 = 149,
        // and the IR code is 7 + 5 = 12.
        this.button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_5");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 149\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(12);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_5");
                }
            }
        });
        // Same routing with digit 6. The key name is KEY_6, the Fire TV number is 144 + 6 = 150,
        // and the IR code is 7 + 6 = 13.
        this.button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_6");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 150\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(13);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_6");
                }
            }
        });
        // Same routing with digit 7. The key name is KEY_7, the Fire TV number is 144 + 7 = 151,
        // and the IR code is 7 + 7 = 14.
        this.button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_7");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 151\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(14);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_7");
                }
            }
        });
        // Same routing with digit 8. The key name is KEY_8, the Fire TV number is 144 + 8 = 152,
        // and the IR code is 7 + 8 = 15.
        this.button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_8");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 152\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(15);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_8");
                }
            }
        });
        // Same routing with digit 9. The key name is KEY_9, the Fire TV number is 144 + 9 = 153,
        // the top of that series, and the IR code is 7 + 9 = 16.
        this.button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_9");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 153\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(16);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_9");
                }
            }
        });
        // Digit 0 is the base of both numeric series: the Fire TV number is 144 and the IR code is
        // 7. Each other digit adds its own value to these bases.
        this.button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_0");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 144\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(7);
                } else if (DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony() || !DeviceManager.getInstance().isVidaa()) {
                } else {
                    SpecialRemoteSender.getInstance().send("KEY_0");
                }
            }
        });
        // Unlike the digit keys, this listener has no Android TV or Vidaa branch. It sends only on
        // Samsung, LG and Fire TV, which matches the key being hidden for Android TV and Vidaa.
        this.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    // Samsung receives a named key, KEY_TTX_MIX, as it does for every other key on
                    // this screen.
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_TTX_MIX");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                        // LG gets the same guarded mouse click the digit keys use.
                        DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                    }
                } else if (!DeviceManager.getInstance().isFireTv()) {
                    if (!DeviceManager.getInstance().isVizio()) {
                        if (!DeviceManager.getInstance().isPhilips()) {
                            if (!DeviceManager.getInstance().isPanasonic()) {
                                if (DeviceManager.getInstance().isSony()) {
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Fire TV gets this key as an ADB input command. The command string keeps the
                    // trailing newline that most of the other ADB commands here also use.
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 233\n");
                }
            }
        });
        // The branch order matches the minus key: Samsung, then LG, then Fire TV. A device that is
        // none of these sends nothing.
        this.previousChannelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    // Samsung receives the named key KEY_PRECH.
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_PRECH");
                } else if (DeviceManager.getInstance().isLg()) {
                    if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device.getCapability(TVControl.class) != null) {
                        // LG uses the ConnectSDK TVControl capability instead of MouseControl. The
                        // null argument means no response listener is attached, so the result of
                        // the request is not reported back here.
                        DeviceManager.getInstance().device.getCapability(TVControl.class).channelDown(null);
                    }
                } else if (!DeviceManager.getInstance().isFireTv()) {
                    if (!DeviceManager.getInstance().isVizio()) {
                        if (!DeviceManager.getInstance().isPhilips()) {
                            if (!DeviceManager.getInstance().isPanasonic()) {
                                if (DeviceManager.getInstance().isSony()) {
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Fire TV gets the ADB key number 167 for this key.
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 167\n");
                }
            }
        });
        // The media listeners put Fire TV before Android TV and Vidaa, and end with a generic
        // fallback for any other connected device that exposes MediaControl.
        this.rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    // Samsung receives the named key KEY_REWIND.
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_REWIND");
                } else if (DeviceManager.getInstance().isFireTv()) {
                    // Fire TV and Android TV use the same number for this key: 88 goes over ADB
                    // here and through IR on the next branch. The forward, play and pause keys
                    // follow the same rule.
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 88\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(88);
                } else if (DeviceManager.getInstance().isVidaa()) {
                    // Vidaa receives KEY_BACK for this key.
                    SpecialRemoteSender.getInstance().send("KEY_BACK");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device.getCapability(MediaControl.class) != null) {
                    // This fallback covers LG and any other connected type not matched above, as
                    // long as the device offers MediaControl. The null argument means no response
                    // listener is attached.
                    DeviceManager.getInstance().device.getCapability(MediaControl.class).rewind(null);
                }
            }
        });
        // Same structure as rewind. Samsung sends KEY_FF, Fire TV and Android TV both use 87, and
        // Vidaa sends KEY_FORWARDS.
        this.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_FF");
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 87\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(87);
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_FORWARDS");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device.getCapability(MediaControl.class) != null) {
                    // fastForward goes through the same MediaControl fallback as rewind, again
                    // with no response listener.
                    DeviceManager.getInstance().device.getCapability(MediaControl.class).fastForward(null);
                }
            }
        });
        // Same structure again. Samsung and Vidaa both send KEY_PLAY, and Fire TV and Android TV
        // both use 126.
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_PLAY");
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 126\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(126);
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_PLAY");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device.getCapability(MediaControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MediaControl.class).play(null);
                }
            }
        });
        // Same structure again. Samsung and Vidaa both send KEY_PAUSE, and Fire TV and Android TV
        // both use 127.
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_PAUSE");
                } else if (DeviceManager.getInstance().isFireTv()) {
                    AdbCommandSender.getInstance(ControlFragment.this.activity).sendCommand("input keyevent 127\n");
                } else if (DeviceManager.getInstance().isAndroidTv()) {
                    IrRemoteSender.getInstance().sendKeyCode(127);
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_PAUSE");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device.getCapability(MediaControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MediaControl.class).pause(null);
                }
            }
        });
        // Colour keys have only three routes: a named key for Samsung, the same name for Vidaa,
        // and a guarded MouseControl click otherwise. They are hidden for the types that have no
        // route here.
        this.redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    // The same string, KEY_RED, goes to both Samsung and Vidaa. The yellow, green
                    // and blue keys follow the same pattern.
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_RED");
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_RED");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    // This fallback applies to LG and any other connected type whose key is still
                    // visible. It sends a click rather than a colour.
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        });
        // Same routing as the red key, using KEY_YELLOW for Samsung and Vidaa.
        this.yellowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_YELLOW");
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_YELLOW");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        });
        // Same routing as the red key, using KEY_GREEN for Samsung and Vidaa.
        this.greenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_GREEN");
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_GREEN");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        });
        // Same routing as the red key, using KEY_BLUE for Samsung and Vidaa.
        this.blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlFragment.this.vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (ControlFragment.this.soundEnabled) {
                    ControlFragment.this.clickSound.start();
                }
                if (!ConnectionChecker.isConnected(ControlFragment.this)) {
                    ToastHelper.show(ControlFragment.this, R.string.please_connect, ControlFragment.this.requireContext(), Toast.LENGTH_SHORT);
                } else if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender.getInstance(ControlFragment.this.activity).sendKey("KEY_BLUE");
                } else if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().send("KEY_BLUE");
                } else if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().device != null && DeviceManager.getInstance().device.getCapability(MouseControl.class) != null) {
                    DeviceManager.getInstance().device.getCapability(MouseControl.class).click();
                }
            }
        });
        // Hide the colour keys, and for some TV types the minus and previous-channel keys, where they are not supported.
        if (DeviceManager.getInstance().isFireTv() || DeviceManager.getInstance().isAndroidTv() || DeviceManager.getInstance().isVizio() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isSony()) {
            // Visibility 8 is View.GONE, so each hidden key takes no space in the layout and
            // cannot be clicked. Its listener stays attached but never fires.
            this.redButton.setVisibility(8);
            this.yellowButton.setVisibility(8);
            this.greenButton.setVisibility(8);
            this.blueButton.setVisibility(8);
            // Android TV is the only type in the first group that also loses the minus and
            // previous-channel keys. Fire TV keeps them because it has ADB routes for both.
            if (DeviceManager.getInstance().isAndroidTv()) {
                this.minusButton.setVisibility(8);
                this.previousChannelButton.setVisibility(8);
            }
        } else if (DeviceManager.getInstance().isVidaa()) {
            // Vidaa keeps its colour keys, since they have a Vidaa route, but loses the two keys
            // that have no Vidaa branch.
            this.minusButton.setVisibility(8);
            this.previousChannelButton.setVisibility(8);
        }
        // The view is returned with every listener attached and visibility set for the device type
        // active at this moment. If the TV type changes later, the key layout updates only when
        // the view is built again.
        return inflate;
    }

    /**
     * Runs when the view is torn down, matching the MediaPlayer created in onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset to null keep a repeated teardown from calling release twice
        // on the same player.
        if (this.clickSound != null) {
            this.clickSound.release();
            this.clickSound = null;
        }
    }
}
