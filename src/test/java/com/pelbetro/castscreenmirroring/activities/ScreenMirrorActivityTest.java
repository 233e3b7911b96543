/*
 * One Robolectric test walks ScreenMirrorActivity. Start shows an instruction dialog whose done
 * button closes it and opens MirroringActivity, and info shows a dialog. Disconnect opens the cast
 * settings screen, or toasts when nothing can handle that intent. Back returns to CastTvActivity
 * and finishes.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;

import com.pelbetro.castscreenmirroring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenMirrorActivityTest {

    @Test
    public void theInstructionsLeadToMirroring() {
        ScreenMirrorActivity mirror = Robolectric.buildActivity(ScreenMirrorActivity.class).setup().get();
        mirror.binding.startMirroring.performClick();
        // getLatestDialog returns the dialog most recently shown.
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertTrue(instructions.isShowing());
        instructions.findViewById(R.id.done).performClick();
        assertFalse(instructions.isShowing());
        assertEquals(MirroringActivity.class.getName(), shadowOf(mirror).getNextStartedActivity().getComponent().getClassName());

        mirror.binding.info.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        mirror.binding.disconnect.performClick();
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(mirror).getNextStartedActivity().getAction());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the second disconnect takes its toast path.
        shadowOf(mirror.getApplication()).checkActivities(true);
        mirror.binding.disconnect.performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        mirror.binding.back.performClick();
        assertEquals(CastTvActivity.class.getName(), shadowOf(mirror).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mirror.isFinishing());
    }
}
