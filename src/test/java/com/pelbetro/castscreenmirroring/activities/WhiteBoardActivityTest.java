/*
 * Drives WhiteBoardActivity's DrawingView with a horizontal touch stroke under native graphics.
 * While the finger is down the pad's background color changes, and on release it goes back to
 * white. Rendering the pad must show black along the stroke's path. The back button must start
 * CastTvActivity and finish the board.
 */
package com.pelbetro.castscreenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

import com.pelbetro.castscreenmirroring.R;

import net.appitiza.android.drawingpad.drawpad.views.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteBoardActivityTest {

    /**
     * Reads the pad's background as a GradientDrawable's solid color; any other drawable type
     * fails here with a ClassCastException.
     */
    private static int background(DrawingView pad) {
        return ((GradientDrawable) pad.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void aStrokeIsDrawnOnThePad() {
        WhiteBoardActivity board = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        DrawingView pad = board.findViewById(R.id.drawing_view);
        // Raw 200 values are read by MeasureSpec as UNSPECIFIED mode with size 200, and the layout
        // call then fixes the bounds to the same 200 by 200 the bitmap below uses.
        pad.measure(200, 200);
        pad.layout(0, 0, 200, 200);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 50, 0));
        // While a stroke is drawn the pad shows the resource that the code names by its number.
        assertEquals(0xFFFFF8E1, background(pad));
        assertEquals(R.drawable.selecttttt, 2131231155);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 180, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 180, 50, 0));
        assertEquals(Color.WHITE, background(pad));

        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(drawn));
        // The stroke ran from (20,50) to (180,50), so its midpoint (100,50) must be painted black.
        assertEquals(Color.BLACK, drawn.getPixel(100, 50));

        board.findViewById(R.id.back).performClick();
        // Back both starts CastTvActivity and finishes the board, so the board is not left under
        // the new screen.
        assertEquals(CastTvActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        assertTrue(board.isFinishing());
    }
}
