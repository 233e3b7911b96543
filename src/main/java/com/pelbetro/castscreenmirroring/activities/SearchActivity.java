/*
 * Searches the local network for TVs with the DiscoveryManager, lists them in a RecyclerView and
 * connects to the one the user taps. Discovery callbacks feed the shared devices list through
 * delayed main-thread runnables, and refreshDeviceViews keeps the title and progress views in step
 * with its size. A tap attaches deviceListener and connects; pairing requests open confirm or code
 * dialogs, and onDeviceReady routes by device family to the matching remote setup before opening
 * MainActivity and finishing. The isFireTvDevice path instead runs a ConnectionTask with a poll
 * timer and ends through onConnected, while onStop cancels it as long as connectedDeviceName is
 * set.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelbetro.castscreenmirroring.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.DeviceAdapter;

import app.ads.KeyEventSender;

import com.tananaev.adblib.AdbCrypto;

import app.ir.IrRemoteSender;

import app.listeners.SearchPollTimer;
import app.listeners.SearchSetupRunnable;

import locale.LocaleHelper;

import app.models.DeviceItem;

import app.remote.CastingFragment;
import app.remote.ControlFragment;
import app.remote.RemoteFragment;
import app.remote.SettingsFragment;

import app.special.SpecialRemoteSender;

import app.tasks.ConnectionTask;

import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;
import app.tvremote.ItemClickSupport;
import app.tvremote.KeyGenerationRunnable;
import app.tvremote.LaunchCounter;
import app.tvremote.LegacyRemote;
import app.tvremote.PairingThread;
import app.tvremote.TvRemote;

/**
 * Acts as the DiscoveryManager listener for added, removed and failed discovery events, and as the
 * ConnectionTask callback that reports the outcome of an isFireTvDevice connection.
 */
