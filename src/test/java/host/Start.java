/*
 * Interactive driver that keeps its own model of the phone's task and services alongside
 * Robolectric's. The shared state is a back stack of ActivityControllers, running
 * ServiceControllers keyed by class name, and the one pending request to another app (asker and
 * asked). open() pushes the app's own activities or records that request. command() acts on the
 * top screen or answers the request. settle() advances the main looper, then takes in started and
 * finished activities and started and stopped services and feeds capture surfaces. run() calls
 * settle() after every command and show() after it, so each report reflects the looper having run.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.ImageReader;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app under Robolectric, its host here. It builds the launcher activity
 * of the manifest (the app's own Application comes up first), then reads lines from standard
 * input (see {@link #HELP}). After each step it prints the current activity and its visible views,
 * the notifications posted and the toasts shown, and writes a PNG of the screen under
 * target/screens/. It does the phone's part: it answers pickers, permission requests and the
 * screen capture consent, runs the services that the app starts, renders the screen into a
 * running capture, delivers pushes and plays sounds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {OneFrameImageReader.class, Start.TaskActivity.class})
public class Start {

    // Printed after an unknown command; swipe coordinates are in the touched view's own pixels.
    static final String HELP = "tap <id|text>, type <id> <text>, back, scroll <id>, swipe <id> <x1> <y1> <x2> <y2>,"
            + " pick <file>, cancel, allow, deny, push <title>|<body>, token <value>, wait <seconds>, quit";

    // Runs this class through JUnit so that Robolectric's runner provides the Android environment;
    // failure traces go to standard error, and the exit code is 0 only for a successful run.
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone's task: finishAffinity() finishes every activity of the task, not only the caller. */
    @Implements(Activity.class)
    public static class TaskActivity extends ShadowActivity {
        /**
         * Static, so a finishAffinity from any activity raises it; settle() clears it and then
         * finishes every activity on the stack.
         */
        static boolean affinityFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            // The calling activity still finishes through the default shadow before the flag is
            // raised.
            super.finishAffinity();
            affinityFinished = true;
        }
    }

    // The head of the deque is the screen shown; push and peek work on the head, so iteration runs
    // from the top screen down.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    // Keyed by service class name, so a second start of a running service reuses its controller
    // and gets another onStartCommand instead of a new instance.
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    // Compared by identity, so each posted Notification object is printed exactly once, even when
    // equal to another.
    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
    // Numbers the PNG files; show() raises it before writing, so the first screen is step-01.png.
    private int step;
    // One increasing start id for every onStartCommand, across all services.
    private int startId;
    // How many toasts have been printed so far, used as an index into the shown-toasts list.
    private int toasts;
    /** The latest screen of another app (a picker, a permission, the capture consent) started for a result, and who waits for it. */
    private Activity asker;
    // The intent of the pending request, or null when no other app's screen waits for an answer.
    private Intent asked;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone is on the Wi-Fi network of the stand-in TVs.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The phone plays any sound or video it is given; each lasts 30 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Resolved like any other start; the request code -1 only matters if it resolves outside
        // the app, where it is then just printed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch, -1);
        settle(12);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines are skipped without settling or printing.
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
            // Two rounds per second of wait: "wait 5" settles 10 rounds, 5 s of looper time, while
            // any other command gets 3 rounds.
            settle(line.startsWith("wait ") ? 2 * Integer.parseInt(line.substring(5).trim()) : 3);
            // Once the last activity has finished there is nothing left to show, so the session
            // ends.
            if (stack.isEmpty()) {
                System.out.println("(the app has no activity left)");
                break;
            }
            show();
        }
        // Each service still held gets onDestroy before the test ends.
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
    }

    private void command(String line) {
        // Splits into at most three parts so the text given to type keeps its spaces; tap, pick,
        // push and token read the rest of the line themselves.
        String[] parts = line.split(" ", 3);
        Application app = RuntimeEnvironment.getApplication();
        switch (parts[0]) {
            case "tap": {
                // Everything after "tap " is one id name or exact visible text, so texts with
                // spaces can be tapped.
                String what = line.substring(4).trim();
                View view = find(what);
                if (view == null) {
                    System.out.println("! no visible view: " + what);
                    return;
                }
                // Climbs from the found view to the nearest ancestor with a click listener, so
                // tapping a label inside a clickable row clicks the row. Compound buttons are
                // clicked directly, since they toggle without a listener. At the root, the view
                // reached is clicked as it is.
                while (view != null && !view.hasOnClickListeners() && !(view instanceof CompoundButton)
                        && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "type": {
                View view = find(parts[1]);
                if (!(view instanceof EditText)) {
                    System.out.println("! no text field: " + parts[1]);
                    return;
                }
                ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                break;
            }
            case "back": {
                // A dialog showing over the current screen takes back first, before the activity.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            }
            case "scroll": {
                View view = find(parts[1]);
                if (view == null) {
                    System.out.println("! no visible view: " + parts[1]);
                } else if (view instanceof AbsListView) {
                    ((AbsListView) view).scrollListBy(view.getHeight());
                } else {
                    view.scrollBy(0, view.getHeight());
                }
                break;
            }
            case "swipe": {
                // Splits on every space, so exactly five arguments must follow "swipe".
                String[] args = line.split(" ");
                View view = find(args[1]);
                if (view == null || args.length != 6) {
                    System.out.println("! swipe <id> <x1> <y1> <x2> <y2>, in the view's pixels");
                    return;
                }
                float x1 = Float.parseFloat(args[2]), y1 = Float.parseFloat(args[3]);
                float x2 = Float.parseFloat(args[4]), y2 = Float.parseFloat(args[5]);
                // Every event shares one down time, so the view sees them as a single gesture.
                long down = SystemClock.uptimeMillis();
                touch(view, down, MotionEvent.ACTION_DOWN, x1, y1);
                // Ten moves at tenths of the distance: from (0,0) to (100,50) they land at (10,5),
                // (20,10) and so on up to (100,50), and the up event repeats the end point.
                for (int i = 1; i <= 10; i++) {
                    touch(view, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
                }
                touch(view, down, MotionEvent.ACTION_UP, x2, y2);
                break;
            }
            case "pick":
            case "cancel": {
                // Only a request recorded by open() can be answered; with none pending, nothing is
                // sent.
                if (asked == null) {
                    System.out.println("! no screen waits for a file");
                    return;
                }
                Intent result = null;
                if (parts[0].equals("pick")) {
                    // The rest of the line is the path, made absolute so that a relative path is
                    // resolved against the working directory.
                    File file = new File(line.substring(5).trim()).getAbsoluteFile();
                    if (!file.isFile()) {
                        System.out.println("! no such file: " + file);
                        return;
                    }
                    // The picked file comes back as a file: URI in the result's data.
                    result = new Intent().setData(Uri.fromFile(file));
                }
                // cancel leaves the result null, which gives RESULT_CANCELED with no data.
                answer(result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
                break;
            }
            case "allow":
            case "deny": {
                boolean allow = parts[0].equals("allow");
                // For a runtime permission request the answer mirrors the system's, with one
                // result per requested name. The shadow application grants or denies the names
                // first, so later permission checks agree with the answer.
                if (asked != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
                    String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    int[] results = new int[names.length];
                    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    if (allow) shadowOf(app).grantPermissions(names);
                    else shadowOf(app).denyPermissions(names);
                    answer(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                } else if (asked != null && asked.filterEquals(captureConsent())) {
                    Bundle projection = new Bundle();
                    projection.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new FakeProjection());
                    // Allowing returns the fake projection binder under EXTRA_MEDIA_PROJECTION;
                    // denying returns RESULT_CANCELED with no data.
                    answer(allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, allow ? new Intent().putExtras(projection) : null);
                } else {
                    System.out.println("! nothing asks for a permission or the screen capture");
                }
                break;
            }
            case "push": {
                // Title and body are split at the first '|'; a push without '|' gets an empty
                // body.
                String[] message = line.substring(5).split("\\|", 2);
                // Sent through startService, so the next runServices() delivers it to the app's
                // messaging service like any other start.
                app.startService(messaging("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", message[0].trim())
                        .putExtra("gcm.n.body", message.length > 1 ? message[1].trim() : ""));
                break;
            }
            case "token":
                // The new token travels as the "token" extra with the NEW_TOKEN action, to the
                // same service that takes MESSAGING_EVENT.
                app.startService(messaging("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", line.substring(6).trim()));
                break;
            case "wait":
                // wait does nothing here; run() settles for the asked time afterwards.
                break;
            default:
                System.out.println("! commands: " + HELP);
        }
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Each event takes the current uptime as its event time and is recycled after dispatch,
        // since MotionEvent.obtain draws from a pool.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** What Firebase hands the app's messaging service (the one that takes MESSAGING_EVENT). */
    private static Intent messaging(String action) {
        Application app = RuntimeEnvironment.getApplication();
        // The service is found by resolving MESSAGING_EVENT within the app's package; the returned
        // intent then names that class explicitly, with the wanted action.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(event, 0);
        return new Intent(action).setClassName(app.getPackageName(), info.serviceInfo.name);
    }

    // The system's own consent intent, used only for comparison through filterEquals.
    private static Intent captureConsent() {
        return RuntimeEnvironment.getApplication().getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
    }

    private void answer(int resultCode, Intent result) {
        // The request is cleared before the result is delivered, so the same request cannot be
        // answered twice, even if delivering throws.
        Intent request = asked;
        asked = null;
        // receiveResult needs the very intent that was started, which is why the request is kept
        // rather than rebuilt.
        shadowOf(asker).receiveResult(request, resultCode, result);
    }

    private Activity current() {
        // peek gives null on an empty stack, so callers use this only while an activity remains.
        return stack.peek().get();
    }

    private void open(Intent intent, int requestCode) {
        // Resolving through the package manager means only activities declared in the manifest
        // open; an intent that resolves to nothing or to another package counts as another app.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            // A negative request code means a plain start, which is only printed. Otherwise the
            // top screen is recorded as waiting, and the kind of request decides which answer
            // commands apply.
            if (requestCode < 0) {
                System.out.println("(intent for another app: " + intent + ")");
            } else {
                // Only one request is kept; a newer one replaces an unanswered older one.
                asker = current();
                asked = intent;
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    System.out.println("(permission asked: " + String.join(", ",
                            intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "; answer: allow | deny)");
                } else if (intent.filterEquals(captureConsent())) {
                    System.out.println("(the screen capture consent asks; answer: allow | deny)");
                } else {
                    System.out.println("(another app is asked for a result: " + intent + "; answer: pick <file> | cancel)");
                }
            }
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // The screen underneath is paused and stopped before the new one is set up.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            // setup() runs create, start, postCreate, resume and visible, so the pushed screen is
            // fully shown.
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for half a second a round, opening started activities and closing
     * finished ones, running started services and destroying stopped ones, and rendering the
     * screen into a running capture: 6 s at the start, 1.5 s after a step, as long as asked after
     * a wait.
     */
    private void settle(int rounds) {
        Application app = RuntimeEnvironment.getApplication();
        // Each round: services started since the last round run, the looper runs for 500 ms, then
        // new activity starts, finished activities and service changes are taken in, and the
        // screen is rendered into any capture.
        for (int round = 0; round < rounds; round++) {
            runServices(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ShadowActivity.IntentForResult next;
            // Plain startActivity calls arrive here too, with request code -1, since
            // Activity.startActivity goes through startActivityForResult. current() is read again
            // on each pass, so a screen opened here is checked for starts of its own in the same
            // round.
            while (!stack.isEmpty() && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                open(next.intent, next.requestCode);
            }
            if (TaskActivity.affinityFinished) {
                TaskActivity.affinityFinished = false;
                // Finishes every activity on the stack, the whole task, not only the one that
                // called finishAffinity.
                for (ActivityController<? extends Activity> controller : stack) controller.get().finish();
            }
            // Pops finished screens from the top. Each time, the screen beneath comes back through
            // restart, start and resume unless it is finishing too, in which case the loop pops it
            // as well.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty() && !current().isFinishing()) stack.peek().restart().start().resume();
            }
            // With no activity left there is no screen to capture, and run() ends the session.
            if (stack.isEmpty()) return;
            // Services run again, since activities opened or closed in this round may have started
            // or stopped some.
            runServices(app);
            capture();
        }
    }

    private void runServices(Application app) {
        Intent intent;
        // Each started intent is resolved to a service the app declares. A first start builds and
        // creates the controller, and a later one reuses it with the new intent. Every start gets
        // onStartCommand with the next start id.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                System.out.println("(service of another app: " + intent + ")");
                continue;
            }
            ServiceController<? extends Service> service = services.get(info.serviceInfo.name);
            try {
                if (service == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
                    service = Robolectric.buildService(type, intent).create();
                    services.put(info.serviceInfo.name, service);
                } else {
                    service.withIntent(intent);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.startCommand(0, ++startId);
        }
        // Stopped services are destroyed and forgotten, so a later start creates a new instance.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            ServiceController<? extends Service> service = info == null ? null : services.remove(info.serviceInfo.name);
            if (service != null) service.destroy();
        }
        // Services that stopped themselves are destroyed and removed the same way.
        services.values().removeIf(service -> {
            if (!shadowOf(service.get()).isStoppedBySelf()) return false;
            service.destroy();
            return true;
        });
    }

    /** The phone renders its screen into each capture surface (a virtual display's image reader). */
    private void capture() {
        List<ImageReader> readers;
        // Iterating a synchronized set needs its lock; the copy lets the readers be used after the
        // lock is released while other threads add to the set.
        synchronized (OneFrameImageReader.handedOut) {
            readers = new ArrayList<>(OneFrameImageReader.handedOut);
        }
        Bitmap screen = null;
        for (ImageReader reader : readers) {
            Surface surface = reader.getSurface();
            // Surfaces that are no longer valid are skipped.
            if (!surface.isValid()) continue;
            // The screen is rendered at most once per call, and only when some surface is valid.
            if (screen == null) screen = render();
            Canvas canvas = surface.lockHardwareCanvas();
            // The whole screen is scaled into each reader's size: a 1080 by 1920 screen into a 540
            // by 960 reader is halved on both axes.
            canvas.drawBitmap(screen, null, new Rect(0, 0, reader.getWidth(), reader.getHeight()), null);
            surface.unlockCanvasAndPost(canvas);
        }
    }

    /** The dialog showing over the current screen: one of a closed screen is gone with it. */
    private Dialog dialog() {
        // Only the latest dialog is considered, so an older one still showing beneath it is not
        // found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context context = dialog.getContext();
        // Unwraps context wrappers until reaching the activity the dialog was built on.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == current() ? dialog : null;
    }

    private View find(String what) {
        Dialog dialog = dialog();
        if (dialog != null) {
            // The dialog is searched first, and the screen behind it only when the dialog has no
            // match.
            View found = find(dialog.getWindow().getDecorView(), what);
            if (found != null) return found;
        }
        return find(current().getWindow().getDecorView(), what);
    }

    private View find(View view, String what) {
        // A view that is not visible hides its whole subtree, so nothing inside it can be tapped
        // or typed into.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matching is depth first in child order, by id name or by the exact full text, and the
        // first match wins.
        if (what.equals(idName(view))) return view;
        if (view instanceof TextView && what.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        // Generated view ids (View.generateViewId) have no package byte and no name.
        if (view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0) return null;
        try {
            // Ids that the resources cannot name give null instead of failing the search or the
            // printout.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The current screen, laid out on the phone's display, as a bitmap. */
    private Bitmap render() {
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        // The decor is measured exactly to the display metrics and laid out from the origin before
        // drawing, so the bitmap has the phone's full screen size.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void show() throws Exception {
        Activity activity = current();
        // The step is counted before the PNG is written, so screens are numbered from 1 in the
        // order shown.
        step++;
        Bitmap screen = render();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), 1);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), 2);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Every notification still posted is listed on each call; the identity set lets only those
        // not printed before through.
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!notified.add(notification)) continue;
            PendingIntent opens = notification.contentIntent;
            // The content PendingIntent's saved intent names the screen that tapping the
            // notification opens; only an explicit component is printed.
            Intent target = opens == null ? null : shadowOf(opens).getSavedIntent();
            System.out.println("  (notification: \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\""
                    + (target == null || target.getComponent() == null ? "" : ", opens " + target.getComponent().getShortClassName()) + ")");
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Starts from the count printed before, so only toasts shown since the last step are
        // printed.
        for (; toasts < shown.size(); toasts++) {
            // The toast's text is read by reflection from the shadow's field named text.
            System.out.println("  (toast: \"" + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text") + "\")");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Two-digit step numbers: step 3 writes step-03.png, while step 123 writes step-123.png.
        File png = new File(dir, String.format("step-%02d.png", step));
        // PNG is lossless, so the quality of 100 does not change the output.
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen: " + png.getPath() + ")");
    }

    private void print(View view, int depth) {
        // Views that are not visible are left out with their subtrees, as in find().
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        // Only views with an id name or some text get a row; the others are skipped, but their
        // children are still visited one indent deeper.
        if (id != null || text) {
            // Two spaces per depth: the screen's rows start at depth 1, and a dialog's at 2, under
            // its [dialog] line.
            StringBuilder row = new StringBuilder("  ".repeat(depth));
            row.append(id != null ? id : "-").append(' ').append(view.getClass().getSimpleName());
            if (text) row.append(" \"").append(((TextView) view).getText()).append('"');
            // Compound buttons show their checked state as [on] or [off].
            if (view instanceof CompoundButton) row.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
            System.out.println(row);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
