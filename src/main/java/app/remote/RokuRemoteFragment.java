/*
 * Turns on-screen buttons into key commands for the device that DeviceManager currently holds.
 * onCreateView inflates the layout, binds sixteen buttons and clears SplashActivity.adsEnabled.
 * The four arrows send a key-down on touch and a key-up on release, while the rest send one press
 * per click. Every send checks for a device and reads its IP, showing a toast when the IP is blank
 * and otherwise setting that IP on the DeviceSessionManager singleton and appending a command to
 * its list. With no device at all, a network-error broadcast goes out instead.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.tvremote.DeviceManager;
import app.tvremote.DeviceSessionManager;
import app.tvremote.RokuKeyCommand;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public class RokuRemoteFragment extends Fragment {
    /**
     * The button references are assigned only in onCreateView, so they are null until the first
     * view is created.
     */
    public ImageButton powerButton;
    public ImageButton backButton;
    public ImageButton homeButton;
    public ImageButton okButton;
    public ImageButton leftButton;
    public ImageButton upButton;
    public ImageButton rightButton;
    public ImageButton downButton;
    public ImageButton refreshButton;
    public ImageButton recordButton;
    public ImageButton starButton;
    public ImageButton rewindButton;
    public ImageButton playButton;
    public ImageButton forwardButton;
    public ImageButton volumeDownButton;
    public ImageButton volumeUpButton;

    /**
     * Queues a single key press (command kind 1) for the current device. A missing device and a
     * blank IP are reported differently: the first broadcasts a network error, the second only
     * shows a toast.
     */
    public final void sendKeyPress(String str) {
        if (DeviceManager.getInstance().device != null) {
            String ip = DeviceManager.getInstance().device.getIpAddress();
            if (DeviceManager.getInstance().device != null) {
                // A null or empty IP means there is no usable address; for example, "" has length
                // 0 and takes the toast branch.
                if (ip == null || ip.length() <= 0) {
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                } else {
                    DeviceSessionManager sessionManager = DeviceSessionManager.getInstance(getContext());
                    // The session's IP is set from the current device on every call rather than
                    // being cached in this fragment.
                    sessionManager.setIpAddress(ip);
                    if (str.equals("VolumeUp") || str.equals("VolumeDown")) {
                    } else {
                        str.equals("VolumeMute");
                    }
                    // Only appends to the commands list; nothing here waits for the key to reach
                    // the device or reports a send failure.
                    sessionManager.commands.add(RokuKeyCommand.create(1, str));
                }
            }
        } else sendNetworkError();
    }

    /**
     * Same checks as sendKeyPress but queues kind 2; the arrow touch listeners call it on
     * ACTION_DOWN and pair it with sendKeyUp.
     */
    public final void sendKeyDown(String str) {
        if (DeviceManager.getInstance().device != null) {
            String ip = DeviceManager.getInstance().device.getIpAddress();
            if (DeviceManager.getInstance().device != null) {
                if (ip == null || ip.length() <= 0) {
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                } else {
                    DeviceSessionManager sessionManager = DeviceSessionManager.getInstance(getContext());
                    sessionManager.setIpAddress(ip);
                    sessionManager.commands.add(RokuKeyCommand.create(2, str));
                }
            }
        } else sendNetworkError();
    }

    /**
     * Release half of the arrow pair, queuing kind 3 for the same key name that was passed to
     * sendKeyDown.
     */
    public final void sendKeyUp(String str) {
        if (DeviceManager.getInstance().device != null) {
            String ip = DeviceManager.getInstance().device.getIpAddress();
            if (DeviceManager.getInstance().device != null) {
                if (ip == null || ip.length() <= 0) {
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                } else {
                    DeviceSessionManager sessionManager = DeviceSessionManager.getInstance(getContext());
                    sessionManager.setIpAddress(ip);
                    sessionManager.commands.add(RokuKeyCommand.create(3, str));
                }
            }
        } else sendNetworkError();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_remote_roku, viewGroup, false);
        // Cleared every time this view is built; the settings ad handlers set it back to true just
        // before showing an interstitial.
        SplashActivity.adsEnabled = false;
        // Each id must exist in fragment_remote_roku, or the listener setup below throws
        // NullPointerException on the null button.
        powerButton = inflate.findViewById(R.id.btn_on_off);
        backButton = inflate.findViewById(R.id.btn_back);
        homeButton = inflate.findViewById(R.id.btn_home);
        okButton = inflate.findViewById(R.id.btn_ok);
        leftButton = inflate.findViewById(R.id.btn_left);
        upButton = inflate.findViewById(R.id.btn_up);
        rightButton = inflate.findViewById(R.id.btn_right);
        downButton = inflate.findViewById(R.id.btn_down);
        refreshButton = inflate.findViewById(R.id.btn_refresh);
        recordButton = inflate.findViewById(R.id.btn_record);
        starButton = inflate.findViewById(R.id.btn_star);
        rewindButton = inflate.findViewById(R.id.btn_backward);
        playButton = inflate.findViewById(R.id.btn_play);
        forwardButton = inflate.findViewById(R.id.btn_forward);
        volumeDownButton = inflate.findViewById(R.id.btn_voldown);
        volumeUpButton = inflate.findViewById(R.id.btn_volup);

        // Arrows use touch listeners instead of clicks, so press and release become separate
        // commands: holding Down queues kind 2 at touch and kind 3 at release.
        downButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared whole; moves, cancels and every other action send
                // nothing.
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    sendKeyDown("Down");
                } else if (action == MotionEvent.ACTION_UP) {
                    sendKeyUp("Down");
                }
                // Returning false leaves the event to the button's own handling; a clickable
                // ImageButton then claims the gesture, so the later ACTION_UP still reaches this
                // listener.
                return false;
            }
        });
        rightButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                int event = ev.getAction();
                if (event == MotionEvent.ACTION_DOWN) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    sendKeyDown("Right");
                } else if (event == MotionEvent.ACTION_UP) {
                    sendKeyUp("Right");
                }
                return false;
            }
        });
        leftButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                int event = ev.getAction();
                if (event == MotionEvent.ACTION_DOWN) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    sendKeyDown("Left");
                } else if (event == MotionEvent.ACTION_UP) {
                    sendKeyUp("Left");
                }
                return false;
            }
        });
        upButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                int event = ev.getAction();
                if (event == MotionEvent.ACTION_DOWN) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    sendKeyDown("Up");
                } else if (event == MotionEvent.ACTION_UP) {
                    sendKeyUp("Up");
                }
                return false;
            }
        });

        // Non-arrow buttons give haptic feedback, then send one press per click, with no separate
        // release.
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Select");
            }
        });

        powerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Power");
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Back");
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Home");
            }
        });

        // The refresh icon sends InstantReplay.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("InstantReplay");
            }
        });

        // The record button sends VolumeMute.
        recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("VolumeMute");
            }
        });

        // The star button sends Info.
        starButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Info");
            }
        });

        // Rewind and forward send Rev and Fwd as single presses, not as held keys.
        rewindButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Rev");
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Fwd");
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("Play");
            }
        });

        volumeUpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("VolumeUp");
            }
        });

        volumeDownButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                sendKeyPress("VolumeDown");
            }
        });
        return inflate;
    }

    /**
     * Broadcasts a network-error intent that setPackage limits to receivers in this app's own
     * package. getActivity() must be non-null, so the fragment has to be attached whenever a send
     * finds no device.
     */
    public final void sendNetworkError() {
        Intent intent = new Intent("ROKU_NETWORK_ERROR");
        intent.setPackage("com.pelbetro.castscreenmirroring");
        getActivity().sendBroadcast(intent);
    }
}