public class SearchActivity extends AppCompatActivity implements DiscoveryManagerListener, ConnectionTask.Callback {
    public static final int DEFAULT_STATE;
    /**
     * Built in onCreate over the same devices instance, so every change to that list is followed
     * by notifyDataSetChanged, as the add and remove runnables do.
     */
    public DeviceAdapter adapter;
    public ImageView backButton;
    /**
     * At most one task is kept: startTask and cancelConnection cancel and release the old one
     * before replacing or dropping it, while onConnectionFailed only drops the reference.
     */
    public ConnectionTask pendingTask;
    public TextView titleView;
    public TextView devicesLabel;
    /**
     * Set only on the isFireTvDevice path; while non-null it marks a pending connection that
     * onStop cancels, and both onConnected and onStop clear it.
     */
    public String connectedDeviceName;
    public LinearLayout noWifiView;
    /**
     * Both pairing dialogs are kept in fields so onDeviceReady can dismiss whichever one is still
     * open once the connection is ready.
     */
    public AlertDialog pairingConfirmDialog;
    public AlertDialog pairingCodeDialog;
    public LottieAnimationView progressAnimation;
    /**
     * Non-cancelable progress dialog shown during the isFireTvDevice connection and dismissed in
     * onConnected or onStop.
     */
    public ProgressDialog connectingDialog;
    public RecyclerView devicesRecycler;
    /**
     * Started together with the ConnectionTask; cancelConnection cancels it but leaves the field
     * set.
     */
    public CountDownTimer connectTimer;
    /**
     * Both flags are read from their own preference files in onCreate; every click handler checks
     * them before giving haptic feedback or playing clickPlayer.
     */
    public boolean vibrationEnabled;
    public boolean soundEnabled;
    /**
     * Created in onCreate and released in onDestroy.
     */
    public MediaPlayer clickPlayer;
    public TextView skipView;
    /**
     * One instance is shared by every tapped device; its callbacks read the device argument and
     * the DeviceManager singleton rather than any per-device state.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public final void onDeviceReady(ConnectableDevice device) {
            // Dialog errors are printed and swallowed so the routing below still runs.
            try {
                Dialog confirmDialog = SearchActivity.this.pairingConfirmDialog;
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    SearchActivity.this.pairingConfirmDialog.dismiss();
                }
                Dialog codeDialog = SearchActivity.this.pairingCodeDialog;
                if (codeDialog != null && codeDialog.isShowing()) {
                    SearchActivity.this.pairingCodeDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SearchActivity activity = SearchActivity.this;
            try {
                // Each missing field becomes a placeholder string and any exception is swallowed,
                // so an analytics failure does not stop the connection.
                String manufacturer = device.getManufacturer() != null ? device.getManufacturer() : "no manufacturer";
                String model = device.getModelName() != null ? device.getModelName() : "no model";
                String friendlyName = device.getFriendlyName() != null ? device.getFriendlyName() : "no name";
                String services = device.getConnectedServiceNames() != null ? device.getConnectedServiceNames() : "no services";
                Bundle bundle = new Bundle();
                bundle.putString("manufacturer", manufacturer);
                bundle.putString("model", model);
                bundle.putString("friendlyName", friendlyName);
                bundle.putString("services", services);
                bundle.putString("mode", "wifi");
                FirebaseAnalytics.getInstance(activity).logEvent("tv_selected", bundle);
                activity.logDeviceSelection(device);
            } catch (Exception e) {
            }
            // The isSamsung, isAndroidTv and isVidaa checks below read DeviceManager, so the
            // device is stored there before any branch.
            DeviceManager.getInstance().device = device;
            DeviceManager.getInstance().launching = true;
            // Stores false under lastModeIR in LaunchCounter before any branch, so every path that
            // reaches this point records it.
            LaunchCounter.getInstance(SearchActivity.this).putBoolean("lastModeIR", Boolean.FALSE);
            boolean isFireTv = false;
            // A check that throws counts as not isFireTvDevice.
            try {
                isFireTv = SearchActivity.this.isFireTvDevice(device);
            } catch (Exception e) {
            }
            // The isFireTvDevice path prepares the ADB key pair, shows the progress dialog and
            // starts the poll timer and ConnectionTask; it neither stops discovery nor finishes
            // here, leaving the exit to onConnected.
            if (isFireTv) {
                AdbCommandSender sender = AdbCommandSender.getInstance(SearchActivity.this);
                File filesDir = sender.context.getFilesDir();
                File publicKeyFile = new File(filesDir, "public.key");
                File privateKeyFile = new File(filesDir, "private.key");
                AdbCrypto keyPair;
                // Both key files in the files directory must exist and load; a missing file or a
                // load exception leaves keyPair null.
                if (publicKeyFile.exists() && privateKeyFile.exists()) {
                    try {
                        keyPair = AdbCrypto.loadAdbKeyPair(AdbCommandSender.BASE64, privateKeyFile, publicKeyFile);
                    } catch (Exception e) {
                        keyPair = null;
                    }
                } else {
                    keyPair = null;
                }
                // No usable key pair on disk: create one in the background
                if (keyPair == null) {
                    new Thread(new KeyGenerationRunnable(sender)).start();
                }
                // Set before the dialog and task so onStop can tell a connection is under way and
                // cancel it.
                SearchActivity.this.connectedDeviceName = device.getFriendlyName();
                SearchActivity.this.connectingDialog = new ProgressDialog(SearchActivity.this);
                SearchActivity.this.connectingDialog.setMessage(SearchActivity.this.getString(R.string.firetvconnecting));
                SearchActivity.this.connectingDialog.setCancelable(false);
                SearchActivity.this.connectingDialog.show();
                // connecting goes true before the timer and the task start; cancelConnection sets
                // it back to false.
                SearchActivity.this.connecting = true;
                SearchActivity.this.connectTimer = new SearchPollTimer(SearchActivity.this).start();
                SearchActivity.this.startTask();
            } else {
                // The isSamsung path picks a legacy or a pairing remote from the model name, then
                // shows a one-time alert per device id.
                if (DeviceManager.getInstance().isSamsung()) {
                    KeyEventSender keySender = KeyEventSender.getInstance(SearchActivity.this);
                    String ipAddress = device.getIpAddress();
                    String id = device.getId();
                    String modelName = device.getModelName();
                    // The first letter after the size digits of the model name identifies the series
                    int series = 1;
                    if (modelName != null && modelName.length() > 0) {
                        try {
                            // Example: "AB-55C1234" becomes "AB55C1234", substring(2) gives
                            // "55C1234", dropping digits leaves "C", so the letter "c" sets series
                            // 4; for "XY55Q70A" the letters are "QA" and "q" gives 12.
                            String compactModel = modelName.replace("-", "");
                            if (compactModel.length() > 0) {
                                // A compact name of one character makes substring(2) throw, caught
                                // below as series 1; exactly two characters leaves no letters and
                                // also keeps series 1.
                                String letters = compactModel.substring(2).replaceAll("\\d", "");
                                if (letters.length() > 0) {
                                    String letter = letters.substring(0, 1).toLowerCase();
                                    // Letters g, i, l, o, p, r, s and any other unlisted letter
                                    // keep series 1; the checks are separate ifs, but only one can
                                    // match a single letter.
                                    if (letter.equals("a")) {
                                        series = 2;
                                    }
                                    if (letter.equals("b")) {
                                        series = 3;
                                    }
                                    if (letter.equals("c")) {
                                        series = 4;
                                    }
                                    if (letter.equals("d")) {
                                        series = 5;
                                    }
                                    if (letter.equals("e")) {
                                        series = 6;
                                    }
                                    if (letter.equals("f")) {
                                        series = 7;
                                    }
                                    if (letter.equals("h")) {
                                        series = 8;
                                    }
                                    if (letter.equals("j")) {
                                        series = 9;
                                    }
                                    if (letter.equals("k")) {
                                        series = 10;
                                    }
                                    if (letter.equals("m")) {
                                        series = 11;
                                    }
                                    if (letter.equals("q")) {
                                        series = 12;
                                    }
                                    if (letter.equals("n")) {
                                        series = 13;
                                    }
                                    if (letter.equals("t")) {
                                        series = 14;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            series = 1;
                        }
                    }
                    // Series 2 to 7, from the letters a to f, count as legacy; series 1 and 8 to
                    // 14 take the pairing remote.
                    boolean legacyModel = series == 2 || series == 3 || series == 4 || series == 5 || series == 6
                            || series == 7;
                    // Kept on the shared KeyEventSender instance alongside the remote chosen
                    // below.
                    keySender.legacyModel = legacyModel;
                    if (legacyModel) {
                        // Legacy models connect straight to the IP address, with no pairing
                        // thread.
                        LegacyRemote.getInstance().connect(ipAddress);
                    } else {
                        // Address, the static KeyEventSender context and the device id are set on
                        // the TvRemote singleton before PairingThread starts with the same context
                        // and id.
                        TvRemote remote = TvRemote.getInstance();
                        Context context = KeyEventSender.context;
                        remote.address = ipAddress;
                        remote.context = context;
                        remote.name = id;
                        new PairingThread(remote, context, id).start();
                    }
                    // The alert key is per device id, as in samsung_<id>_alertShown, and a null
                    // preferences object counts as not shown. The flag is stored before the dialog
                    // appears, so leaving the screen without tapping OK still suppresses it next
                    // time.
                    LaunchCounter preferenceStore = LaunchCounter.getInstance(SearchActivity.this);
                    String alertKey = "samsung_" + device.getId() + "_alertShown";
                    SharedPreferences preferences = preferenceStore.preferences;
                    if (!(preferences != null && preferences.getBoolean(alertKey, false))) {
                        LaunchCounter.getInstance(SearchActivity.this)
                                .putBoolean("samsung_" + device.getId() + "_alertShown", Boolean.TRUE);
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(SearchActivity.this);
                        dialogBuilder.setView(R.layout.item_connection_dialog);
                        dialogBuilder.setCancelable(false);
                        ((TextView) dialogBuilder.show().findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                SearchActivity.this.stopDiscovery();
                                SearchActivity.this.startActivity(new Intent(SearchActivity.this, MainActivity.class));
                                ControlFragment.premiumOpened = true;
                                SplashActivity.skipIntro = false;
                                int currentPage = RemoteFragment.currentPage;
                                CastingFragment.premiumUnlocked = false;
                                HomeActivity.FlagHolder.flag = false;
                                RemoteFragment.premiumOpened = false;
                                int selectedBrand = TvBrandsActivity.selectedBrand;
                                SplashActivity.adsEnabled = false;
                                SearchActivity.this.finish();
                            }
                        });
                        // Returns with discovery still running; the OK handler stops it.
                        return;
                    }
                }
                // Every remaining path stops and destroys discovery here, including the isSamsung
                // path once its alert has been shown before.
                SearchActivity.this.stopDiscovery();
                // The isAndroidTv path connects IrRemoteSender to the device's IP and to the port
                // of its AndroidTV2 service when isAndroidTv2Device holds, else of its AndroidTV
                // service.
                if (DeviceManager.getInstance().isAndroidTv()
                        && (device.getServiceByName("AndroidTV") != null || device.getServiceByName("AndroidTV2") != null)) {
                    try {
                        int port = (SearchActivity.this.isAndroidTv2Device(device) ? device.getServiceByName("AndroidTV2")
                                : device.getServiceByName("AndroidTV")).getServiceDescription().getPort();
                        // On success control falls through to the isVidaa check and then to the
                        // default exit.
                        IrRemoteSender.getInstance().connect(device.getIpAddress(), port);
                    } catch (Exception e) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(SearchActivity.this);
                        dialogBuilder.setView(R.layout.item_try_again_dialog);
                        dialogBuilder.setCancelable(false);
                        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
                        View tryAgainView = (TextView) dialog.findViewById(R.id.try_again);
                        ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                SearchActivity.this.stopDiscovery();
                                SearchActivity.this.startActivity(new Intent(SearchActivity.this, MainActivity.class));
                                ControlFragment.premiumOpened = true;
                                SplashActivity.skipIntro = false;
                                int currentPage = RemoteFragment.currentPage;
                                CastingFragment.premiumUnlocked = false;
                                HomeActivity.FlagHolder.flag = false;
                                RemoteFragment.premiumOpened = false;
                                int selectedBrand = TvBrandsActivity.selectedBrand;
                                SplashActivity.adsEnabled = false;
                                SearchActivity.this.finish();
                            }
                        });
                        tryAgainView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Recreating runs onCreate again, whose DiscoveryManager.init and
                                // startDiscovery restart the discovery destroyed above.
                                SearchActivity.this.recreate();
                            }
                        });
                        return;
                    }
                }
                // Direct-connection devices open MainActivity once their remote is connected.
                if (DeviceManager.getInstance().isVidaa()) {
                    SpecialRemoteSender.getInstance().connect(device.getIpAddress());
                    // The listener is set after connect is called; openMainScreen then finishes
                    // the activity once it reports a connection.
                    SpecialRemoteSender.getInstance().listener = new SpecialRemoteSender.Listener() {
                        @Override
                        public void onConnected() {
                            SearchActivity.this.openMainScreen();
                        }
                    };
                    return;
                }
                // Default exit: remembers that a device was connected, opens MainActivity, resets
                // shared static flags and finishes.
                LaunchCounter.getInstance(SearchActivity.this).putBoolean("connectedToDevice", Boolean.TRUE);
                SearchActivity.this.startActivity(new Intent(SearchActivity.this, MainActivity.class));
                // Each exit to MainActivity sets these shared static flags to the same values:
                // ControlFragment.premiumOpened true, the others false.
                ControlFragment.premiumOpened = true;
                SplashActivity.skipIntro = false;
                int currentPage = RemoteFragment.currentPage;
                CastingFragment.premiumUnlocked = false;
                HomeActivity.FlagHolder.flag = false;
                RemoteFragment.premiumOpened = false;
                int selectedBrand = TvBrandsActivity.selectedBrand;
                SplashActivity.adsEnabled = false;
                SearchActivity.this.finish();
            }
        }

        // Capability changes, connection failures and disconnections are ignored; no dialog is
        // closed and the list is left as it is.
        @Override
        public final void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public final void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        }

        @Override
        public final void onDeviceDisconnected(ConnectableDevice device) {
        }

        // Shows a toast, then a dialog chosen by the pairing-type ordinal: 1 gets a confirmation
        // dialog, 2 and 3 a code-entry dialog, and any other ordinal only the toast.
        @Override
        public final void onPairingRequired(ConnectableDevice device, DeviceService service,
                DeviceService.PairingType pairingType) {
            Toast.makeText(SearchActivity.this, "Device Pairing Called", 0).show();
            int ordinal = pairingType.ordinal();
            if (ordinal == 1) {
                // OK has no listener and only closes the dialog; Cancel disconnects through
                // DisconnectListener.
                SearchActivity.this.pairingConfirmDialog = new AlertDialog.Builder(SearchActivity.this)
                        .setTitle(SearchActivity.this.getString(R.string.pairingwithtv))
                        .setMessage(SearchActivity.this.getString(R.string.confirmconnection))
                        .setPositiveButton(SearchActivity.this.getString(R.string.ok), null).setCancelable(false)
                        .setNegativeButton(SearchActivity.this.getString(R.string.cancel), new DisconnectListener(device))
                        .create();
                // Skipped while the activity is finishing, since showing a dialog for a finishing
                // activity can fail.
                if (!SearchActivity.this.isFinishing()) {
                    SearchActivity.this.pairingConfirmDialog.show();
                }
            } else if (ordinal == 2 || ordinal == 3) {
                // isVizioDevice devices get a different input type for the code field; a check
                // that throws keeps the first one.
                final EditText editText = new EditText(SearchActivity.this);
                editText.setInputType(1);
                editText.requestFocus();
                try {
                    if (SearchActivity.this.isVizioDevice(device)) {
                        editText.setInputType(2);
                        editText.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same input manager goes to both buttons so each can hide the keyboard from
                // the code field's window.
                InputMethodManager inputMethodManager = (InputMethodManager) SearchActivity.this.getSystemService("input_method");
                SearchActivity.this.pairingCodeDialog = new AlertDialog.Builder(SearchActivity.this)
                        .setTitle(SearchActivity.this.getString(R.string.enterpairingcode))
                        .setView(editText).setCancelable(false)
                        .setPositiveButton("Ok", new PairingKeyListener(device, editText, inputMethodManager))
                        .setNegativeButton("Cancel", new CancelPairingListener(inputMethodManager, editText, device))
                        .create();
                if (!SearchActivity.this.isFinishing()) {
                    SearchActivity.this.pairingCodeDialog.setCancelable(false);
                    SearchActivity.this.pairingCodeDialog.show();
                    // Toggles the soft keyboard once the dialog is up.
                    inputMethodManager.toggleSoftInput(2, 0);
                }
            }
        }
    };
    /**
     * Backs the adapter; the shown code adds and removes entries only through runnables run on the
     * UI thread, and refreshDeviceViews reads its size.
     */
    public ArrayList<DeviceItem> devices = new ArrayList<>();
    public boolean connecting = false;
    /**
     * Set by onDiscoveryFailed for error code 0 and consumed by the next onResume on Wi-Fi, which
     * then rebuilds discovery.
     */
    public boolean retryNeeded = false;
    public boolean discoveryPaused = false;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Item taps on the device list: gives feedback, ignores positions outside devices, opens the
     * tutorial on the first tap of an isFireTvDevice device, and otherwise connects.
     */
    public class DeviceClickListener implements ItemClickSupport.OnItemClickListener {
        DeviceClickListener() {
        }

