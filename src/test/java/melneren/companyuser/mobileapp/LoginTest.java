package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import melneren.companyuser.mobileapp.ui.IntroActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.PasswordSetActivity;
import melneren.companyuser.mobileapp.ui.PhonenumInputActivity;
import stubserver.StubServer;

/** The way in: each job from the launcher, typed in, against the stand-ins. "A valid login reaches MainActivity" is StartTest's. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void device() {
        end();
        server = Device.prepare();
        server.reset();
    }

    /** The process ends (Device.reset). */
    private static void end() {
        Device.reset();
    }

    /** The SIM's line-1 number, as another user's phone (or one without a number) has it. */
    private static void phone(String number) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    private static Activity top() {
        return Device.stack.isEmpty() ? null : Device.stack.get(Device.stack.size() - 1).get();
    }

    private static boolean shown(String name) {
        return top() != null && Device.findOrNull(top(), name) != null;
    }

    /** Runs the app until done (at most about 30 s); returns the screen then on top. */
    private static Activity await(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) Device.settle(200);
        return top();
    }

    private static void logIn(String id, String password) {
        Device.launch();
        submit(id, password);
    }

    /** On the login form: closes the battery prompt, types id and password and taps login. */
    private static void submit(String id, String password) {
        Activity a = await(() -> top() instanceof IntroActivity && shown("btn_dlg_ok"));
        Device.tap(a, "btn_dlg_ok");
        Device.type(a, "edt_intro_id", id);
        Device.type(a, "edt_intro_pw", password);
        Device.tap(a, "btn_intro_login");
    }

    /** Agrees to the two seeded terms. */
    private static void agree() {
        for (int i = 0; i < 2; i++) Device.tap(await(() -> shown("동의")), "동의");
    }

    private static Activity main() {
        return await(() -> top() instanceof MainActivity);
    }

    private static String text(Activity a, String name) {
        return ((TextView) Device.find(a, name)).getText().toString();
    }

    /** Job 1 (the main screen itself: StartTest): the four start lists, the socket login 1001/1002 with the login key.
     *  (Keep-alive 7001 goes out 50 s on, by the coroutine clock, which a test can't run fast: its frame is ProtocolTest's.) */
    @Test
    public void loginOpensTheSocketAndLoadsTheStartLists() {
        logIn("admin", "1234");
        agree();
        assertTrue(main() instanceof MainActivity);
        for (String list : new String[]{"wca_CompanyUser_RegCompany_List3", "wca_CompanyOrderShare_RecvCompanyList2",
                "wca_CompanyOrderObtainShop_List", "wca_NoticeBoard_ReadList"})
            assertNotNull(list, server.lastRequest(list));
        await(() -> server.sync.loggedIn() == 1 && ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("user id: 100")));
        ByteBuffer login = frame(1001);
        byte[] key = new byte[login.getInt()];
        login.get(key);
        assertEquals(server.lastRequest("wca_CompanyUser_Terms_List").get("__lk"), new String(key, StandardCharsets.UTF_8));
        assertEquals(1, server.sync.loggedIn());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("user id: 100")));  // 1002 taken as success
    }

    private ByteBuffer frame(int cmd) {
        for (Map.Entry<Integer, byte[]> f : server.sync.received)
            if (f.getKey() == cmd) return ByteBuffer.wrap(f.getValue()).order(ByteOrder.LITTLE_ENDIAN);
        return null;
    }

    /** Job 2: a wrong password shows the stand-in's message on the login form; an empty id is refused before any login request. */
    @Test
    public void wrongPasswordAndEmptyIdAreRefused() {
        logIn("admin", "9999");
        Activity a = await(() -> shown("tvw_dlg_body"));
        assertTrue(a instanceof IntroActivity);
        assertEquals("비밀번호가 일치하지 않습니다.", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        server.lastRequests.clear();
        Device.type(a, "edt_intro_id", "");
        Device.tap(a, "btn_intro_login");
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(Device.describe(ShadowToast.getLatestToast().getView()).contains("아이디을(를) 입력하세요."));
        assertNotNull(server.lastRequest("wca_Application_InfoGet2"));
        assertNull(server.lastRequest("wca_CompanyUser_Login4"));
        assertTrue(top() instanceof IntroActivity);
    }

    /** Job 3: no number on the SIM: PhonenumInputActivity has it texted and confirmed, then the login goes on with it. */
    @Test
    public void phoneNumberIsConfirmedBySmsWhenTheDeviceHasNone() {
        phone("");
        logIn("admin", "1234");
        Activity a = await(() -> top() instanceof PhonenumInputActivity);
        Device.type(a, "edt_input_num", "01012345678");
        Device.tap(a, "btn_cert_req");
        Device.tap(await(() -> shown("btn_dlg_ok")), "btn_dlg_ok");    // "인증번호가 발송되었습니다."
        Device.type(a, "edt_input_cert", server.store.lastSmsCode("01012345678"));
        Device.tap(a, "btn_cert_check");
        submit("admin", "1234");
        agree();
        assertTrue(main() instanceof MainActivity);
        assertEquals("MDEwMTIzNDU2Nzg=", server.lastRequest("wca_CompanyUser_Login4").get("__lk"));
    }

    /** Job 4: login key 11: a wrong code is refused in the dialog, the texted one lets the login through. */
    @Test
    public void smsCertification() {
        phone("01022223333");
        logIn("smsuser", "1234");
        agree();
        Activity a = await(() -> shown("edt_sms_verify_number"));
        String code = server.store.lastSmsCode("01022223333");
        Device.type(a, "edt_sms_verify_number", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        Device.tap(a, "btn_ok");
        a = await(() -> shown("tv_warning_wrong_certification_number"));
        assertEquals("인증번호가 올바르지 않습니다.", text(a, "tv_warning_wrong_certification_number"));
        Device.type(a, "edt_sms_verify_number", code);
        Device.tap(a, "btn_ok");
        assertTrue(main() instanceof MainActivity);
    }

    /** Job 5: login key 51: PASS, then the carrier; the identity stand-in's app link goes out, its return brings the login through. */
    @Test
    public void identityVerificationThroughPass() {
        toPass();
        Uri link = Device.external.get(Device.external.size() - 1).getData();
        assertEquals("dispatchidverify", link.getQueryParameter("callbackScheme"));
        assertTrue(server.lastRequest("/personalverification/v1/pass/identityRequest").get("body").contains("\"telcoType\":\"SKT\""));
        Device.stack.get(Device.stack.size() - 1).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dispatchidverify://")));
        assertTrue(main() instanceof MainActivity);
        assertNotNull(server.lastRequest("/personalverification/v1/pass/identityStatus"));
    }

    /** iduser's PASS with SKT, up to the link out to the PASS app. */
    private static void toPass() {
        phone("01033334444");
        logIn("iduser", "1234");
        agree();
        Device.tap(await(() -> shown("PASS 인증")), "PASS 인증");
        Device.tap(await(() -> shown("SKT")), "SKT");
        await(() -> !Device.external.isEmpty() && "tauthlink".equals(Device.external.get(Device.external.size() - 1).getScheme()));
    }

    /** Job 5, back from PASS before it is done: "아직 진행중" with 재시도, which asks PASS again and lets the login through. */
    @Test
    public void passRetriedAfterAnEarlyReturn() {
        toPass();
        server.store.identityState = 0;
        Device.stack.get(Device.stack.size() - 1).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dispatchidverify://")));
        Activity a = await(() -> shown("본인인증이 아직 진행중입니다."));
        server.store.identityState = 1;
        Device.tap(a, "재시도");
        assertTrue(main() instanceof MainActivity);
    }

    /** Job 6: need_password_change: PasswordSetActivity sets the new password, then the main screen. */
    @Test
    public void forcedPasswordChange() {
        phone("01044445555");
        logIn("pwuser", "1234");
        agree();
        Activity a = await(() -> top() instanceof PasswordSetActivity);
        Device.type(a, "edt_new_password", "new2pass!");
        Device.type(a, "edt_retype_password", "new2pass!");
        Device.tap(a, "btn_save");
        a = await(() -> shown("tvw_dlg_body"));
        assertEquals("비밀번호가 변경되었습니다.", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        assertTrue(main() instanceof MainActivity);
        assertEquals("new2pass!", server.store.find("CompanyUser", "login_id", "pwuser").get("login_pw").getAsString());
    }

    /** Job 7: a newer version forces the update (no "next time", no login); its file reaches the installer through the FileProvider.
     *  With is_allow_low_version 1, "다음에" goes on to the login. */
    @Test
    public void newerVersionShowsTheUpdate() throws Exception {
        byte[] apk = "PK-update-137".getBytes(StandardCharsets.UTF_8);
        server.files.put("/down/companyuser.apk", apk);
        server.store.seed.getAsJsonObject("app_info").addProperty("app_version", 137);
        logIn("admin", "1234");
        Activity a = await(() -> shown("업데이트"));
        assertEquals("새 버전이 있습니다. 업데이트하시겠습니까?", text(a, "tvw_dlg_body"));
        assertTrue(shown("취소"));
        assertFalse(shown("다음에"));
        assertNull(server.lastRequest("wca_CompanyUser_Login4"));
        Device.tap(a, "확인");
        await(() -> Device.external.stream().anyMatch(i -> i.getType() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));   // the app ends itself 2 s after handing the file on
        Intent install = Device.external.stream().filter(i -> i.getType() != null).findFirst().get();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://herodv.melneren.companyuser.mobileapp.provider/files/companyuser.apk", install.getData().toString());
        assertArrayEquals(apk, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "companyuser.apk").toPath()));

        end();
        server.store.seed.getAsJsonObject("app_info").addProperty("is_allow_low_version", 1);
        logIn("admin", "1234");
        Device.tap(await(() -> shown("다음에")), "다음에");
        agree();
        assertTrue(main() instanceof MainActivity);
    }

    /** Job 8: "저장" ticked keeps id and password encrypted only; the next start fills them in. */
    @Test
    public void savedLoginFillsTheForm() {
        Device.tap(Device.launch(), "chk_intro_save");
        submit("admin", "1234");
        agree();
        assertTrue(main() instanceof MainActivity);
        Application app = RuntimeEnvironment.getApplication();
        List<Object> stored = new ArrayList<>(app.getSharedPreferences("melneren_secret_shared_prefs_file", 0).getAll().values());
        stored.addAll(app.getSharedPreferences("PrefData", 0).getAll().values());       // whole values: a keyset's hex may hold "1234"
        assertFalse(stored.toString(), stored.contains("admin") || stored.contains("1234"));

        end();
        Activity a = Device.launch();
        assertEquals("admin", text(a, "edt_intro_id"));
        assertEquals("1234", text(a, "edt_intro_pw"));
        assertTrue(((CheckBox) Device.find(a, "chk_intro_save")).isChecked());
    }

    /** Job 9: the brand-code launcher entry saves the code typed and opens IntroActivity, which sends it with the app-info request. */
    @Test
    public void brandCodeGoesWithTheAppInfoRequest() {
        Activity a = Device.launch("IntroLoadAppKeyActivity");
        Device.type(a, "edt_input_brand_code", "BR01");
        Device.tap(a, "btn_input_brand_code");
        submit("admin", "1234");
        await(() -> shown("동의"));
        assertEquals("BR01", server.lastRequest("wca_Application_InfoGet2").get("brand_code"));
    }
}
