/*
 * Runs LocaleHelper under Robolectric: setLocale returns a context whose resources follow the
 * given language, and getLanguage on the app context then reports the code exactly as passed.
 */
package locale;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.pelbetro.castscreenmirroring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void indonesianIsAppliedAndReportedUnderTheCodeGiven() {
        Context wrapped = LocaleHelper.setLocale(app, "in");
        assertEquals("Ikuti tur", wrapped.getString(R.string.take_a_tour));
        assertEquals("in", LocaleHelper.getLanguage(app));
    }

    @Test
    public void arabicReadsRightToLeft() {
        Context wrapped = LocaleHelper.setLocale(app, "ar");
        // Arabic switches the returned context's layout direction to right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, wrapped.getResources().getConfiguration().getLayoutDirection());
    }
}
