/*
 * Handles the result of asking for review info for HomeActivity. On success, it launches the
 * in-app review flow with that info and runs ResetSplashTask when the flow completes. On failure,
 * it posts ResetSplashTask after 1500 ms instead, so the same follow-up runs on both paths.
 */
package app.listeners;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.ResetSplashTask;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final HomeActivity activity;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ReviewManager manager = this.manager;
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // When the request failed, no dialog is shown. A delayed action is posted instead.
        if (task.isSuccessful()) {
            ReviewInfo object = task.getResult();
            // A successful task is expected to carry a ReviewInfo, and a null result throws here
            // before the flow is launched.
            Intrinsics.checkNotNull(object);
            // The launch task completes whether or not a dialog was shown, so the follow-up is
            // tied to its completion and not to any rating.
            Task<Void> resultTask = manager.launchReviewFlow(activity, object);
            Intrinsics.checkNotNullExpressionValue(resultTask, "launchReviewFlow(...)");
            resultTask.addOnCompleteListener(new ResetSplashTask());
            return;
        }
        // The Handler binds to the calling thread's Looper and runs the task 1500 ms later.
        new Handler().postDelayed(new ResetSplashTask(), 1500L);
    }

    public ReviewFlowCompleteListener(ReviewManager manager, HomeActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
