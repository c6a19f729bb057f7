package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
import static melneren.companyuser.mobileapp.MapTest.idle;
import static melneren.companyuser.mobileapp.MapTest.drag;
import static melneren.companyuser.mobileapp.MapTest.main;
import static melneren.companyuser.mobileapp.MapTest.pick;
import static melneren.companyuser.mobileapp.MapTest.tapItem;
import static melneren.companyuser.mobileapp.MapTest.text;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjDeliveryShopOrderRequestTime;
import melneren.companyuser.mobileapp.ui.CashMisuListActivity;
import melneren.companyuser.mobileapp.ui.CashPointListActivity;
import melneren.companyuser.mobileapp.ui.CompanyUserDetailActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.NoticeDetailActivity;
import melneren.companyuser.mobileapp.ui.PictureLoadActivity;
import melneren.companyuser.mobileapp.ui.map.KakaoV2MapViewActivity;
import stubserver.StubServer;

/** The menu tab's jobs, each driven from its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private StubServer server;

    @Before
    public void device() {
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    /** The test's socket goes first, so its last callbacks reach this test's screens, not the next test's app. */
    @After
    public void quit() {
        if (AppCore.getInstance() != null && AppCore.getInstance().getSyncServer() != null) AppCore.getInstance().getSyncServer().releaseModel();
        Device.settle(500);
    }

    /** A company's detail gets a virtual account, then takes a bank, account, manager and second VAN company and saves them
     *  (no business number: waiting state); the company list searches by name, number, phone ... */
    @Test
    public void companyDetailSavesAndListSearches() {
        Activity a = company("admin", "대리점 정보 수정");
        for (int i = 0; i < 20 && !text(a, "tvw_company_company").equals("강남총판"); i++) Device.settle(250);   // the parent's name comes last
        assertEquals("강남총판", text(a, "tvw_company_company"));
        Device.tap(a, "btn_vaccount_assign");
        Device.tap(Device.settle(200), "btn_dlg_ok");
        Device.settle(1000);
        assertEquals("56211234567890", text(a = idle(), "tvw_vaccount_num"));
        assertNotNull(Device.findOrNull(a, "btn_vaccount_delete"));
        assertEquals(10, server.store.find("VAccount", "vaccount_num", "56211234567890").get("assign_user_id").getAsInt());
        Device.tap(a, "edt_bank_name");
        Device.tap(Device.settle(200), "국민은행");
        a = Device.settle(200);
        Device.type(a, "edt_bank_account", "123456789012");
        Device.type(a, "edt_company_manager", "박매니저");
        Device.tap(a, "KSNET");
        Device.tap(a, "btn_company_save");
        Device.tap(Device.settle(200), "btn_dlg_ok");               // no business number: saved as waiting
        Device.tap(idle(), "btn_dlg_ok");
        JsonObject c = of10("Company");
        assertEquals("박매니저", c.get("manager_name").getAsString());
        assertEquals("004", c.get("account_bank_code").getAsString());
        assertEquals("123456789012", c.get("account_num").getAsString());
        assertEquals(3, c.get("biz_van_flag").getAsInt());
        assertEquals(0, c.get("state_cd").getAsInt());

        backToMain();
        a = open(null, "대리점관리");
        Device.tap(a, "btn_company_search");
        Device.type(a, "edt_input_address", "서초");
        Device.tap(a, "btn_address_search");
        a = Device.settle(300);
        assertNotNull(Device.findOrNull(a, "서초배달대행"));
        assertNull(Device.findOrNull(a, "강남배달대행"));
        assertEquals("총 1건", text(a, "tvw_list_count"));
    }

    /** A head office finds a business registration: its details and representative drivers fill in, and its document opens. */
    @Test
    public void companyDetailFindsBusinessAndShowsDocument() {
        Activity a = company("hquser", "대리점 정보 수정");
        Device.tap(a, "tvw_company_registration_search");
        a = Device.settle(200);
        Device.type(a, "edt_input_address", "강남");
        Device.tap(a, "btn_dlg_ok");
        Device.tap(idle(), "강남배달대행(주)[강대표]");
        a = idle();
        assertEquals("1208800001", text(a, "tvw_company_buisness_num"));
        assertEquals("강대표", text(a, "tvw_company_ceo_name"));
        assertEquals("정기사, ", text(a, "tvw_company_driver"));
        Device.tap(a, "tvw_company_registration_document");
        a = Device.settle(2000);
        assertTrue(a instanceof PictureLoadActivity);
        assertEquals("biz_1208800001.png", server.lastRequest("/legacy/bizcompany/download").get("fileName"));
        assertEquals(server.lastRequest("wca_BizCompany_List").get("__lk"), server.lastRequest("/legacy/bizcompany/download").get("__lk"));
    }

    /** The company setups save what is typed or ticked: cost (an unticked box is shown and saved unticked), operating bits,
     *  driver penalty count (shown again when reopened), shop phone notice, call state, request times, shop order setup;
     *  the cash ledger and unpaid list show the company's entries. */
    @Test
    public void companySetupsSave() {
        Activity a = company("admin", "요금 설정");
        Device.type(a, "edt_basic_order_cost", "3500");
        assertTrue(!((CheckBox) Device.find(a, "chk_route_order_flag_additional_cost_set_all_shop")).isChecked());
        save(a, "btn_company_save");
        assertEquals(3500, of10("Company").get("basic_order_cost").getAsInt());
        assertEquals(0, of10("Company").get("route_order_flag").getAsInt() & ObjCompanyDetail.ADDITIONAL_COST_SET_ALL_SHOP);
        a = company(null, "대리점 운영 설정");
        Device.tap(a, "chk_company_config_flag_done_order_cost_edit");
        save(a, "btn_company_save");
        int flag = of10("Company").get("company_config_flag").getAsInt();
        assertTrue((flag & ObjCompanyDetail.DONE_ORDER_COST_EDIT) != 0);
        a = company(null, "기사 운영 설정");
        Device.type(a, "etDriverReorderState4PenaltyCount", "3");
        save(a, "btn_company_save");
        a = company(null, "기사 운영 설정");
        assertEquals(3, of10("Company").get("driver_reorder_state4_penalty_count").getAsInt());
        assertEquals("3", text(a, "etDriverReorderState4PenaltyCount"));
        a = company(null, "가맹점 전화 알림");
        Device.type(a, "edt_shop_notice_text", "비가 와서 지연됩니다.");
        Device.tap(a, "tvw_shop_notice_delay_time");
        tapItem(Device.settle(200), "lvw_item", "10분이내 픽업가능!");
        a = Device.settle(200);
        save(a, "btn_shop_notice_save");
        JsonObject s = of10("CompanyOperatingState");
        assertEquals("비가 와서 지연됩니다.", s.get("shop_notify_text").getAsString());
        assertEquals(10, s.get("work_delay_time").getAsInt());
        a = company(null, "콜 상태 설정");
        Device.tap(a, "chk_call_state_view");
        Device.tap(a, "chk_call_state_wait_list");
        Device.type(a, "edt_delay_count", "5");
        save(a, "btn_call_state_save");
        s = of10("CompanyOperatingCallState");
        assertEquals(0x21, s.get("call_state_flag").getAsInt() & 0x21);
        assertEquals(5, s.get("call_auto_state_1_count").getAsInt());
        a = company(null, "배달 요청 시간 설정");
        Device.tap(a, "chk_request_time_10");
        Device.tap(a, "chk_request_time_30");
        save(a, "btn_request_time_save");
        flag = of10("Company_ShopOrderRequestTime").get("shop_order_request_time_flag").getAsInt();
        assertEquals(ObjDeliveryShopOrderRequestTime.MIN_10 | ObjDeliveryShopOrderRequestTime.MIN_30, flag);
        a = company(null, "가맹점 접수 설정");
        Device.tap(a, "chk_additional_cost");
        Device.type(a, "edt_additional_cost", "500");
        Device.type(a, "edt_additional_cost_memo", "우천");
        save(a, "btn_company_save");
        s = of10("CompanyShopOrderSetup");
        assertEquals(500, s.get("additional_cost").getAsInt());
        assertEquals("우천", s.get("additional_cost_memo").getAsString());
        a = company(null, "회사 통장");
        assertTrue(a instanceof CashPointListActivity);
        assertNotNull(Device.findOrNull(a, "정기사 충전"));
        a = company(null, "대리점 미수금");
        assertTrue(a instanceof CashMisuListActivity);
        assertNotNull(Device.findOrNull(a, "프로그램 사용료"));
    }

    /** Standard texts: one added, one deleted, the two left dragged into the other order and saved; then copied to another company. */
    @Test
    public void companyStandardTextsEditDragAndCopy() {
        Activity a = company("admin", "표준 답변");
        Device.type(a, "edt_standard_text_add", "배차 완료");
        Device.tap(a, "btn_standard_text_add");
        RecyclerView rv = (RecyclerView) Device.find(a, "recycler_view");
        Device.settle(100);
        Device.tap(rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivb_del_item));   // "곧 도착합니다."
        Device.settle(300);
        drag(rv, 0, 1);
        save(a, "btn_company_save");
        assertEquals(List.of("배차 완료", "잠시만 기다려 주세요."), texts(10));

        a = company(null, "표준 답변");
        Device.tap(a, "btn_standard_text_copy");
        tapItem(Device.settle(300), "lvw_item", "서초배달대행(C011)");
        Device.tap(idle(), "btn_dlg_ok");
        assertEquals(List.of("배차 완료", "잠시만 기다려 주세요."), texts(11));
    }

    /** A user is registered with the first level offered; without a login id the form is refused and nothing is sent. */
    @Test
    public void companyUserRegisters() {
        Activity a = open("admin", "사용자관리");
        assertNotNull(Device.findOrNull(a, "이문자"));
        Device.tap(a, "btn_company_user_register");
        a = idle();
        assertEquals("관리자", text(a, "tvw_company_user_level"));
        Device.type(a, "edt_company_user_name", "정신입");
        Device.type(a, "edt_company_user_tel", "01055550000");
        Device.type(a, "edt_company_user_real_name", "정신입");
        Device.type(a, "edt_company_user_birthday", "19990101");
        Device.type(a, "edt_company_user_login_pw", "1234");
        Device.tap(a, "btn_company_user_request");
        assertEquals("아이디를 입력하세요.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertNull(server.lastRequest("wca_CompanyUser_ObjSave5"));
        Device.type(a, "edt_company_user_login_id", "newuser");
        save(a, "btn_company_user_request");
        JsonObject u = server.store.find("CompanyUser", "login_id", "newuser");
        assertEquals(10, u.get("company_id").getAsInt());
        assertEquals(1, u.get("authority_level_id").getAsInt());
        assertEquals("정신입", u.get("company_user_name").getAsString());
    }

    /** A user is edited: a verification with details the service doesn't know is refused; with a known person's it passes, then the details save. */
    @Test
    public void companyUserEditsAndVerifies() {
        server.store.find("CompanyUser", "login_id", "admin").addProperty("VerificationType", 1);      // PASS offered, as the login tells it
        Activity a = open("admin", "사용자관리");
        Device.tap(a, "이문자");
        tapItem(Device.settle(300), "lvw_item", "정보 수정");
        a = idle();
        assertEquals("이문자", text(a, "edt_company_user_name"));
        Device.type(a, "edt_company_user_tel", "01088889999");
        Device.type(a, "edt_company_user_real_name", "김신입");
        Device.type(a, "edt_company_user_birthday", "19990102");
        verify(a);
        assertEquals("본인인증 요청을 실패하였습니다.\n사유 : 본인 정보가 일치하지 않습니다.", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        Device.type(a, "edt_company_user_birthday", "19990101");
        verify(a);
        Device.tap(a, "btn_dlg_ok");                                  // "인증 확인"
        Device.settle(1000);
        assertTrue(!Device.find(a, "tvw_company_user_personal_verification_request").isEnabled());
        Device.type(a, "edt_company_user_memo", "야간 근무");
        save(a, "btn_company_user_request");
        JsonObject u = server.store.find("CompanyUser", "login_id", "smsuser");
        assertEquals("01088889999", u.get("contact_num").getAsString());
        assertEquals("김신입", u.get("user_real_name").getAsString());
        assertEquals("야간 근무", u.get("memo").getAsString());
        assertTrue(u.has("_verified"));
        assertEquals("1234", u.get("login_pw").getAsString());
    }

    /** At login the unread notice pops up and is reported read; a system message pushed later pops up; the list's search filters, the notice opens from it. */
    @Test
    public void noticePopsUpAndIsRead() {
        Activity a = Device.login("admin", "1234");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 60 && shown.size() < 2; i++) {
            a = Device.settle(300);
            if (Device.findOrNull(a, "동의") != null) Device.tap(a, "동의");
            else if (a instanceof MainActivity && Device.findOrNull(a, "btn_dlg_ok") != null) {
                shown.add(text(a, "tvw_dlg_title") + ": " + text(a, "tvw_dlg_body"));
                Device.tap(a, "btn_dlg_ok");
            }
        }
        assertTrue(shown.toString(), shown.contains("설 연휴 운영 안내: 연휴 기간에도 정상 운영합니다."));
        assertEquals("1", server.lastRequest("wca_NoticeBoard_ObjRead").get("notice_nid"));
        server.pushJobLog(801, 1);                                    // a system message comes over the socket
        a = idle();
        assertEquals("서버 점검 안내", text(a, "tvw_dlg_title"));
        assertEquals("오늘 23시부터 30분간 서버 점검이 있습니다.", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        a = open(null, "공지사항");
        Device.tap(a, "btn_notice_company");
        Device.type(a = idle(), "edt_notice_search", "점검");               // the search keeps only the notices it matches
        assertNull(Device.findOrNull(Device.settle(200), "설 연휴 운영 안내"));
        Device.type(a, "edt_notice_search", "연휴");
        assertEquals("김관리", text(Device.settle(200), "tvw_item_notice_reg_name"));  // the registrant's name, as the deleter's
        Device.tap(Device.settle(200), "설 연휴 운영 안내");
        a = idle();
        assertTrue(a instanceof NoticeDetailActivity);
        assertEquals("설 연휴 운영 안내", text(a, "edt_notice_head"));
        assertEquals("연휴 기간에도 정상 운영합니다.", text(a, "edt_notice_body"));
    }

    /** The easy order setup saves a delay pick-up time picked from its list, and shows it again when reopened. */
    @Test
    public void easyOrderSetupSavesAndLoads() {
        Activity a = open("admin", "오더설정");
        Device.tap(a, "chk_use_delay_pikup_time_type_cd");
        Device.tap(a, "tvw_delay_pikup_time_value");
        tapItem(Device.settle(200), "lvw_item", "15분");
        Device.tap(Device.settle(200), "btn_save");
        Device.tap(idle(), "btn_dlg_ok");
        JsonObject s = of10("CompanyEasyOrderSetup");
        assertEquals(1, s.get("use_delay_pickup_time_type_cd").getAsInt());
        assertEquals(15, s.get("use_delay_pickup_time_value").getAsInt());
        a = open(null, "오더설정");
        assertEquals("15분", text(a, "tvw_delay_pikup_time_value"));
        assertTrue(((CheckBox) Device.find(a, "chk_use_delay_pikup_time_type_cd")).isChecked());
    }

    /** The driver notices list the stand-in's; a new one is refused without its start date, then saved with both dates. */
    @Test
    public void noticeIsWritten() {
        Activity a = open("admin", "공지사항");
        Device.tap(a, "btn_notice_driver");
        assertNotNull(Device.findOrNull(a = idle(), "설 연휴 운영 안내"));
        Device.tap(a, "btn_notice_register");
        a = idle();
        Device.type(a, "edt_notice_head", "헬멧 착용");
        Device.type(a, "edt_notice_body", "안전 운행하세요.");
        Device.tap(a, "btn_notice_register");
        assertEquals("공지 시작 날짜를 선택하세요.", text(Device.settle(100), "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        Device.tap(a, "tvw_search_df");
        pick(2027, 1, 2, 9);
        Device.tap(a, "tvw_search_dt");
        pick(2027, 1, 31, 18);
        save(a, "btn_notice_register");
        JsonObject n = server.store.find("NoticeBoard", "notice_head", "헬멧 착용");
        assertEquals(30, n.get("target_type_cd").getAsInt());
        assertEquals("2027-01-02 09:00", n.get("show_begin_datetime").getAsString());
        assertEquals("2027-01-31 18:00", n.get("show_end_datetime").getAsString());
    }

    /** Shared orders by date: today's order taken over from 서초배달대행 is found, and not when the search ends a week ago. */
    @Test
    public void orderShareSearchesByDate() {
        Activity a = open("admin", "배차조회");
        Device.tap(a, "btn_search");
        assertNotNull(Device.findOrNull(a = idle(), "1006"));
        LocalDate weekAgo = LocalDate.now().minusDays(7);
        Device.tap(a, "tvw_search_dt");
        pick(weekAgo.getYear(), weekAgo.getMonthValue(), weekAgo.getDayOfMonth(), -1);
        Device.tap(a, "btn_search");
        assertNull(Device.findOrNull(a = idle(), "1006"));
        assertEquals(weekAgo.format(BASIC_ISO_DATE), server.lastRequest("wca_Order_Share_List").get("search_dt"));
    }

    /** The map picked in the settings is kept and shown, and a driver's place then opens on that map. */
    @Test
    public void setupPicksMap() {
        Activity a = open("admin", "환경설정");
        Device.tap(a, "lay_setting_map");
        tapItem(Device.settle(200), "lvw_item", "카카오 지도");
        assertEquals("카카오 지도", text(a, "tvw_setting_map"));
        assertEquals(2, new ProjectDevice(a).readAppMap());
        a.onBackPressed();
        Device.tap(Device.settle(500), "기사");
        Device.tap(Device.settle(1500), "tvw_driver_location");
        assertTrue(Device.settle(1500) instanceof KakaoV2MapViewActivity);
    }

    /** Settings: call sound, TTS, a state colour from the picker, skin and address view are kept on the device and in what the app reads;
     *  the own account opens, the password and the auto-logout time are saved. */
    @Test
    public void setupKeepsOptions() {
        Activity a = open("admin", "환경설정");
        AppDoc doc = AppCore.getInstance().getAppDoc();
        ProjectDevice device = new ProjectDevice(a);
        Device.tap(a, "lay_setting_order_sound");
        tapItem(Device.settle(200), "lvw_item", "콜 소리-3");
        Device.tap(a, "lay_setting_tts");
        Device.tap(a, "lay_setting_order_state_2_color");
        Device.settle(300);
        Device.tap(panel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0xFFE91E63));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.tap(Device.settle(300), "lay_setting_skin");
        tapItem(Device.settle(200), "lvw_item", "야간모드");
        Device.tap(Device.settle(500), "lay_setting_address_view_type");
        tapItem(Device.settle(200), "lvw_item", "신주소");
        a = Device.settle(300);
        assertEquals(2, doc.mOrderSound);
        assertEquals(2, device.readOrderSound());
        assertEquals(0x8, doc.mOption & 0x18);                        // TTS on, and on after a call
        assertEquals(doc.mOption, device.readOrderOption());
        assertEquals(0xFFE91E63, doc.mOrderStateColor[2]);
        assertEquals(0xFFE91E63, device.readOrderStateColor(2));
        assertEquals(15, doc.mSkin);
        assertEquals("야간모드", text(a, "tvw_setting_cur_skin"));
        assertEquals(1, doc.mAddressViewType);
        assertEquals(1, device.readAddressTypeView());

        Device.tap(a, "lay_application_timeout");
        tapItem(Device.settle(200), "lvw_item", "2시간");
        a = Device.settle(1000);
        assertEquals("2시간", text(a, "tvw_setting_application_timeout"));
        assertEquals(7200, server.store.find("CompanyUser_SessionTimeout", "company_user_id", 100).get("application_timeout").getAsInt());
        Device.tap(a, "lay_setting_account_info_set");
        a = Device.settle(2000);
        assertTrue(a instanceof CompanyUserDetailActivity);
        assertEquals("김관리", text(a, "edt_company_user_name"));
        a.onBackPressed();
        Device.tap(Device.settle(1000), "lay_setting_password_set");
        a = Device.settle(1000);
        Device.type(a, "edt_current_password", "1234");
        Device.type(a, "edt_new_password", "new2pass!");
        Device.type(a, "edt_retype_password", "new2pass!");
        save(a, "btn_save");
        assertEquals("new2pass!", server.store.find("CompanyUser", "login_id", "admin").get("login_pw").getAsString());
    }

    /** The withdraw screen shows the company's account and balance; under 1,000 won is refused, then the request goes out. */
    @Test
    public void withdrawIsRequested() {
        JsonObject c = of10("Company"), u = server.store.find("CompanyUser", "login_id", "admin");
        c.addProperty("company_config_flag", 1);                      // ACCOUNT_WITHDRAW, as the login tells it
        c.addProperty("account_bank_name", "국민은행");
        c.addProperty("account_num", "123456789012");
        c.addProperty("account_person_name", "강남배달대행");
        u.addProperty("company_config_flag", 1);
        server.store.find("Company", "company_id", 2).addProperty("company_config_flag", 4);   // the parent allows it: WITHDRAW_ABLE
        Activity a = open("admin", "출금요청");
        assertEquals("123456789012", text(a, "tvw_payment_bank_account"));
        assertEquals("500,000", text(a, "tvw_payment_company_money"));
        Device.type(a, "edt_payment_request", "999");
        Device.tap(a, "btn_ok");
        assertEquals("요청금액은 1,000원 부터 가능합니다.", text(Device.settle(100), "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        Device.type(a, "edt_payment_request", "50000");
        Device.tap(a, "btn_ok");
        assertEquals("지급요청 성공", text(idle(), "tvw_dlg_title"));
        JsonObject r = server.store.list("CashPointRequest").get(0);
        assertEquals(50000, r.get("req_cash_point_amount").getAsInt());
        assertEquals("123456789012", r.get("account_num").getAsString());
    }

    /** Sharing: the share 서초배달대행 gives is stopped; a share to 서초배달대행 is added with its delay and fees, then deleted. */
    @Test
    public void sharedSettingStopsAddsAndDeletes() {
        Activity a = open("admin", "공유설정");
        Device.tap(a, "수락");
        tapItem(Device.settle(300), "lvw_item", "공유 중지");
        assertNotNull(Device.findOrNull(Device.settle(1500), "거절"));
        assertEquals(2, server.store.find("CompanyOrderShare", "company_id", 11).get("share_state_cd").getAsInt());
        Device.tap(a, "추가");
        Device.tap(a = idle(), "tvw_share_company_name");
        tapItem(Device.settle(300), "lvw_item", "서초배달대행(C011)");
        a = Device.settle(1000);
        for (String f : List.of("edt_share_delay_sec", "edt_share_send_fee", "edt_share_recv_fee", "edt_share_recv_driver_fee")) Device.type(a, f, "30");
        Device.tap(a, "저장");
        Device.settle(1500);
        JsonObject added = of10("CompanyOrderShare");
        assertEquals(11, added.get("share_company_id").getAsInt());
        assertEquals(30, added.get("share_delay_sec").getAsInt());
        backToMain();
        Device.tap(a = open(null, "공유설정"), "tvw_item_company_name");                       // the first row: the share 강남배달대행 gives
        tapItem(Device.settle(300), "lvw_item", "공유 삭제");
        Device.settle(1000);
        assertNull(of10("CompanyOrderShare"));
    }

    // ---- helpers ----

    /** Logs in (null: stays logged in on the main screen), closes the pop-ups and opens an entry of the menu tab. */
    private Activity open(String login, String entry) {
        Activity a = login == null ? Device.settle(0) : main(login);
        Device.tap(a, "메뉴");
        Device.tap(Device.settle(300), entry);
        Device.settle(1200);
        return idle();
    }

    /** Opens an entry of 강남배달대행's menu from the company list. */
    private Activity company(String login, String entry) {
        if (login == null) backToMain();
        Device.tap(open(login, "대리점관리"), "강남배달대행");
        tapItem(Device.settle(300), "gvw_item", entry);
        return idle();
    }

    private static Activity backToMain() {
        Activity a = Device.settle(0);
        while (Device.stack.size() > 1) {
            a.finish();
            a = Device.settle(300);
        }
        return a;
    }

    /** Taps the verification, then PASS in the channel dialog. */
    private static void verify(Activity a) {
        Device.tap(a, "tvw_company_user_personal_verification_request");
        Device.tap(Device.settle(200), "PASS 인증");
        idle();
    }

    /** The colour picker's swatch of a colour. */
    private static View panel(View v, int color) {
        if (v instanceof ColorPanelView && ((ColorPanelView) v).getColor() == color) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = panel(((ViewGroup) v).getChildAt(i), color);
                if (found != null) return found;
            }
        return null;
    }

    private List<String> texts(int companyId) {
        List<String> found = new ArrayList<>();
        server.store.list("CompanyStanardText").stream().filter(t -> t.get("company_id").getAsInt() == companyId)
                .sorted((p, q) -> p.get("view_seq").getAsInt() - q.get("view_seq").getAsInt())
                .forEach(t -> found.add(t.get("standard_text").getAsString()));
        return found;
    }

    /** Taps a save button and the OK of the result message. */
    private static void save(Activity a, String button) {
        Device.tap(a, button);
        Device.tap(idle(), "btn_dlg_ok");
    }

    private JsonObject of10(String kind) {
        return server.store.find(kind, "company_id", 10);
    }
}
