package melneren.companyuser.mobileapp;

import static melneren.companyuser.mobileapp.ServiceTest.COUNTDOWN;
import static melneren.companyuser.mobileapp.ServiceTest.await;
import static melneren.companyuser.mobileapp.ServiceTest.fastForward;
import static melneren.companyuser.mobileapp.ServiceTest.notification;
import static melneren.companyuser.mobileapp.ServiceTest.secondsLeft;
import static melneren.companyuser.mobileapp.ServiceTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import melneren.companyuser.mobileapp.model.ModelSyncServer;
import stubserver.StubServer;

/** The service's rules: the socket's reconnect back-off and the auto-logout countdown. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {
    private StubServer server;

    @Before
    public void device() {
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    @After
    public void stopServices() {
        Device.reset();
    }

    /** The wait before a reconnect is 2^n s after n failed tries, at most 32 s, plus under 1 s of jitter (after ten
     *  tries the user is asked: ServiceTest); a successful login again starts the waits from 1 s. */
    @Test
    public void reconnectBackOff() {
        ModelSyncServer model = new ModelSyncServer("localhost", 9);
        for (int n = 0; n <= 12; n++) {
            long base = Math.min(1L << n, 32) * 1000, wait = model.getBackoffTime();
            assertTrue(n + ": " + wait, wait >= base && wait < base + 1000);
            model.reconnectSocket();
        }
        model.releaseModel();

        ServiceTest.login(server, "admin");
        server.sync.down = true;
        ServiceTest.drop(server);
        fastForward(12);                                               // tries at 1, 3 and 7 s fail
        server.sync.down = false;
        fastForward(8);                                                // the fourth, 8 s on, logs in
        ServiceTest.meanwhile(() -> server.sync.loggedIn() == 1);
        assertEquals(1, server.sync.loggedIn());
        ServiceTest.drop(server);
        fastForward(2);                                                // back to 1 s
        ServiceTest.meanwhile(() -> server.sync.loggedIn() == 1);
        assertEquals(1, server.sync.loggedIn());
    }

    /** The countdown shows only in the last 300 s, as minutes and seconds, one second less each second;
     *  hidden, it stays hidden until the next restart; a touch on the screen restarts it. */
    @Test
    public void countdown() throws Exception {
        server.store.find("CompanyUser", "login_id", "admin").addProperty("application_timeout", 302);
        Activity main = ServiceTest.login(server, "admin");
        touch(main);                                                   // 302 s from now
        assertNull(notification(COUNTDOWN));
        await(() -> secondsLeft() > 0);
        int left = secondsLeft();
        assertTrue(String.valueOf(left), left <= 300 && left >= 299);
        await(() -> secondsLeft() > 0 && secondsLeft() < left);
        assertTrue(secondsLeft() >= left - 2);

        ServiceTest.tap(ServiceTest.action("알림 숨기기"));
        settle(1200);
        assertNull(notification(COUNTDOWN));

        touch(main);
        settle(300);
        assertNull(notification(COUNTDOWN));                           // 302 s again: not yet shown
        await(() -> secondsLeft() > 0);
        assertTrue(secondsLeft() >= 299);                              // shown again, though hidden before
    }

    private static void touch(Activity a) {
        a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
    }
}
