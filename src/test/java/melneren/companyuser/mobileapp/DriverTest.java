package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.map.NaverMapViewActivity;
import stubserver.StubServer;

/** The drivers tab and the driver screens, driven as a user does against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")                   // tall enough to show every row of the lists
public class DriverTest {
    private StubServer server;

    @Before
    public void device() {
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    /** The app that ends stops its screens and its socket first, so their last callbacks don't reach the next test's app. */
    @After
    public void quit() {
        if (!Device.stack.isEmpty()) Device.stack.get(Device.stack.size() - 1).pause();
        for (int i = Device.stack.size() - 1; i >= 0; i--) Device.stack.get(i).stop();
        AppCore core = AppCore.getInstance();
        if (core != null && core.getAppDoc() != null && core.getAppDoc().mLoginInfoHttp != null) core.getSyncServer().releaseModel();
        Device.settle(300);
    }

    static Activity top() {
        return Device.stack.isEmpty() ? null : Device.stack.get(Device.stack.size() - 1).get();
    }

    /** Runs the app until done (at most about 15 s); returns the screen then on top. */
    static Activity await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Device.settle(100);
        return top();
    }

    static Activity await(String shown) {
        return await(() -> Device.findOrNull(top(), shown) != null);
    }

    /** Logs in as a user does (battery prompt, id and password, two terms, two notices) and opens a tab of the main screen;
     *  from then on replies take a network's time, so a screen is up before its reply. */
    static Activity tab(String id, String tab) {
        Device.launch();
        Activity a = await("btn_dlg_ok");
        Device.tap(a, "btn_dlg_ok");
        Device.type(a, "edt_intro_id", id);
        Device.type(a, "edt_intro_pw", "1234");
        Device.tap(a, "btn_intro_login");
        for (int i = 0; i < 2; i++) Device.tap(await("동의"), "동의");
        for (int i = 0; i < 2; i++) Device.tap(await(() -> top() instanceof MainActivity && Device.findOrNull(top(), "btn_dlg_ok") != null), "btn_dlg_ok");
        Device.tap(top(), tab);
        stubserver.StandIns.start().latency = 100;
        return Device.settle(1500);
    }

    /** Logged in as admin, on the drivers tab. */
    static Activity driverTab() {
        return tab("admin", "기사");
    }

    static Activity tap(Activity a, String name, long ms) {
        Device.tap(a, name);
        return Device.settle(ms);
    }

    /** Opens a driver's menu by tapping its row and picks an entry. */
    static Activity menu(Activity main, String driver, String item) {
        return tap(tap(main, driver, 300), item, 1500);
    }

    static String text(Activity a, String id) {
        return ((TextView) Device.find(a, id)).getText().toString();
    }

    /** The text of view {@code id} in the list row that shows {@code rowText}. */
    static String inRow(Activity a, String rowText, String id) {
        return ((TextView) row(a, rowText).findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
    }

    static View row(Activity a, String rowText) {
        View v = Device.find(a, rowText);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : Device.describe(t.getView());
    }

    JsonObject driver(int id) {
        return server.store.find("Driver", "driver_id", id);
    }

    /** Job 1: drivers with state, points and order counts; reload after the 10 s pause; search. */
    @Test
    public void driverListReloadAndSearch() {
        Activity main = driverTab();
        assertEquals("재직", inRow(main, "정기사 (1)", "tvw_driver_state"));
        assertEquals("활동", inRow(main, "정기사 (1)", "tvw_driver_info"));
        assertEquals("완:1,진:1", inRow(main, "정기사 (1)", "tvw_driver_order_count"));
        assertEquals("[ 10,000원 ]", inRow(main, "정기사 (1)", "tvw_driver_point_amount"));
        assertNull(Device.findOrNull(main, "오휴식 (3)"));                      // on a break and offline
        assertEquals("배차 미확인: 0명 배차: 1명 픽업: 1명 대기: 0명", text(main, "tvw_order_report"));

        driver(2).addProperty("driver_point_amount", 7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        main = tap(main, "btn_driver_reload", 1500);
        assertEquals("[ 7,000원 ]", inRow(main, "한배달 (2)", "tvw_driver_point_amount"));

        main = tap(main, "btn_driver_search", 300);
        Device.type(main, "edt_input_address", "한배");
        main = tap(main, "btn_address_search", 1000);
        assertNull(Device.findOrNull(main, "정기사 (1)"));
        assertEquals("01066667777", inRow(main, "한배달 (2)", "tvw_driver_tel"));
    }

    /** Job 2: a save with the name empty is refused; a foreign driver, checked by real name, is registered. */
    @Test
    public void registerDriver() {
        Activity a = tap(driverTab(), "btn_driver_register", 1500);
        a = tap(a, "btn_driver_request", 300);
        assertTrue(toast().contains("기사 이름을 입력하세요."));
        assertNull(server.lastRequest("wca_Driver_ObjSave6"));

        Device.type(a, "edt_driver_name", "김신입");
        Device.type(a, "edt_driver_name_2", "김신입");
        Device.type(a, "edt_driver_social", "9901011000001");
        Device.type(a, "edt_device_num", "01088889999");
        Device.type(a, "edt_driver_tel", "01088889999");
        a = tap(tap(a, "tvw_nation_code", 300), "베트남", 300);
        a = tap(tap(a, "tvw_stay_type_cd", 300), "비전문취업(E-9)", 300);
        a = tap(a, "btn_check_realname", 1000);
        assertEquals("인증성공", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 300);
        a = tap(tap(a, "tvw_work_type_flag", 300), "고용보험신고대상자", 300);
        a = tap(tap(a, "tvw_insurance_type", 300), "적용대상", 300);
        a = tap(tap(a, "btn_driver_request", 1500), "btn_dlg_ok", 1500);

        JsonObject saved = server.store.find("Driver", "driver_name", "김신입");
        assertEquals("704", saved.get("nation_code").getAsString());
        assertEquals("E9", saved.get("stay_qualify_code").getAsString());
        assertTrue(saved.get("driver_name_verified").getAsBoolean());
        assertEquals(1, server.store.find("Driver_EmploymentInsuranceInfo", "driver_id", saved.get("driver_id")).get("accident_insurance_type_cd").getAsInt());
        assertTrue(a instanceof melneren.companyuser.mobileapp.ui.MainActivity);
    }

    /** Job 2: a driver's bank, fee and deduct groups, fee and option are edited; bits without a box stay. */
    @Test
    public void editDriver() {
        Activity a = menu(driverTab(), "정기사 (1)", "기사 정보 수정");
        assertEquals("8803031000001", text(a, "edt_driver_social"));
        assertEquals("기본 운임", text(a, "tvw_change_driver_fee_group"));
        assertEquals("적용대상", text(a, "tvw_insurance_type"));
        a = tap(tap(a, "edt_bank_name", 300), "국민은행", 300);
        Device.type(a, "edt_bank_account", "98765432100");
        a = tap(tap(a, "tvw_change_driver_fee_group", 300), "야간 운임 (강남배달대행)", 300);
        a = tap(tap(a, "tvw_change_driver_cash_group", 300), "신입 공제 (강남배달대행)", 300);
        a = tap(tap(a, "edt_driver_order_fee_type", 300), "%", 300);
        Device.type(a, "edt_driver_order_fee", "3.5");
        Device.tap(a, "chk_driver_option_02");
        a = tap(tap(a, "btn_driver_request", 1500), "btn_dlg_ok", 1500);

        JsonObject d = driver(1);
        assertEquals("004", d.get("account_bank_code").getAsString());
        assertEquals("98765432100", d.get("account_num").getAsString());
        assertEquals(2, d.get("driver_order_fee_group_id").getAsInt());
        assertEquals(2, d.get("driver_cash_deduct_group_id").getAsInt());
        assertEquals(1, d.get("driver_order_fee_measure").getAsInt());
        assertEquals(3.5, d.get("driver_order_fee").getAsDouble(), 0);
        assertEquals(1048576 | 2, d.get("driver_config_flag").getAsInt());
    }

    /** Job 2: a virtual account is assigned through the payment stand-in and taken back. */
    @Test
    public void virtualAccountAssignAndDelete() {
        Activity a = menu(driverTab(), "정기사 (1)", "기사 정보 수정");
        a = tap(tap(a, "btn_vaccount_assign", 300), "btn_dlg_ok", 1500);
        assertEquals("56211234567890", text(a, "tvw_vaccount_num"));
        assertEquals(1, server.store.find("VAccount", "vaccount_num", "56211234567890").get("assign_user_id").getAsInt());
        a = tap(tap(a, "btn_vaccount_delete", 300), "btn_dlg_ok", 1500);
        assertEquals("", text(a, "tvw_vaccount_num"));
        assertEquals(0, server.store.find("VAccount", "vaccount_num", "56211234567890").get("assign_user_id").getAsInt());
    }

    /** Job 2: a driver moves to another company after confirming. */
    @Test
    public void changeCompany() {
        Activity a = menu(driverTab(), "정기사 (1)", "기사 정보 수정");
        a = tap(tap(a, "btn_change_company", 300), "서초배달대행(C011)", 300);
        assertEquals("소속을 [강남배달대행]에서 [서초배달대행](으)로 변경하시겠습니까?", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 1000);
        assertEquals("서초배달대행", text(a, "tvw_driver_company"));
        assertEquals(11, driver(1).get("company_id").getAsInt());
        assertEquals("서초배달대행", driver(1).get("company_name").getAsString());
    }

    /** Job 3: the driver's dispatch list and its map; call; show on map. */
    @Test
    public void dispatchListCallAndMap() {
        Activity main = driverTab();
        Device.tap(row(main, "정기사 (1)").findViewById(R.id.tvw_driver_baecha));
        main = Device.settle(1000);
        assertEquals("정기사[2건]", text(main, "tvw_driver_name"));
        java.util.List<View> windows = Device.windows(main);
        assertTrue(Device.describe(windows.get(windows.size() - 1)).contains("tvw_order_item_num: 1002"));
        Activity map = tap(main, "btn_driver_map", 1000);
        assertTrue(map instanceof NaverMapViewActivity);
        assertEquals(2, map.getIntent().getIntExtra("key_map_type", -1));
        map.onBackPressed();
        main = Device.settle(500);

        Device.tap(row(main, "정기사 (1)").findViewById(R.id.tvw_driver_call));
        main = Device.settle(300);
        Intent call = Device.external.get(Device.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01055556666", call.getDataString());

        Device.tap(row(main, "정기사 (1)").findViewById(R.id.tvw_driver_location));
        map = Device.settle(1000);
        assertTrue(map instanceof NaverMapViewActivity);
        assertEquals(1, map.getIntent().getIntExtra("key_map_type", -1));
        assertEquals(1, AppCore.getInstance().getAppDoc().mMapDriverList.get(0).getDriverId());
    }

    /** Job 4: points are charged, and the ledger lists the charge. */
    @Test
    public void chargePointsAndLedger() {
        Activity a = menu(driverTab(), "정기사 (1)", "포인트 충전");
        assertEquals("10000", text(a, "tvw_driver_cash_point"));
        a = tap(tap(a, "tvw_driver_charge_type", 300), "적립금충전", 300);
        Device.type(a, "edt_driver_charge_point", "5,000");
        a = tap(a, "btn_driver_charge", 300);
        assertEquals("정기사에 5000 만큼 적립금충전하시겠습니까?", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 1000);
        assertEquals("충전되었습니다.", text(a, "tvw_dlg_body"));
        Activity main = tap(a, "btn_dlg_ok", 1500);
        assertEquals(15000, driver(1).get("driver_point_amount").getAsInt());

        a = menu(main, "정기사 (1)", "정산 내역");
        assertEquals("기사닉네임:정기사 / 소속대리점:강남배달대행", text(a, "tvw_user_info"));
        assertEquals("5000", inRow(a, "15,000", "tvw_item_cash_point_deposit"));
        assertEquals("기사충전", inRow(a, "15,000", "tvw_item_cash_point_type"));
        assertEquals("0", inRow(a, "금액 정정", "tvw_item_cash_point_deposit"));       // a zero entry is shown as itself
        assertEquals("2024-01-03 09:00:00", inRow(a, "금액 정정", "tvw_item_cash_point_date"));
    }

    /** Job 4: points move from the driver to a shop found by name. */
    @Test
    public void pointsToShop() {
        Activity a = menu(driverTab(), "정기사 (1)", "포인트 송금");
        Device.type(a, "edt_shop_find", "강남");
        a = tap(tap(a, "tvw_shop_find", 1000), "강남치킨(S001)", 300);
        assertEquals("50,000원", text(a, "tvw_shop_cash_point"));
        Device.type(a, "edt_driver_charge_point", "3000");
        a = tap(tap(a, "btn_shop_transfer", 300), "btn_dlg_ok", 1000);
        assertEquals("전송되었습니다.", text(a, "tvw_dlg_body"));
        tap(a, "btn_dlg_ok", 1000);
        assertEquals(7000, driver(1).get("driver_point_amount").getAsInt());
        assertEquals(53000, server.store.find("Shop", "shop_id", 1).get("shop_cash_amount").getAsInt());
    }

    /** Job 4: unpaid items with their sum, and penalties. */
    @Test
    public void unpaidAndPenalties() {
        Activity main = driverTab();
        Activity a = menu(main, "정기사 (1)", "미수 내역");
        assertEquals("3,000원", text(a, "tvw_cash_misu_sum"));
        assertEquals("보험료 미납", text(a, "tvw_cash_misu_memo"));
        a.onBackPressed();
        a = menu(Device.settle(500), "정기사 (1)", "과태료 정보");
        a = tap(a, "btn_search", 1000);
        assertEquals("배차 취소", text(a, "tvw_item_driver_penalty_type"));
        assertEquals("1,000", text(a, "tvw_item_driver_penalty_penalty_cost"));
        assertEquals("1", server.lastRequest("wca_DriverPenalty_List").get("sel_driver_id"));
    }

    /** Job 5: a message is sent to a driver and shows in the conversation, after the driver's own. */
    @Test
    public void messageAndConversation() {
        Activity a = menu(driverTab(), "정기사 (1)", "쪽지 보내기");
        Device.type(a, "edt_message_body", "내일 10시 출근 바랍니다.");
        a = tap(a, "btn_message_send", 1000);
        assertEquals("메세지를 전송하였습니다.", text(a, "tvw_dlg_body"));
        assertEquals("1", server.lastRequest("wca_TalkMessageCompanyToDriver_ObjSave2").get("to_id"));
        a = menu(tap(a, "btn_dlg_ok", 1000), "정기사 (1)", "대화 보기");
        assertEquals("받은 메세지", inRow(a, "픽업 5분 지연됩니다.", "tvw_msg_type"));
        assertEquals("보낸 메세지", inRow(a, "내일 10시 출근 바랍니다.", "tvw_msg_type"));
        assertEquals("김관리", inRow(a, "내일 10시 출근 바랍니다.", "tvw_reg_person"));
    }

    /** Job 6: the checked drivers' numbers and the text go to the SMS app. */
    @Test
    public void smsToCheckedDrivers() {
        Activity a = tap(driverTab(), "btn_sms_send", 1000);
        Device.tap(row(a, "01066667777 한배달").findViewById(R.id.chk_select));
        Device.type(a, "edt_sms_msg", "오늘 회식 있습니다.");
        tap(a, "btn_sms_send", 300);
        Intent sms = Device.external.get(Device.external.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:01066667777;", sms.getDataString());
        assertEquals("오늘 회식 있습니다.", sms.getStringExtra("sms_body"));
    }

    /** Job 7: from driver control, a driver's running orders; an order's menu sends it back to waiting. */
    @Test
    public void workingOrdersAndOrderAction() {
        Activity a = tap(tap(tap(driverTab(), "btn_driver_view", 2500), "option_menu", 300), "show_driver_grid_style", 300);
        a = tap(tap(tap(a, "btn_dlg_ok", 1000), "btn_driver_list_view", 1000), "한배달", 1500);
        assertEquals("한배달", text(a, "toolbar_title"));
        assertEquals("픽업 1", text(a, "tvw_pickup_count"));
        a = tap(tap(a, "tvw_arv_name", 1000), "배송배차", 300);
        assertEquals("오더를 대기 상태로 변경하시겠습니까?", text(a, "tvw_dlg_body"));
        tap(a, "btn_dlg_ok", 1500);
        assertEquals("5", server.lastRequest("wca_Order_StateChange3").get("req_old_state_cd"));
        assertEquals(2, server.store.find("Order", "order_id", 1003).get("state_cd").getAsInt());
    }
}