        @Override
        public void onItemClick(int position, View v) {
            // Feedback comes before the range check, so even an ignored tap vibrates or clicks.
            if (vibrationEnabled) {
                v.performHapticFeedback(1, 2);
            }
            if (soundEnabled) {
                clickPlayer.start();
            }
            if (position == -1 || position < 0 || position >= devices.size()) {
                return;
            }
            final ConnectableDevice device = devices.get(position).device;
            boolean isFrTv = false;
            try {
                isFrTv = isFireTvDevice(device);
            } catch (Exception exception) {
            }
            // The flag is stored before the tutorial opens, so the next tap on such a device
            // connects; a null preferences object counts as not seen.
            if (isFrTv) {
                LaunchCounter preferenceStore = LaunchCounter.getInstance(SearchActivity.this);
                SharedPreferences preferences = preferenceStore.preferences;
                if (!(preferences != null && preferences.getBoolean("fireTVTutorial", false))) {
                    LaunchCounter.getInstance(SearchActivity.this).putBoolean("fireTVTutorial", Boolean.TRUE);
                    Intent intent = new Intent(SearchActivity.this, FireTVTutorialActivity.class);
                    startActivity(intent);
                    return;
                }
            }
            // The outcome arrives through deviceListener's callbacks, such as onPairingRequired
            // and onDeviceReady.
            device.addListener(deviceListener);
            device.setPairingType(null);
            device.connect();
        }
    }

