/*
 * Robolectric tests of ActionRunnable, whose second argument picks what it does to its target: 0
 * destroys through the loader listener of an ad view wrapper, 1 hides and then removes an ad view,
 * 2 closes an overlay, 3 runs executor work, and 4 reports a cached referrer. Most tests first run
 * the action while the target's part is unset, which must not throw, then set that part and check
 * the effect.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdContainer;
import app.ads.AdCoordinator;
import app.ads.AdExecutor;
import app.ads.AdViewHolder;
import overlays.AdOverlay;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void destroyReachesTheListenerAndReportsAnIllegalState() {
        final List<String> calls = new ArrayList<>();
        AdViewWrapper wrapper = new AdViewWrapper(context);
        // The loader has no listener yet, so this run shows that destroy copes without one.
        wrapper.adLoader = new AdLoader();
        new ActionRunnable(wrapper, 0).run();
        wrapper.adLoader.listener = () -> calls.add("destroy");
        new ActionRunnable(wrapper, 0).run();
        assertEquals(List.of("destroy"), calls);
        // A listener that throws IllegalStateException must not break the run; the error is logged
        // under AdErrorReporter with the message BaseAdView.destroy.
        wrapper.adLoader.listener = () -> {
            throw new IllegalStateException("gone");
        };
        new ActionRunnable(wrapper, 0).run();
        assertEquals("BaseAdView.destroy", ShadowLog.getLogsForTag("AdErrorReporter").get(0).msg);
    }

    @Test
    public void hideThenRemoveTheAdView() {
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        AdContainer container = new AdContainer();
        // No adView is set yet, so this run must do nothing.
        new ActionRunnable(container, 1).run();
        container.adView = new AdViewHolder(view);
        new ActionRunnable(container, 1).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Right after run the view is only invisible; its removal is posted to the main looper, so
        // it is still attached.
        assertEquals(1, parent.getChildCount());
        // Draining the main looper runs the posted removal.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getParent());
    }

    @Test
    public void closeDetachesTheOverlayContentAfterPreparing() {
        AdCoordinator.Owner owner = new AdCoordinator.Owner();
        // Even with no overlay, the coordinator marks the owner as closing.
        new ActionRunnable(new AdCoordinator(owner), 2).run();
        assertTrue(owner.closing);
        FrameLayout frame = new FrameLayout(context);
        View content = new View(context);
        frame.addView(content);
        owner.overlay = new AdOverlay(frame, content);
        new ActionRunnable(new AdCoordinator(owner), 2).run();
        // The content is removed from the frame and the frame itself is hidden.
        assertEquals(0, frame.getChildCount());
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void executorRunsTheWorkOnItsExecutor() {
        final List<String> calls = new ArrayList<>();
        AdExecutor executor = new AdExecutor(task -> {
            // The executor records "queued" and then runs the task inline, so the order of calls
            // proves the work went through the executor.
            calls.add("queued");
            task.run();
        }, () -> calls.add("work"));
        new ActionRunnable(executor, 3).run();
        assertEquals(List.of("queued", "work"), calls);
    }

    @Test
    public void cachedReferrerIsReportedOnceAsACampaignAndAnExpiredOneAsNotSet() {
        SharedPreferences store = context.getSharedPreferences("referrer", Context.MODE_PRIVATE);
        // 86400000 ms is one day, the age limit given to the tracker: a time stamped now counts as
        // fresh, and a time of 1 ms after the epoch counts as far older.
        ReferrerTracker tracker = new ReferrerTracker(new ReferrerTracker.Host(Looper.getMainLooper(), store), 86400000L);
        tracker.host.preferences().cachedReferrer.set("https://shop.test/promo?utm_source=mail");
        tracker.host.preferences().cachedReferrerTime.set(System.currentTimeMillis());
        new ActionRunnable(new AnalyticsHolder(tracker), 4).run();
        String campaign = ShadowLog.getLogsForTag("ReferrerTracker").get(0).msg;
        // A fresh referrer is logged as its path /promo with the _cmp marker and its query.
        assertTrue(campaign, campaign.startsWith("/promo _cmp ") && campaign.contains("utm_source=mail"));
        // After one report the tracker no longer wants to report, and the cached referrer is
        // cleared.
        assertFalse(tracker.shouldReport());
        assertNull(tracker.host.preferences().cachedReferrer.get());
        // A cache time of 1 makes the entry older than one day.
        tracker.host.preferences().cachedReferrerTime.set(1L);
        new ActionRunnable(new AnalyticsHolder(tracker), 4).run();
        String expired = ShadowLog.getLogsForTag("ReferrerTracker").get(1).msg;
        // The expired case is logged as auto _cmpx, with the source shown as (not set).
        assertTrue(expired, expired.startsWith("auto _cmpx ") && expired.contains("source=(not set)"));
    }
}
