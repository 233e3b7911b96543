/*
 * Runs one of several deferred tasks on a stored target object, chosen by an integer action code
 * fixed at construction. Actions 0 to 3 each cast the target to a different type. Action 0 tears
 * down an ad loader's listener, 1 hides an ad view and posts a follow-up runnable, 2 closes a
 * coordinator's overlay, and 3 hands a task to an executor. Any other code treats the target as an
 * analytics holder, turns its cached referrer into a campaign event, then clears that cache. Each
 * action must be paired with a target of the matching type, or run() fails with a
 * ClassCastException.
 */
package ads;

import threading.Threads;

import ads.AnalyticsHolder;
import ads.ReferrerTracker;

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

import app.logging.AdLog;
import overlays.AdOverlay;
import tasks.TaskRunnable;

public final class ActionRunnable implements Runnable
{
    // Selects which task run() performs on the target.
    public final int action;
    /**
     * Its runtime type must match the action, because run() casts it without checking.
     */
    public final Object target;

    /**
     * Both values are stored as given, with no validation.
     */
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
                AdViewWrapper wrapper = (AdViewWrapper) target;
                try
                {
                    AdLoader adLoader = wrapper.adLoader;
                    // A null loader throws NullPointerException, which neither catch clause
                    // handles, so it propagates out of run().
                    Objects.requireNonNull(adLoader);
                    try
                    {
                        AdListener adListener = adLoader.listener;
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
                    // An IllegalStateException is reported with the wrapper's context under the
                    // tag shown instead of being thrown.
                    AdErrorReporter.get(wrapper.getContext()).report(e, "BaseAdView.destroy");
                }
                return;
            case 1:
                final AdView adView = ((AdContainer) target).adView;
                if (adView != null)
                {
                    AdViewHolder adViewHolder = (AdViewHolder) adView;
                    // 4 == View.INVISIBLE
                    adViewHolder.view.setVisibility(4);
                    // The follow-up AdRunnable with code 2 is posted rather than run directly, so
                    // it runs on a later turn of the handler, after the view is already hidden.
                    Threads.handler.post(new AdRunnable(adViewHolder, 2));
                }
                return;
            case 2:
                final AdCoordinator adCoordinator = (AdCoordinator) target;
                // prepareClose is called before the overlay is looked up, and it runs even when
                // there is no overlay.
                adCoordinator.owner.prepareClose();
                final AdOverlay overlay = adCoordinator.owner.getOverlay();
                if (overlay != null)
                {
                    // The content view is detached from its container before close(true) is
                    // called.
                    overlay.container.removeView(overlay.contentView);
                    overlay.close(true);
                    return;
                }
                break;
            case 3:
                AdExecutor adExecutor = (AdExecutor) target;
                Objects.requireNonNull(adExecutor);
                // The executor is wrapped in a TaskRunnable with code 4, which is then run on the
                // executor's own executor field.
                TaskRunnable task = new TaskRunnable(adExecutor, 4);
                adExecutor.executor.execute(task);
                return;
            default:
                // Reports the cached install referrer as a campaign event, then clears the cache.
                final ReferrerTracker referrerTracker = ((AnalyticsHolder) target).referrerTracker;
                // The worker-thread check comes before any cached value is read.
                referrerTracker.host.scheduler().checkOnWorkerThread();
                // When shouldReport is false, nothing is logged and both cached values are left as
                // they are.
                if (referrerTracker.shouldReport())
                {
                    if (referrerTracker.isCacheExpired())
                    {
                        // When the cache has expired, the stored referrer is dropped unread and a
                        // _cmpx event is logged with placeholder source and medium and a _cc of 1.
                        referrerTracker.host.preferences().cachedReferrer.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        referrerTracker.host.events().logEvent("auto", "_cmpx", bundle);
                    }
                    else
                    {
                        final String referrer = referrerTracker.host.preferences().cachedReferrer.get();
                        if (TextUtils.isEmpty(referrer))
                        {
                            // An empty or null referrer only produces a debug line, and the cache
                            // is still cleared below.
                            referrerTracker.host.logger().debug.log("Cache still valid but referrer not found");
                        }
                        else
                        {
                            // Time rounded down to whole hours, minus one hour.
                            long clickTime = ((referrerTracker.host.preferences().cachedReferrerTime.get() / 3600000L) - 1L) * 3600000L;
                            // For clickTime above, a cached time of 7,250,000 ms gives 7,250,000 /
                            // 3,600,000 = 2, minus 1 gives 1, times 3,600,000 gives 3,600,000. A
                            // cached time under one hour, such as 0, gives -3,600,000.
                            Uri uri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            Pair pair = new Pair(uri.getPath(), params);
                            // Each query parameter is copied as a string, and for a repeated key
                            // getQueryParameter returns its first value.
                            for (String key : uri.getQueryParameterNames())
                            {
                                params.putString(key, uri.getQueryParameter(key));
                            }
                            ((Bundle) pair.second).putLong("_cc", clickTime);
                            // _cc is written after the copy loop, so it replaces any query
                            // parameter of the same name.
                            String first;
                            // A referrer URI with no path sends "app" as the first argument of
                            // logEvent.
                            if (pair.first == null)
                            {
                                first = "app";
                            }
                            else
                            {
                                first = (String) pair.first;
                            }
                            referrerTracker.host.events().logEvent(first, "_cmp", (Bundle) pair.second);
                        }
                        // The referrer is cleared whether or not one was found, so a stored
                        // referrer is reported at most once.
                        referrerTracker.host.preferences().cachedReferrer.set(null);
                    }
                    // Both the expired and the unexpired branch end with the cached time reset to
                    // 0.
                    referrerTracker.host.preferences().cachedReferrerTime.set(0L);
                }
                break;
        }
    }
}
