package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;

/**
 * Runs when the review-request task completes. It either ends the flow at once or starts the Play
 * Core wrapper activity that shows the review dialog.
 */
public final class ReviewFlowCompleteListener implements eb.d_2 {
    public final sc.e_2 manager;
    public final HomeActivity activity;

    @Override // eb.d_2
    public final void g(eb.i_2 task) {
        sc.e_2 manager = this.manager;
        HomeActivity activity = this.activity;
        int requestCode = HomeActivity.REQUEST_CODE;
        j6.f_2.j(manager, "$manager");
        j6.f_2.j(activity, "this$0");
        j6.f_2.j(task, "task");
        // When task.q() is false, no dialog is shown. A delayed action is posted instead.
        if (task.q()) {
            sc.a_2 object = (sc.a_2) task.m();
            j6.f_2.f(object);
            // No activity is started in this branch. A ready task is used in place of the launch
            // result.
            if (object.b()) {
                eb.i_2 resultTask = eb.l_2.e(null);
                j6.f_2.h(resultTask, "launchReviewFlow(...)");
                resultTask.c(com.connectsdk.service.webos.lgcast.common.connection.c_2.x);
                return;
            }
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", object.a());
            // Gives the wrapper activity the host window's current system UI visibility flags.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            eb.j_2 completionSource = new eb.j_2<>();
            Handler handler = manager.b;
            sc.d_2 resultReceiver = new sc.d_2(handler, completionSource);
            intent.putExtra("result_receiver", resultReceiver);
            activity.startActivity(intent);
            // This task comes from the same completionSource that was handed to the result
            // receiver above.
            eb.i_2 resultTask2 = completionSource.a;
            j6.f_2.h(resultTask2, "launchReviewFlow(...)");
            resultTask2.c(com.connectsdk.service.webos.lgcast.common.connection.c_2.x);
            return;
        }
        // The delay is 1500 ms. new Handler() binds to the calling thread's Looper, so this
        // callback must run on a thread that has one.
        new Handler().postDelayed(k8.a_2.x, 1500L);
    }

    public ReviewFlowCompleteListener(sc.e_2 manager, HomeActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
