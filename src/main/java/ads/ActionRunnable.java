package ads;

import threading.Threads;


import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Objects;

import app.ads.AdContainer;
import app.ads.AdCoordinator;
import app.ads.AdErrorReporter;
import app.ads.AdExecutor;
import app.ads.AdView;
import app.ads.AdViewHolder;

import ads.AdListener;
import ads.AdLoader;
import ads.AdRunnable;

import logging.AdLog;
import overlays.AdOverlay;
import tasks.TaskRunnable;

/**
 * Runs one of several tasks chosen by action. The target's type must match that action, or its
 * cast throws ClassCastException.
 */
public final class ActionRunnable implements Runnable
{
    // Selects which task run() performs on the target.
    public final int action;
    public final Object target;

    public ActionRunnable(Object target, int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:
                // Action 0 expects an AdViewWrapper. Only an IllegalStateException goes to the
                // error reporter; a RemoteException from the listener is only logged.
                AdViewWrapper wrapper = (AdViewWrapper) target;
                try
                {
                    AdLoader adLoader = wrapper.adLoader;
                    Objects.requireNonNull(adLoader);
                    try
                    {
                        AdListener adListener = adLoader.listener;
                        // A loader without a listener has nothing to destroy, so this case does
                        // nothing further.
                        if (adListener != null)
                        {
                            adListener.destroy();
                        }
                    }
                    catch (final RemoteException e)
                    {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                catch (final IllegalStateException e)
                {
                    AdErrorReporter.get(wrapper.getContext()).report(e, "BaseAdView.destroy");
                }
                return;
            case 1:
                // Action 1 expects an AdContainer. A null adView makes this case do nothing.
                final AdView adView = ((AdContainer) target).adView;
                if (adView != null)
                {
                    AdViewHolder adViewHolder = (AdViewHolder) adView;
                    // 4 == View.INVISIBLE
                    adViewHolder.view.setVisibility(4);
                    // The view is hidden right away on this thread, while the AdRunnable with
                    // action 2 runs later through Threads.handler.
                    Threads.handler.post(new AdRunnable(adViewHolder, 2));
                }
                return;
            case 2:
                final AdCoordinator adCoordinator = (AdCoordinator) target;
                // prepareClose runs before the overlay lookup, and it runs even when there is no
                // overlay.
                adCoordinator.owner.prepareClose();
                final AdOverlay overlay = adCoordinator.owner.getOverlay();
                if (overlay != null)
                {
                    // The content view is detached from its container before the overlay is
                    // closed.
                    overlay.container.removeView(overlay.contentView);
                    overlay.close(true);
                    return;
                }
                break;
            case 3:
                AdExecutor adExecutor = (AdExecutor) target;
                // A null target passes the cast, so this check makes it fail here before any task
                // is queued.
                Objects.requireNonNull(adExecutor);
                TaskRunnable task = new TaskRunnable(adExecutor, 4);
                adExecutor.executor.execute(task);
                return;
        }
    }
}