    /**
     * Removes one entry on the UI thread and updates the adapter and views; posted by
     * onDeviceRemoved.
     */
    public class RemoveDeviceRunnable implements Runnable {
        final DeviceItem entry;

        RemoveDeviceRunnable(DeviceItem item) {
            entry = item;
        }

        @Override // java.lang.Runnable
        public void run() {
            devices.remove(entry);
            adapter.notifyDataSetChanged();
            refreshDeviceViews();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Night mode is fixed to off before super.onCreate so the first inflation already uses the
        // light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        try {
            getWindow().addFlags(128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_search);
        getWindow().getDecorView().setSystemUiVisibility(8192);
        getSharedPreferences("MyAppPreferences", 0).getBoolean("isPremiumPurchased", false);
        // SplashActivity.adsEnabled is set to false here, as on every exit to MainActivity.
        SplashActivity.adsEnabled = false;
        clickPlayer = MediaPlayer.create(this, R.raw.btn_click);
        vibrationEnabled = getSharedPreferences("VibrationPreferences", 0).getBoolean("vibration", false);
        soundEnabled = getSharedPreferences("SoundPreferences", 0).getBoolean("sound", false);
        titleView = (TextView) findViewById(R.id.tv_title);
        skipView = (TextView) findViewById(R.id.skip);
        devicesRecycler = (RecyclerView) findViewById(R.id.recycler_devices);
        backButton = (ImageView) findViewById(R.id.back);
        progressAnimation = (LottieAnimationView) findViewById(R.id.progressBar);
        TextView tvAdLoading = (TextView) findViewById(R.id.tvAdLoading);
        devicesLabel = (TextView) findViewById(R.id.tv_devices);
        noWifiView = (LinearLayout) findViewById(R.id.no_wifi_view);
        String languageCode = getSharedPreferences("preferences", 0).getString("LanguageCode", "en");
        // For the right-to-left languages ur, ar and fa the back arrow is turned 180 degrees.
        if (languageCode.equals("ur") || languageCode.equals("ar") || languageCode.equals("fa")) {
            backButton.setRotation(180.0f);
        }
        // The no-Wi-Fi view opens the system Wi-Fi settings; onResume checks the network again on
        // return.
        noWifiView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (vibrationEnabled) {
                    v.performHapticFeedback(1, 2);
                }
                if (soundEnabled) {
                    clickPlayer.start();
                }
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(intent);
            }
        });
        // The back arrow and the skip label share one handler; the system back key does nothing
        // because onBackPressed is empty.
        final View.OnClickListener backHandler = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                handleBackPress(SearchActivity.this, view);
            }
        };
        backButton.setOnClickListener(backHandler);
        skipView.setOnClickListener(backHandler);
        // The adapter gets the devices instance itself, so runnables that change the list only
        // need notifyDataSetChanged.
        adapter = new DeviceAdapter(this, devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        devicesRecycler.setLayoutManager(layoutManager);
        devicesRecycler.setAdapter(adapter);
        ItemClickSupport.addTo(devicesRecycler).onItemClickListener = new DeviceClickListener();
        // init has to run before startDiscovery, which goes through getInstance.
        DiscoveryManager.init(getApplicationContext());
        startDiscovery();
    }

    /**
     * On an active Wi-Fi network the search views are shown and, if a discovery error was flagged,
     * discovery is rebuilt from scratch; otherwise the no-Wi-Fi view replaces them. Any exception
     * is ignored.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo info = conMgr.getActiveNetworkInfo();
            if (info != null && info.getType() == 1) {
                // The no-Wi-Fi view is hidden while the progress animation, title and device label
                // are shown.
                noWifiView.setVisibility(8);
                progressAnimation.setVisibility(0);
                titleView.setVisibility(0);
                devicesLabel.setVisibility(0);
                // stopDiscovery also destroys the manager, so init is needed again before
                // startDiscovery.
                if (retryNeeded) {
                    retryNeeded = false;
                    stopDiscovery();
                    DiscoveryManager.init(getApplicationContext());
                    startDiscovery();
                    return;
                }
                return;
            }
            // Without an active Wi-Fi network, including no network at all, only the no-Wi-Fi view
            // stays visible.
            noWifiView.setVisibility(0);
            progressAnimation.setVisibility(8);
            titleView.setVisibility(8);
            devicesLabel.setVisibility(8);
        } catch (Exception e) {
        }
    }

    /**
     * True only when the whole service-name string is "dlna" in any case; a longer string, such as
     * one naming a second service, does not match.
     */
    public final boolean isDlnaDevice(ConnectableDevice device) {
        if (device != null) {
            String services = device.getConnectedServiceNames();
            if (services != null) {
                return services.toLowerCase().equals("dlna");
            }
            return false;
        }
        return false;
    }

    /**
     * Matches on the manufacturer field rather than the service names, ignoring case.
     */
    public final boolean isSamsungDevice(ConnectableDevice device) {
        return device != null && device.getManufacturer() != null && device.getManufacturer().toLowerCase().contains("samsung");
    }

    /**
     * Case-insensitive substring test on the connected service names; a null device or null names
     * gives false. isAndroidTv2Device and isVizioDevice work the same way.
     */
    public final boolean isFireTvDevice(ConnectableDevice device) {
        if (device != null) {
            String services = device.getConnectedServiceNames();
            if (services != null) {
                return services.toLowerCase().contains("firetv");
            }
            return false;
        }
        return false;
    }

    public final boolean isAndroidTv2Device(ConnectableDevice device) {
        if (device != null) {
            String services = device.getConnectedServiceNames();
            if (services != null) {
                return services.toLowerCase().contains("androidtv2");
            }
            return false;
        }
        return false;
    }

    /**
     * Needs isDlnaDevice first, then the DLNA service's model description must contain
     * vidaa_support=1; a missing description or model description gives false.
     */
    public final boolean isVidaaDevice(ConnectableDevice device) {
        return device != null && isDlnaDevice(device) && device.getServiceByName("DLNA").getServiceDescription() != null && device.getServiceByName("DLNA").getServiceDescription().getModelDescription() != null && device.getServiceByName("DLNA").getServiceDescription().getModelDescription().contains("vidaa_support=1");
    }

    public final boolean isVizioDevice(ConnectableDevice device) {
        if (device != null) {
            String services = device.getConnectedServiceNames();
            if (services != null) {
                return services.toLowerCase().contains("vizio");
            }
            return false;
        }
        return false;
    }

    /**
     * Logs only devices matched by one of the family checks; any other device, including null,
     * returns before logging. The services label starts from the connected service names, is
     * replaced by a fixed label for isSamsungDevice and gets a comma-separated suffix for
     * isVidaaDevice. Any exception is swallowed.
     */
    public final void logDeviceSelection(ConnectableDevice connectableDevice) {
        try {
            if (!isSamsungDevice(connectableDevice)) {
                String androidTvNames = connectableDevice != null ? connectableDevice.getConnectedServiceNames() : null;
                boolean isAndroidTv = androidTvNames != null && androidTvNames.toLowerCase().contains("androidtv");
                if (!isAndroidTv && !isAndroidTv2Device(connectableDevice)) {
                    String webOsNames = connectableDevice != null ? connectableDevice.getConnectedServiceNames() : null;
                    boolean isWebOs = webOsNames != null && webOsNames.toLowerCase().contains("webos");
                    if (!isWebOs) {
                        String rokuNames = connectableDevice != null ? connectableDevice.getConnectedServiceNames() : null;
                        boolean isRoku = rokuNames != null && rokuNames.toLowerCase().contains("roku");
                        if (!isRoku && !isFireTvDevice(connectableDevice) && !isVizioDevice(connectableDevice)) {
                            String philipsNames = connectableDevice != null ? connectableDevice.getConnectedServiceNames() : null;
                            boolean isPhilips = philipsNames != null && philipsNames.toLowerCase().contains("philips");
                            if (!isPhilips) {
                                String panasonicNames = connectableDevice != null ? connectableDevice.getConnectedServiceNames() : null;
                                boolean isPanasonic = panasonicNames != null && panasonicNames.toLowerCase().contains("panasonic");
                                if (!isPanasonic) {
                                    String sonyNames = connectableDevice != null ? connectableDevice.getConnectedServiceNames() : null;
                                    boolean isSony = sonyNames != null && sonyNames.toLowerCase().contains("sony");
                                    if (!isSony && !isVidaaDevice(connectableDevice)) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The same label goes to FirebaseAnalytics and AppEventsLogger as tv_selected_hq, and
            // to AppEventsLogger again as the content id of a content-view event.
            Bundle bundle = new Bundle();
            String services = "no services";
            if (connectableDevice.getConnectedServiceNames() != null) {
                services = connectableDevice.getConnectedServiceNames();
            }
            if (isSamsungDevice(connectableDevice)) {
                services = "Samsung";
            }
            if (isVidaaDevice(connectableDevice)) {
                services = services + ", Vidaa";
            }
            bundle.putString("services", services);
            FirebaseAnalytics.getInstance(this).logEvent("tv_selected_hq", bundle);
            AppEventsLogger facebook = AppEventsLogger.newLogger(this);
            facebook.logEvent("tv_selected_hq", bundle);
            Bundle params = new Bundle();
            params.putString("fb_content_type", "product");
            params.putString("fb_content_id", services);
            facebook.logEvent("fb_mobile_content_view", params);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels and releases any earlier task before starting a new one, so at most one is kept;
     * this activity is both its context and its callback.
     */
    public final void startTask() {
        ConnectionTask task = pendingTask;
        if (task != null) {
            task.cancel(true);
            pendingTask.release();
            pendingTask = null;
        }
        ConnectionTask newTask = new ConnectionTask(this, this);
        pendingTask = newTask;
        newTask.execute(new Activity[0]);
    }

    public final void startDiscovery() {
        // The listener is added before start so callbacks from this run reach this activity.
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
    }

    /**
     * Stop, then destroy; after this, startDiscovery needs DiscoveryManager.init again, as
     * onResume and recreate provide.
     */
    public final void stopDiscovery() {
        try {
            DiscoveryManager.getInstance().stop();
            DiscoveryManager.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            // Already stopped and destroyed: getInstance throws until init runs again.
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Reads the language from the incoming context before super.attachBaseContext, since this
        // activity has no base context of its own yet.
        String language = newBase.getSharedPreferences("preferences", 0).getString("LanguageCode", "en");
        if (language != null) {
            // Supported languages keep their code, anything else falls back to English
            String code;
            switch (language) {
                case "af":
                case "ar":
                case "bg":
                case "bn":
                case "ca":
                case "cs":
                case "da":
                case "de":
                case "el":
                case "es":
                case "et":
                case "fa":
                case "fi":
                case "fr":
                case "hi":
                case "hr":
                case "hu":
                case "in":
                case "is":
                case "it":
                case "ja":
                case "ko":
                case "lt":
                case "lv":
                case "ms":
                case "nl":
                case "no":
                case "pl":
                case "pt":
                case "ro":
                case "ru":
                case "sl":
                case "sv":
                case "th":
                case "tr":
                case "uk":
                case "ur":
                case "vi":
                case "zh":
                case "fil":
                    code = language;
                    break;
                default:
                    code = "en";
                    break;
            }
            // LocaleHelper wraps the base context in the chosen language; for example "de" stays
            // "de", while "xx" becomes "en".
            super.attachBaseContext(LocaleHelper.setLocale(newBase, code));
        }
    }

    /**
     * The system back key is swallowed; only the back arrow and the skip label leave, through
     * handleBackPress.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
    }

    /**
     * Acts only while an isFireTvDevice connection is pending: clears the name, cancels task and
     * timer, and closes the progress dialog if it is showing.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (connectedDeviceName == null) {
            return;
        }
        connectedDeviceName = null;
        cancelConnection();
        Dialog dialog = connectingDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        connectingDialog.dismiss();
        connectingDialog = null;
    }

    /**
     * Unlike startTask it creates nothing new; connecting goes false and the timer is cancelled.
     */
    public final void cancelConnection() {
        ConnectionTask task = pendingTask;
        if (task != null) {
            task.cancel(true);
            pendingTask.release();
            pendingTask = null;
        }
        connecting = false;
        CountDownTimer countDownTimer = connectTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * With an empty list the title reads searching and the progress animation is visible.
     * Otherwise the (devices) marker in founddevices becomes the count, "3" for three entries, and
     * both the progress animation and the no-Wi-Fi view are hidden.
     */
    public final void refreshDeviceViews() {
        View deviceView;
        int visibility = 0;
        if (devices.size() == 0) {
            titleView.setText(getString(R.string.searching));
            deviceView = progressAnimation;
        } else {
            titleView.setText(getString(R.string.founddevices).replace("(devices)", devices.size() + ""));
            View deviceView2 = progressAnimation;
            deviceView2.setVisibility(8);
            deviceView = noWifiView;
            visibility = 8;
        }
        deviceView.setVisibility(visibility);
    }

    /**
     * Static and given the activity explicitly; after feedback it runs SearchSetupRunnable on a
     * new thread, then leaves through superOnBackPressed, since onBackPressed itself does nothing.
     */
    public static void handleBackPress(SearchActivity activity, View view) {
        if (activity.vibrationEnabled) {
            view.performHapticFeedback(1, 2);
        }
        if (activity.soundEnabled) {
            activity.clickPlayer.start();
        }
        new Thread(new SearchSetupRunnable(activity)).start();
        activity.superOnBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (clickPlayer != null) {
            clickPlayer.release();
        }
    }

    /**
     * Wraps the device in a DeviceItem named by its friendly name and posts DeviceFoundRunnable to
     * the main looper after 2000 ms, so the listing decision runs on the main thread.
     */
    @Override
    public final void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        final DeviceItem entry = new DeviceItem();
        entry.name = device.getFriendlyName();
        device.getModelName();
        device.getIpAddress();
        entry.device = device;
        new Handler(Looper.getMainLooper()).postDelayed(new DeviceFoundRunnable(this, entry, device), 2000L);
    }

    @Override
    public final void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
    }

    /**
     * Matches by friendly name and removes only the first entry with that name, on the UI thread;
     * a null device or null name does nothing.
     */
    @Override
    public final void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        if (device == null || device.getFriendlyName() == null) {
            return;
        }
        Iterator<DeviceItem> it = devices.iterator();
        while (it.hasNext()) {
            final DeviceItem item = it.next();
            // Returns after the first match, so a second entry with the same name stays listed.
            if (item.name.equals(device.getFriendlyName())) {
                runOnUiThread(new RemoveDeviceRunnable(item));
                return;
            }
        }
    }

    @Override
    public final void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        // Only error code 0 sets retryNeeded; other codes are ignored.
        if (error.getCode() == 0) {
            retryNeeded = true;
        }
    }

    /**
     * The Fire TV's ADB link is up: the connection steps end and the main screen opens.
     */
    @Override
    public final void onConnected() {
        // Clearing the name first means a later onStop skips its own cancel.
        connectedDeviceName = null;
        cancelConnection();
        if (connectingDialog != null && connectingDialog.isShowing()) {
            connectingDialog.dismiss();
        }
        // Nulled even when the dialog was not showing.
        connectingDialog = null;
        openMainScreen();
    }

    /**
     * The attempt failed; while connecting, the poll timer starts the next one.
     */
    @Override
    public final void onConnectionFailed() {
        // Drops the reference without cancel or release; the next startTask then finds nothing to
        // cancel.
        pendingTask = null;
    }

    /**
     * The exit of a connection that finishes after onDeviceReady (Fire TV, Vidaa): the same
     * sequence as the end of onDeviceReady.
     */
    public final void openMainScreen() {
        // The connection flag is stored before MainActivity starts; finish then removes this
        // screen, so going back from MainActivity does not return here.
        LaunchCounter.getInstance(this).putBoolean("connectedToDevice", Boolean.TRUE);
        startActivity(new Intent(this, MainActivity.class));
        ControlFragment.premiumOpened = true;
        SplashActivity.skipIntro = false;
        CastingFragment.premiumUnlocked = false;
        HomeActivity.FlagHolder.flag = false;
        RemoteFragment.premiumOpened = false;
        SplashActivity.adsEnabled = false;
        finish();
    }

    /**
     * Reaches AppCompatActivity's back handling, which the empty onBackPressed override otherwise
     * blocks.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
