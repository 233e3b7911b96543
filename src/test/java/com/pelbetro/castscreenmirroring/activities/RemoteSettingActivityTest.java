/*
 * Robolectric tests of RemoteSettingActivity's vibration and sound switches and its click player.
 * Each switch writes its state straight to its own preference file when toggled. So a new
 * RemoteSettingActivity, and SettingActivity, read the values without a Back press. Destroying the
 * activity releases its player.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingActivityTest {

    /**
     * Reads a boolean from the named preference file of the application. It is false when the key
     * is absent.
     */
    private static boolean stored(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    @Test
    public void switchesAreStoredAndReadBackBySettings() {
        RemoteSettingActivity remote = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        // setChecked fires each switch's listener: vibration is written to VibrationPreferences
        // and sound to SoundPreferences.
        remote.binding.vibrateSwitch.setChecked(true);
        remote.binding.voiceSwitch.setChecked(true);
        assertTrue(stored("VibrationPreferences", "vibration"));
        assertTrue(stored("SoundPreferences", "sound"));

        RemoteSettingActivity again = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        assertTrue(again.binding.vibrateSwitch.isChecked());
        assertTrue(again.binding.voiceSwitch.isChecked());

        // Settings sees them without RemoteSettingActivity having been left through Back.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.hapticEnabled);
        assertTrue(settings.soundEnabled);

        // Turning sound off writes false at once.
        again.binding.voiceSwitch.setChecked(false);
        assertFalse(stored("SoundPreferences", "sound"));
    }

    @Test
    public void leavingTheScreenReleasesItsClickPlayer() {
        // ShadowMediaPlayer must have media info for a source before it can be prepared. This
        // provider gives every source a duration of 100 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<RemoteSettingActivity> controller = Robolectric.buildActivity(RemoteSettingActivity.class).setup();
        MediaPlayer player = controller.get().clickPlayer;
        // Runs the lifecycle in order through destroy, which must release the player and leave it
        // in the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void backWithSoundOnLeavesWhenTheClickSoundCouldNotLoad() {
        RemoteSettingActivity remote = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        remote.binding.voiceSwitch.setChecked(true);
        // With clickPlayer null no click can play, yet Back must still finish, and soundOn keeps
        // the switch's on state.
        remote.clickPlayer = null;
        remote.binding.backButton.performClick();
        assertTrue(remote.isFinishing());
        assertTrue(RemoteSettingActivity.soundOn);
    }
}
