package app.tvremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.discovery.DiscoveryManager;
import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.MainActivity;
import com.pelbetro.castscreenmirroring.activities.SearchActivity;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.KeyEventSender;
import app.ir.IrRemoteSender;
import app.special.SpecialRemoteSender;
import standin.TvLog;

/** Helpers of the TV remote tests: stand-in TVs at a loopback address of their own, the search, waits. */
public abstract class TvTestSupport {
    /** Each test's TVs get a loopback address of their own, so their peers never meet another test's. */
    private static final String SUBNET = "127." + (1 + new Random().nextInt(250)) + "." + (1 + new Random().nextInt(250)) + ".";
    private static final AtomicInteger NEXT = new AtomicInteger(2);
    protected final String ip = SUBNET + NEXT.getAndIncrement();

    @Before
    public void resetTvState() {
        DeviceManager.instance = null;
        LaunchCounter.instance = null;
        AdbCommandSender.instance = null;
        DeviceSessionManager.instance = null;
        KeyEventSender.instance = null;
        TvRemote.instance = null;
        LegacyRemote.instance = null;
        IrRemoteSender.instance = null;
        SpecialRemoteSender.instance = null;
        DiscoveryManager.destroy();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void forgetTvs() {
        System.clearProperty("tv.standins");
        resetTvState();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper and lets the network threads work until the condition holds (10 s at most). */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle(100);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    protected boolean received(String tv, String what) throws InterruptedException {
        return waitFor(() -> TvLog.lines().contains("[" + tv + "] " + what));
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle(100);
    }

    /** Opens the search with the given stand-in TVs and waits until all are listed. */
    protected SearchActivity search(String tvs, int count) throws InterruptedException {
        System.setProperty("tv.standins", tvs);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> search.devices.size() >= count);
        return search;
    }

    /** Taps the search row of the TV at this position, as the user does. */
    protected static void tapTv(SearchActivity search, int position) {
        tapRow(search.findViewById(R.id.recycler_devices), position);
    }

    /** Lays the list out and taps the row at this position. */
    protected static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    /** The activity the given one started last, built as the system would, or null. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the search leaves for the main screen, and opens it. */
    protected static MainActivity main(SearchActivity search) throws InterruptedException {
        waitFor(search::isFinishing);
        Activity next = next(search);
        return next instanceof MainActivity ? (MainActivity) next : null;
    }
}
