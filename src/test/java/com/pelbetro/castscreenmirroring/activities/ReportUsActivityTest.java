/*
 * Robolectric tests of ReportUsActivity's form. Submit with an empty subject or message, where
 * spaces alone count as empty, shows a toast, starts nothing and stays open. With both filled, it
 * starts an ACTION_SEND intent carrying the subject, the text and any picked picture, then
 * finishes. The picture comes from an ACTION_GET_CONTENT request for images, whose result sets
 * attachmentUri.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelbetro.castscreenmirroring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportUsActivityTest {

    private static ReportUsActivity open() {
        return Robolectric.buildActivity(ReportUsActivity.class).setup().get();
    }

    @Test
    public void subjectAndMessageAreRequired() {
        ReportUsActivity activity = open();
        activity.binding.subjectInput.setText("  ");
        activity.binding.messageInput.setText("It stops");
        activity.binding.submit.performClick();
        assertEquals(activity.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sendsTheReportByMailWithThePickedPicture() {
        ReportUsActivity activity = open();
        // The attach view is found by id, not through the binding, and its click starts the picker
        // for a result.
        activity.findViewById(R.id.descAttach2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picture = Uri.parse("content://pictures/1");
        // receiveResult hands the result to the activity as the system would, with the picture Uri
        // as data, under the picker intent just recorded.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, activity.attachmentUri);

        activity.binding.subjectInput.setText("Remote");
        activity.binding.messageInput.setText("The volume key does nothing");
        activity.binding.submit.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Remote", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The volume key does nothing", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The attachment travels as EXTRA_STREAM, the same Uri the picker returned.
        assertEquals(picture, mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowCloses() {
        ReportUsActivity activity = open();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
