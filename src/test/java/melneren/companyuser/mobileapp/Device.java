package melneren.companyuser.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScopeKt;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.manager.SocketConnection;
import melneren.companyuser.mobileapp.model.ModelSyncServer;
import stubserver.StandIns;
import stubserver.StubServer;

/**
 * The device's part, for the start and the tests: the back-end stand-ins reached through the JVM's
 * settings, the permissions a user grants, the SIM's phone number, and the package's signature and
 * APK file, which Robolectric leaves empty; and the system's activity manager, which Robolectric
 * leaves to the test: started activities of the app are created and resumed over the one that
 * started them, finished ones are destroyed and their results handed back. Other intents (calls,
 * the SMS app, the browser ...) are kept in {@link #external}.
 */
public final class Device {
    public static final String PHONE = "01012345678";

    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public static final List<Intent> external = new ArrayList<>();
    /** The app's running services (ServiceTest plays the service manager). */
    public static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    private Device() { }

    /** The process ends, whatever the last test left: its screens stop (and their timers), its services are destroyed and
     *  forgotten (their coroutines cancelled even where a destroy throws), its socket finds the app exiting and ends, and
     *  the app's core is released once (its static state lives on in the test JVM). */
    public static void reset() {
        AppCore core = AppCore.getInstance();
        if (core != null) core.setAppExit(true);         // as the app's own exit: a socket thread left behind acts on no core
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            quietly(() -> {
                Lifecycle lifecycle = ((LifecycleOwner) c.get()).getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) c.pause();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) c.stop();
            });
        }
        for (ServiceController<? extends Service> s : services)
            quietly(() -> {
                try {
                    s.destroy();
                } finally {
                    CoroutineScopeKt.cancel(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) s.get()), null);
                }
            });
        services.clear();
        stack.clear();
        external.clear();
        quietly(AppCore::releaseInstance);               // the services' destroy may have released it already
        try {
            Field mThis = AppCore.class.getDeclaredField("mThis");
            mThis.setAccessible(true);
            mThis.set(null, null);                       // a core that a throw left half released goes as the process does
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Thread t : Thread.getAllStackTraces().keySet())                 // the last socket thread ends, at most about 5 s
            if (Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().endsWith(".SocketConnection")))
                for (int i = 0; i < 100 && t.isAlive(); i++) sleep(50);
    }

    private static void quietly(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException | AssertionError e) {
            System.err.println("the last test's teardown: " + e);
        }
    }

    private static void sleep(long millis) {
        try { Thread.sleep(millis); } catch (InterruptedException e) { throw new IllegalStateException(e); }
    }

    /** A user logs in from the launcher: closes the battery prompt, types id and password, taps login and agrees to each term. Returns the screen then on top. */
    public static Activity login(String id, String password) {
        launch();
        tapIfShown(settle(500), "btn_dlg_ok");
        Activity intro = settle(200);
        type(intro, "edt_intro_id", id);
        type(intro, "edt_intro_pw", password);
        tap(intro, "btn_intro_login");
        for (int i = 0; i < 5 && tapIfShown(settle(1500), "동의"); i++) ;
        return settle(2500);
    }

    public static void type(Activity a, String name, String text) {
        ((TextView) find(a, name)).setText(text);
    }

    /** Taps a view as a finger does: the view, or the nearest clickable view or list row around it. */
    public static void tap(Activity a, String name) {
        tap(find(a, name));
    }

    public static void tap(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
            if (c.isClickable()) {
                c.performClick();
                return;
            }
        }
    }

    private static boolean tapIfShown(Activity a, String name) {
        View v = findOrNull(a, name);
        if (v != null) tap(v);
        return v != null;
    }

    /** The windows shown, bottom first: the activity, then each dialog showing over it. */
    public static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && !roots.contains(d.getWindow().getDecorView())) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /** A shown view by its id name, or else by its text, in the top window that has it. */
    public static View find(Activity a, String name) {
        View v = findOrNull(a, name);
        if (v == null) throw new IllegalArgumentException(name + " is not on " + a.getClass().getSimpleName());
        return v;
    }

    public static View findOrNull(Activity a, String name) {
        List<View> roots = windows(a);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), name);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() > 0x7f000000 && v.getResources().getResourceEntryName(v.getId()).equals(name)) return v;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }

    /** Launches the app's first launcher activity, as the home screen does. */
    public static Activity launch() {
        return launch(null);
    }

    /** Launches the launcher entry whose activity's simple name is {@code entry} (null: the first). */
    public static Activity launch(String entry) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = null;
        for (ResolveInfo r : app.getPackageManager().queryIntentActivities(intent, 0))
            if (info == null && (entry == null || r.activityInfo.name.endsWith("." + entry))) info = r;
        intent.setClassName(app.getPackageName(), info.activityInfo.name);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run for about {@code millis} (replies arrive on other threads), playing the activity manager, and on
     *  until what it asked for has come back (a loaded machine answers late), at most 15 s more; returns the activity on top. */
    public static Activity settle(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0, calm = 0; t <= millis || calm < 2 && t <= millis + 15000; t += 50, calm = waiting() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : calm + 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) start(next);
                else external.add(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing() && !a.isDestroyed()) continue;
                boolean top = i == stack.size() - 1;
                if (!a.isDestroyed()) stack.get(i).pause().stop().destroy();
                stack.remove(i);
                if (i > 0 && shadowOf(a).getResultIntent() != null || i > 0 && shadowOf(a).getResultCode() != 0)
                    deliverResult(stack.get(i - 1).get(), a);
                if (top && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
            }
            sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Whether the app waits on a request or a background task of its own: a thread of its HTTP client, AsyncTask or
     *  coroutine pools is running (idle ones wait for work), a thread of its own executors (the database's query and
     *  transaction executors among them) runs a task (idle ones wait in getTask), its database thread AppDbWorker handles
     *  a message (an idle one waits in MessageQueue.next), or a socket thread starts, connects or
     *  handles a frame (an idle one waits in receiveUntil); the answer then comes to the main thread. */
    static boolean waiting() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String frames = Arrays.toString(t.getValue());
            if (t.getKey().getState() == Thread.State.RUNNABLE && t.getKey().getName().matches("AsyncTask #.*|OkHttp http.*|DefaultDispatcher-worker.*")
                    || t.getKey().getName().matches("pool-\\d+-thread-\\d+") && t.getKey().isAlive() && !frames.contains("ThreadPoolExecutor.getTask(")
                    || t.getKey().getName().equals("AppDbWorker") && t.getKey().isAlive() && !frames.contains("MessageQueue.next(")
                    || frames.contains("SocketConnection.run(") && !frames.contains("SocketConnection.receiveUntil(")) return true;
        }
        Thread started = socketThread();
        return started != null && started.isAlive() && !Arrays.toString(started.getStackTrace()).contains("SocketConnection.run(");
    }

    /** The thread of the app's socket connection, or null. */
    static Thread socketThread() {
        AppCore core = AppCore.getInstance();
        if (core == null || core.getReleaseSyncServer() == null) return null;
        try {
            Field connection = ModelSyncServer.class.getDeclaredField("socketConnection"), thread = SocketConnection.class.getDeclaredField("thread");
            connection.setAccessible(true);
            thread.setAccessible(true);
            Object c = connection.get(core.getReleaseSyncServer());
            return c == null ? null : (Thread) thread.get(c);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deliverResult(Activity parent, Activity child) {
        Intent request = child.getIntent();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(parent).getNextStartedActivityForResult()) != null; )
            if (r.intent.filterEquals(request)) {
                shadowOf(parent).receiveResult(r.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                return;
            }
    }

    public static StubServer prepare() {
        StubServer server = StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1f0c2a9b7e4f30");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(StandIns.signingCertificate())};
        info.applicationInfo.sourceDir = new File(System.getProperty("buildDir", "target"), "android/resources.apk").getAbsolutePath();
        return server;
    }

    /** The shown views of a screen, one line each: id name and text. */
    public static String describe(View v) {
        StringBuilder out = new StringBuilder();
        describe(v, out);
        return out.toString();
    }

    private static void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            out.append(v.getResources().getResourceEntryName(v.getId()));
            if (v instanceof TextView) out.append(": ").append(((TextView) v).getText());
            out.append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("- ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
    }
}
