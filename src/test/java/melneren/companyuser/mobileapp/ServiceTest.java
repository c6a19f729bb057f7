package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.manager.SoundManager;
import melneren.companyuser.mobileapp.service.BackgroundService;
import melneren.companyuser.mobileapp.service.LocationService;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.message.ReceiveMessageActivity;
import melneren.companyuser.mobileapp.ui.message.ReceiveNotifyMessageActivity;
import stubserver.StubServer;

/** The background service, its notifications, sounds and speech, and the live pushes. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private StubServer server;
    static final List<ServiceController<? extends Service>> services = Device.services;

    @Before
    public void device() {
        if (System.getProperty("logcat") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    @After
    public void stopServices() {
        Device.reset();
    }

    /** The service starts in the foreground with its notification and a wake lock; tapping the notification returns to the main screen. */
    @Test
    public void serviceRunsInTheForeground() throws Exception {
        login(server, "admin");
        BackgroundService service = (BackgroundService) services.get(0).get();
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("실행 중입니다.", running.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        tap(running.contentIntent);
        assertTrue(settle(300) instanceof MainActivity);
        assertEquals(1, Device.stack.size());
    }

    /** A pushed new order plays the order sound; with TTS on, it and a state change are spoken. */
    @Test
    public void pushedOrdersSoundAndSpeak() throws Exception {
        option(login(server, "admin"), "chk_setting_tts");

        JsonObject order = server.store.find("Order", "order_id", 1001).deepCopy();
        order.addProperty("order_id", 1101);
        order.addProperty("upd_datetime_ticks", System.currentTimeMillis() / 1000);
        server.store.list("Order").add(order);
        server.pushOrderAdd(1101);
        await(() -> spoken().size() == 1);
        assertTrue(speaker().wasResourcePlayed(R.raw.sound_order1));
        server.store.changeOrderState(1101, 4, 1);
        await(() -> spoken().size() == 2);
        assertEquals(List.of("강남치킨에서 서울 강남구 역삼동 754번지로 가는 오더가 접수되었습니다.",
                "강남치킨에서 서울 강남구 역삼동 754번지로 가는 오더를 정기사 기사님이 배차 상태로 변경하였습니다."), spoken());
    }

    /** Job log 201 reloads the driver or shop list shown; 8001 reloads the company and sharing lists; a pushed notice
     *  and a system message each pop up. */
    @Test
    public void jobLogReloadsListsAndPopsUpNotices() {
        Activity main = login(server, "admin");
        Device.tap(main, "기사");
        fastForward(11);                                               // the driver list reloads at most every 10 s
        JsonObject driver = server.store.find("Driver", "driver_id", 1).deepCopy();
        driver.addProperty("driver_id", 4);
        driver.addProperty("driver_name", "신기사");
        server.store.list("Driver").add(driver);
        server.pushJobLog(201, 4, 2);
        assertEquals("총 3건 명", text(await(() -> "총 3건 명".equals(text(top(), "tvw_driver_list_count"))), "tvw_driver_list_count"));

        server.lastRequests.clear();
        server.pushDomainObjectChanged("CompanyOrderShare");
        await(() -> server.lastRequest("wca_CompanyOrderObtainShop_List") != null);
        assertNotNull(server.lastRequest("wca_CompanyUser_RegCompany_List3"));
        assertNotNull(server.lastRequest("wca_CompanyOrderShare_RecvCompanyList2"));
        assertNotNull(server.lastRequest("wca_CompanyOrderObtainShop_List"));

        server.pushJobLog(211, 1);
        await(() -> text(main, "tvw_dlg_body") != null);
        assertEquals("연휴 기간에도 정상 운영합니다.", text(main, "tvw_dlg_body"));
        Device.tap(main, "btn_dlg_ok");
        settle(100);
        server.pushJobLog(801, 1);
        await(() -> text(main, "tvw_dlg_body") != null);
        assertEquals("오늘 23시부터 30분간 서버 점검이 있습니다.", text(main, "tvw_dlg_body"));
    }

    /** A driver's message is fetched and shown as a notification that opens the message screen; with "이전 쪽지 보기"
     *  on, a shop's message opens the receive screen at once. */
    @Test
    public void messagesNotifyOrOpenTheReceiveScreen() throws Exception {
        Activity main = login(server, "admin");
        server.pushJobLog(301, 1);
        await(() -> notification("정기사") != null);
        Notification n = notification("정기사");
        assertEquals("픽업 5분 지연됩니다.", n.extras.getString(Notification.EXTRA_TEXT));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("android.resource://" + main.getPackageName() + "/" + R.raw.sound_msg,     // the message sound, as built
                String.valueOf(nm.getNotificationChannel(n.getChannelId()).getSound()));
        n.contentIntent.send();
        Activity a = await(() -> top() instanceof ReceiveNotifyMessageActivity);
        assertTrue(a instanceof ReceiveNotifyMessageActivity);
        assertEquals("픽업 5분 지연됩니다.", text(a, "tvw_body"));
        a.onBackPressed();
        await(() -> top() == main);

        option(main, "chk_setting_prev_message");
        server.pushJobLog(306, 1);
        a = await(() -> top() instanceof ReceiveMessageActivity && text(top(), "tvw_body") != null);
        assertTrue(a instanceof ReceiveMessageActivity);
        assertEquals("픽업 5분 지연됩니다.", text(a, "tvw_body"));
        await(() -> speaker().wasResourcePlayed(R.raw.sound_msg));     // onResume may draw the reply before its handler sounds
        assertTrue(speaker().wasResourcePlayed(R.raw.sound_msg));
    }

    /** Auto-logout: the countdown shows in its last minutes; "extend" restarts it, "hide" hides it; at zero the app ends with a message. */
    @Test
    public void autoLogout() throws Exception {
        server.store.find("CompanyUser", "login_id", "admin").addProperty("application_timeout", 7);
        login(server, "admin");
        await(() -> secondsLeft() > 0);
        int left = secondsLeft();
        await(() -> secondsLeft() >= 0 && secondsLeft() < left);
        int later = secondsLeft();
        tap(action("로그인 연장"));
        await(() -> secondsLeft() > later);
        tap(action("알림 숨기기"));
        await(() -> notification(COUNTDOWN) == null);
        settle(1500);
        assertNull(notification(COUNTDOWN));

        Activity a = await(() -> text(top(), "tvw_dlg_body") != null);
        assertEquals("안전한 서비스 이용을 위해 일정 시간 관리자APP 사용 내역이 없어 자동 종료되었습니다.", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        assertNull(settle(300));
        assertTrue(services.isEmpty());
    }

    /** A lost socket reconnects; when the server stays away, the dialog offers close or reconnect after the last of ten
     *  tries: 1+2+4+8+16+5*32 s of waits, then 32 s more, each plus under 1 s of jitter. */
    @Test
    public void lostSocketReconnects() {
        Activity main = login(server, "admin");
        assertEquals(1, server.sync.loggedIn());
        drop(server);
        fastForward(3);
        meanwhile(() -> server.sync.loggedIn() == 1);
        assertEquals(1, server.sync.loggedIn());

        server.sync.down = true;
        drop(server);
        fastForward(222);
        assertNull(Device.findOrNull(main, "재연결"));
        fastForward(14);
        assertEquals("서버에 연결할 수 없습니다.", text(main, "tvw_dlg_body"));
        assertNotNull(Device.findOrNull(main, "닫기"));
        server.sync.down = false;
        Device.tap(main, "재연결");
        await(() -> server.sync.loggedIn() == 1);
        assertEquals(1, server.sync.loggedIn());
    }

    /** The location service keeps the position the device reports. */
    @Test
    public void locationIsKept() {
        login(server, "admin");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.4979);
        fix.setLongitude(127.0276);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle(100);
        LocationService.GpsItem at = AppCore.getInstance().getLocationService().getGpsItem();
        assertEquals(37.4979, at.lat, 1e-9);
        assertEquals(127.0276, at.crypt_x, 1e-9);
    }

    // ---- the device's part that Device does not play yet: services, the speaker, notifications

    static final String COUNTDOWN = "자동 종료 알림";

    /** Logs in as Device.login does, waiting only as long as the app needs (media volume up), and closes the two notice
     *  pop-ups; the main screen with its service running and the socket logged in. */
    static Activity login(StubServer server, String id) {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Device.launch();
        Activity a = await(() -> Device.findOrNull(top(), "btn_dlg_ok") != null);
        Device.tap(a, "btn_dlg_ok");
        Device.type(a, "edt_intro_id", id);
        Device.type(a, "edt_intro_pw", "1234");
        Device.tap(a, "btn_intro_login");
        for (int i = 0; i < 2; i++) Device.tap(await(() -> Device.findOrNull(top(), "동의") != null), "동의");
        for (int i = 0; i < 2; i++) Device.tap(await(() -> top() instanceof MainActivity && Device.findOrNull(top(), "btn_dlg_ok") != null), "btn_dlg_ok");
        return await(() -> !services.isEmpty() && server.sync.loggedIn() == 1 && Device.findOrNull(top(), "btn_dlg_ok") == null);
    }

    /** Ticks a check box of the settings screen (menu, "환경설정") and goes back to the main screen. */
    static void option(Activity main, String check) {
        Device.tap(main, "메뉴");
        Device.tap(await(() -> Device.findOrNull(top(), "환경설정") != null), "환경설정");
        Activity setup = await(() -> Device.findOrNull(top(), check) != null);
        Device.tap(setup, check);
        setup.onBackPressed();
        await(() -> top() == main);
    }

    static Activity top() {
        return Device.stack.isEmpty() ? null : Device.stack.get(Device.stack.size() - 1).get();
    }

    /** Runs the app (settle) until done, at most about 20 s; returns the screen then on top. */
    static Activity await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 130 && !done.getAsBoolean(); i++) settle(100);
        return top();
    }

    private static TextToSpeech s_bound_tts;

    /** Device.settle, playing the system's service manager and speech engine too: a started service is created once and
     *  started, a stopped one destroyed, and the running ones are what the activity manager reports. */
    static Activity settle(long millis) {
        Activity top = Device.settle(millis);
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; changed = true) {
            ServiceController<? extends Service> c = running(i.getComponent());
            if (c == null) services.add(c = Robolectric.buildService(serviceClass(i), i).create());
            c.withIntent(i).startCommand(0, services.size());
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; changed = true) {
            ServiceController<? extends Service> c = running(i.getComponent());
            if (c != null) { services.remove(c); c.destroy(); }
        }
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (ServiceController<? extends Service> c : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, c.get().getClass());
            infos.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && tts != s_bound_tts) {                       // the speech engine binds and reports ready
            s_bound_tts = tts;
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return changed ? Device.settle(0) : top;
    }

    private static ServiceController<? extends Service> running(ComponentName name) {
        for (ServiceController<? extends Service> c : services) if (c.get().getClass().getName().equals(name.getClassName())) return c;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent i) {
        try {
            return (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper's clock forward by whole seconds, from one queued task to the next, letting socket threads
     *  answer before each (Device.waiting). */
    static Activity fastForward(int seconds) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + seconds * 1000L;
        boolean due = true;
        for (long now; (now = SystemClock.uptimeMillis()) < end; ) {
            for (int i = 0; due && i < 100 && (i == 0 || Device.waiting()); i++)            // at most about 4 s
                try { Thread.sleep(40); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            long next = looper.getNextScheduledTaskTime().toMillis();
            due = next > 0 && next <= end;
            looper.idleFor(Duration.ofMillis(Math.max(0, (due ? next : end) - now)));
        }
        return settle(100);
    }

    /** The network drops the socket; returns once the app's socket thread has seen it and ended. */
    static void drop(StubServer server) {
        Thread socket = Device.socketThread();
        server.sync.drop();
        meanwhile(() -> socket == null || !socket.isAlive());
    }

    /** Waits in real time until done, at most about 10 s, the main thread's clock standing still: the stand-in and the
     *  socket threads answer meanwhile. */
    static void meanwhile(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
    }

    /** The notification shown with this title, or null. */
    static Notification notification(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        return null;
    }

    /** A tap on a notification or its action: an activity to start is shown over the app's task, a broadcast is delivered. */
    static void tap(PendingIntent intent) throws PendingIntent.CanceledException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = Device.stack.size() + 1;
        task.topActivity = shadowOf(intent).getSavedIntent().getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        intent.send();
    }

    static PendingIntent action(String title) {
        for (Notification.Action a : notification(COUNTDOWN).actions) if (title.contentEquals(a.title)) return a.actionIntent;
        throw new IllegalArgumentException(title);
    }

    /** The seconds the countdown notification shows ("남은시간 : 2분 5초" is 125), or -1 while it is not shown. */
    static int secondsLeft() {
        Notification n = notification(COUNTDOWN);
        if (n == null) return -1;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("남은시간 : (\\d+)분 (\\d+)초").matcher(n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(m.matches());
        return Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
    }

    /** What the app's sound pool played. */
    static org.robolectric.shadows.ShadowSoundPool speaker() {
        try {
            Field manager = AppCore.class.getDeclaredField("m_sound_manager");
            manager.setAccessible(true);
            Field pool = SoundManager.class.getDeclaredField("m_soundpool");
            pool.setAccessible(true);
            return shadowOf((SoundPool) pool.get(manager.get(AppCore.getInstance())));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? Collections.emptyList() : shadowOf(tts).getSpokenTextList();
    }

    static String text(Activity a, String id) {
        View v = a == null ? null : Device.findOrNull(a, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
