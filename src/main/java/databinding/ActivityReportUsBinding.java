/*
 * Stores the given views as they are and does no lookup of its own. It holds the back arrow, the
 * two attachment texts, the two inputs and the submit card.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_report_us that ReportUsActivity keeps, in the order it passes them:
 * messageInput is descSug and subjectInput is subjectET.
 */
public final class ActivityReportUsBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final TextView descAttach;
    public final TextView descAttach2;
    public final EditText messageInput;
    public final EditText subjectInput;
    public final CardView submit;

    /**
     * descAttach and descAttach2 are both TextViews, and the message and subject inputs are both
     * EditTexts. Swapping either pair compiles but binds the wrong view, which for the inputs
     * would send the subject as the message.
     */
    public ActivityReportUsBinding(
            ConstraintLayout root,
            ImageView back,
            TextView descAttach,
            TextView descAttach2,
            EditText messageInput,
            EditText subjectInput,
            CardView submit) {
        this.root = root;
        this.back = back;
        this.descAttach = descAttach;
        this.descAttach2 = descAttach2;
        this.messageInput = messageInput;
        this.subjectInput = subjectInput;
        this.submit = submit;
    }
}
