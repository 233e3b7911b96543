/*
 * Forwards lifecycle events from a LifecycleOwner to an AppOpenManager, calling its onResume when
 * the owner resumes; other events are ignored.
 */
package app.appopen;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass returns at once, so the resume handler runs only on the specific-event pass
    // and is not invoked twice for the same event.
    if(onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (hasLogger) {
        // Skip the call when onResume was already recorded by the logger. Without a logger the
        // call always runs.
        if (!logger.approveCall("onResume", 1)) {
          return;
        }
      }
      // Runs on the dispatching thread.
      appOpenManager.onResume();
      return;
    }
  }
}
