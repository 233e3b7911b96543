package app.ads;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.appitiza.android.drawingpad.drawpad.views.DrawingView;

/**
 * View binding for activity_white_board: the root (given twice, as the root and as the view with
 * the id white_board), the back arrow and the drawing pad.
 */
public final class ActivityWhiteBoardBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final DrawingView drawingView;
    public final ConstraintLayout whiteBoard;

    public ActivityWhiteBoardBinding(ConstraintLayout root, ImageView back, DrawingView drawingView, ConstraintLayout whiteBoard) {
        this.root = root;
        this.back = back;
        this.drawingView = drawingView;
        this.whiteBoard = whiteBoard;
    }
}
