/*
 * The button reads DeviceManager's screenMirroring flag to choose between stopping
 * StreamingService and asking for capture consent. Consent is passed on only when it is granted,
 * as the result code and data extras of the service intent. The label is refreshed by
 * MirroringButtonUpdater on every resume. After a start or stop the updater runs half a second
 * later rather than at once.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.services.StreamingService;

import app.listeners.MirroringButtonUpdater;
import app.tvremote.DeviceManager;
import locale.LocaleHelper;

/**
 * Starts and stops screen mirroring. Start asks for the screen capture consent and hands it to
 * StreamingService; Stop stops the service. The button's label follows the service's state.
 */
public final class MirroringActivity extends AppCompatActivity {
    /**
     * Found in onCreate; both the click handler and the consent callback post updaters on it, so
     * it must be set before either can run.
     */
    public TextView startStopButton;

    /**
     * Registered as a field initializer, so it exists before the activity is started, which the
     * Activity Result API requires of registerForActivityResult.
     */
    public final ActivityResultLauncher<Intent> consentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A refused or cancelled consent starts nothing and leaves the label as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent service = new Intent(this, StreamingService.class);
                    // Always RESULT_OK at this point, since the check above let only that through.
                    service.putExtra("RESULT_CODE", result.getResultCode());
                    service.putExtra("DATA", result.getData());
                    ContextCompat.startForegroundService(this, service);
                    // The label is checked again 500 ms after the start request instead of right
                    // away.
                    startStopButton.postDelayed(new MirroringButtonUpdater(this), 500L);
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirroring);
        startStopButton = findViewById(R.id.start_stop);
        startStopButton.setOnClickListener(view -> {
            // True while DeviceManager marks mirroring as running; a tap then means stop,
            // otherwise it means start.
            if (DeviceManager.getInstance().screenMirroring) {
                stopService(new Intent(this, StreamingService.class));
                startStopButton.postDelayed(new MirroringButtonUpdater(this), 500L);
            } else {
                // Like the pickers: the consent screen is another app's, so no app-open ad follows it.
                SplashActivity.adsEnabled = true;
                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                consentLauncher.launch(manager.createScreenCaptureIntent());
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs at once, so a label left from before a stop or start made elsewhere is corrected
        // whenever the screen comes back.
        new MirroringButtonUpdater(this).run();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The saved language code, "en" when none is stored, sets the locale before any resources
        // load.
        String languageCode = newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("LanguageCode", "en");
        super.attachBaseContext(LocaleHelper.setLocale(newBase, languageCode));
    }
}
