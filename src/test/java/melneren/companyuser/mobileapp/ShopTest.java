/*
 * Drives the shop tab of the main screen and the screens behind it under Robolectric, then checks
 * what reached the StubServer's store, files or recorded requests. Each test logs in through
 * DriverTest.tab, opens a shop's menu with menu(), acts with Device taps and typing, and lets the
 * app run with Device.settle, whose returned activity is the screen to act on next. The static
 * helpers here are shared with ShopRulesTest. They find views only in visible subtrees, by
 * resource entry name or exact text, and they pick list rows by text prefix. Timeouts are sized to
 * the 300 ms reply latency that shopTab sets after login.
 */
package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.fragment.MainShopListFragment;
import stubserver.StubServer;

/** The shop tab and the shop screens, driven from the main screen against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)           // real JPEG bytes for the VAN document photo
public class ShopTest {
    /**
     * Assigned anew before each test; stored() reads this server's store.
     */
    private StubServer server;

    @Before
    public void device() {
        // Device state is reset before prepare so the server it returns belongs to this test, and
        // that server is reset before any screen opens.
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    @After
    public void quit() {
        // Teardown is delegated to DriverTest's quit on a fresh instance, and ShopRulesTest in
        // turn delegates to this method, so all three classes end a test the same way.
        new DriverTest().quit();
    }

    /**
     * Instance shortcut that binds the static version to this test's server.
     */
    Activity shopTab(String id) { return shopTab(server, id); }

    /** Logged in, on the shop tab; replies take a network's time. */
    static Activity shopTab(StubServer server, String id) {
        // Latency is set only after the tab has been opened. The steps inside tab therefore run at
        // the server's earlier latency, and the later requests this test makes are slowed.
        DriverTest.tab(id, "가맹점");
        server.latency = 300;
        return Device.settle(300);
    }

    /** The shop tab's own views (the other tabs hold views of the same names). */
    static View shops(Activity main) {
        // The other tabs hold views with the same ids, so lookups are scoped to the root view of
        // the MainShopListFragment. Any other fragment is skipped, and the method throws if the
        // shop tab is not attached.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MainShopListFragment) return f.getView();
        throw new IllegalStateException("no shop tab");
    }

    /**
     * Depth-first search that returns the first match in child order, or null. A view that is not
     * VISIBLE is skipped along with its whole subtree.
     */
    static View in(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only ids above 0x7f000000, the app's own resource range, are looked up by name.
        // Generated or framework ids are never passed to getResourceEntryName.
        if (v.getId() > 0x7f000000 && v.getResources().getResourceEntryName(v.getId()).equals(name)) return v;
        // Text must match exactly, unlike pick, which matches a prefix.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = in(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens a shop's menu in the tab and picks an entry. */
    static Activity menu(Activity main, String shop, String item) {
        // Finds the shop row by its exact name text and taps it, then picks the item in the list
        // that opens. It allows 2000 ms for the chosen screen to load its data and returns the
        // activity in front.
        Device.tap(in(shops(main), shop));
        pick(Device.settle(300), item);
        return Device.settle(2000);
    }

    /** Taps the row of the top list (also rows scrolled out of the dialog) whose text starts with the given text. */
    static void pick(Activity a, String text) {
        // Windows are scanned from the last listed back to the first, and only the first visible
        // AdapterView in each window is searched. A dialog's list is therefore found before any
        // list under it, for example.
        List<View> roots = Device.windows(a);
        for (int w = roots.size() - 1; w >= 0; w--) {
            AdapterView<?> list = list(roots.get(w));
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                // Each row is built fresh from the adapter rather than taken from the list's
                // children. Rows scrolled out of view can then be matched and clicked too.
                View row = list.getAdapter().getView(i, null, list);
                if (startsWith(row, text)) {
                    // Clicks with the adapter's own position and item id, so the app's item-click
                    // listener sees the same values a real tap would give.
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        // Reached only when no row in any window starts with the text, which fails the test with
        // the text that was sought.
        throw new IllegalArgumentException(text + " is in no list");
    }

    /**
     * True if any TextView in the subtree starts with the text. Visibility is not checked here,
     * because the rows come straight from the adapter and are not attached.
     */
    private static boolean startsWith(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (startsWith(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Returns the first visible AdapterView, searching depth-first. It does not look inside an
     * AdapterView, so a list nested in another list is never returned.
     */
    private static AdapterView<?> list(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Looks the view up by id through Device.find. The cast fails if the id names a view that is
     * not a TextView.
     */
    static String text(Activity a, String id) { return ((TextView) Device.find(a, id)).getText().toString(); }

    /**
     * Searches only inside the given subtree. If nothing matches, in returns null and getText
     * throws NullPointerException.
     */
    static String text(View v, String id) { return ((TextView) in(v, id)).getText().toString(); }

    static boolean checked(Activity a, String id) { return ((CompoundButton) Device.find(a, id)).isChecked(); }

    /**
     * Reads the message TextView inside the latest toast's view, so only the most recent toast is
     * seen and earlier ones are ignored.
     */
    static String toast() { return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString(); }

    /** Taps the dialog's OK button and lets the app run. */
    static Activity ok(Activity a, long ms) {
        // Returns the activity in front after ms of running, so calls can be chained, as in
        // ok(ok(a, 1500), 1500) for a confirm dialog followed by a result dialog.
        Device.tap(a, "btn_dlg_ok");
        return Device.settle(ms);
    }

    JsonObject stored(String kind, String field, Object value) { return server.store.find(kind, field, value); }

    /**
     * Uses getAsString, so numeric fields come back as their text.
     */
    static String str(JsonObject o, String field) { return o.get(field).getAsString(); }

    @Test
    public void listReloadSearchAndMap() {
        Activity main = shopTab("admin");
        // Two shops are listed before any filter changes.
        assertEquals("총 2건", text(shops(main), "tvw_list_count"));
        assertNotNull(in(shops(main), "서초분식"));
        Device.tap(in(shops(main), "tvw_shop_location"));                           // the first row: 강남치킨
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The map screen's class is chosen from the app's map type, and the rows are handed over
        // through the shared AppDoc rather than the intent.
        assertEquals(TsUtil.getMapClass(AppCore.getInstance().getAppDoc().mMapType).getName(), map.getComponent().getClassName());
        assertEquals(3, map.getIntExtra(main.getString(R.string.key_map_type), -1));
        assertEquals("강남치킨", AppCore.getInstance().getAppDoc().mMapShopList.get(0).shop_name);
        Device.settle(1000).onBackPressed();
        // The back press comes before the reload countdown has run out, so the 10 s idle below is
        // still needed.
        main = Device.settle(500);                                                  // back on the list before the count ends
        server.store.find("Shop", "shop_id", 2).addProperty("is_login", 1);        // 역삼피자 logs in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));           // the reload button counts 10 s down first
        Device.tap(in(shops(main), "btn_shop_reload"));
        main = Device.settle(1500);
        assertNotNull(in(shops(main), "역삼피자"));
        Device.tap(in(shops(main), "btn_shop_search"));
        Activity a = Device.settle(300);
        Device.type(a, "edt_input_address", "서초");
        Device.tap(a, "btn_address_search");
        main = Device.settle(300);
        // Searching for 서초 narrows the list to one shop and drops 강남치킨.
        assertEquals("총 1건", text(shops(main), "tvw_list_count"));
        assertNull(in(shops(main), "강남치킨"));
    }

    @Test
    public void messageAndSmsToShops() {
        Activity main = shopTab("admin");
        Activity a = menu(main, "강남치킨", "메세지 보내기");
        assertEquals("강남치킨", text(a, "tvw_shop_name"));
        Device.type(a, "edt_message_body", "포장 용기 도착했습니다.");
        Device.tap(a, "btn_message_send");
        ok(Device.settle(1500), 1500);
        JsonObject m = stored("TalkMessage", "body", "포장 용기 도착했습니다.");
        // The message is addressed by shop id 1 with target type 1.
        assertEquals(1, m.get("target_id").getAsInt());
        assertEquals(1, m.get("target_type").getAsInt());
        Device.tap(in(shops(main), "btn_sms_send"));
        a = Device.settle(1500);
        assertNotNull(Device.find(a, "01070002222 역삼피자"));                      // offline, but operating
        Device.tap(a, "chk_sms_all");
        Device.type(a, "edt_sms_msg", "내일 휴무");
        Device.tap(a, "btn_sms_send");
        Device.settle(300);
        Intent sms = Device.external.get(Device.external.size() - 1);
        // Each recipient number is followed by a semicolon, including the last one. The offline
        // but operating shop's number appears among them.
        assertEquals("smsto:01070001111;01070002222;01070003333;", sms.getData().toString());
        assertEquals("내일 휴무", sms.getStringExtra("sms_body"));
    }

    @Test
    public void registerAShopWithPhonesGroupBrandCompanyAndAddress() {
        Activity main = shopTab("hquser");                                         // a level-1 company picks brands
        Device.tap(in(shops(main), "btn_shop_register"));
        Activity a = Device.settle(3000);
        Device.tap(a, "tvw_shop_company");
        pick(Device.settle(300), "강남배달대행");
        a = Device.settle(1500);
        Device.tap(a, "tvw_shop_group_list");
        Device.tap(Device.settle(300), "역삼 그룹");
        Device.tap(a = Device.settle(300), "tvw_brand_company");
        pick(Device.settle(300), "강남총판");
        // Adds two phones through the number dialog. Deleting the first one below leaves
        // 0255520002 as the only listed phone and the stored tel_num.
        for (String tel : new String[]{"0255520001", "0255520002"}) {
            Device.tap(a = Device.settle(300), "tvw_shop_tel_add");
            Device.type(a = Device.settle(300), "edt_input_number", tel);
            Device.tap(a, "btn_dlg_ok");
        }
        Device.tap(a = Device.settle(300), "tvw_shop_tel_del");
        pick(Device.settle(300), "0255520001");
        a = Device.settle(300);
        assertEquals("0255520002", text(a, "tvw_shop_tel_list"));
        Device.type(a, "edt_dpt_locate_name", "역삼동 754");
        Device.tap(a, "tvw_dpt_address_search");
        pick(Device.settle(1500), "역삼푸르지오");
        a = Device.settle(1000);
        assertEquals("서울 강남구 논현로 508", text(a, "tvw_dpt_road_address"));
        // Pairs of view id and typed value, entered in order after the address search so the
        // chosen address is already in place.
        String[][] typed = {{"edt_shop_name", "역삼분식"}, {"edt_shop_buisness_name", "역삼분식"}, {"edt_shop_buisness_number", "2208154321"},
                {"edt_shop_ceo_name", "최사장"}, {"edt_shop_ceo_jumin", "800202"}, {"edt_shop_ceo_email", "choi@example.com"}, {"edt_shop_login_id", "ysbunsik"},
                {"edt_shop_login_pw", "5678"}, {"edt_shop_user_phone", "01071112222"}, {"edt_shop_user_birthday", "19800202"}};
        for (String[] t : typed) Device.type(a, t[0], t[1]);
        Device.tap(a, "btn_shop_request");
        // A successful save leaves the registration screen, so the activity in front changes.
        assertTrue(Device.settle(4000) != a);
        JsonObject shop = stored("Shop", "shop_name", "역삼분식");
        assertEquals(10, shop.get("company_id").getAsInt());
        assertEquals(1, shop.get("shop_management_group_id").getAsInt());
        assertEquals(2, shop.get("brand_company_id").getAsInt());
        assertEquals("서울 강남구 역삼동 754", str(shop, "locate_address"));
        assertEquals("0255520002", str(shop, "tel_num"));
        // Only one ShopTel row is stored for the new shop, because the deleted phone is never
        // sent.
        assertEquals(1, server.store.list("ShopTel").stream().filter(t -> t.get("shop_id").equals(shop.get("shop_id"))).count());
    }

    @Test
    public void editAShopItsPhonesAndSeeItsVanList() {
        Activity a = menu(shopTab("admin"), "강남치킨", "가맹점 정보 수정");
        assertEquals("0255510001", text(a, "tvw_shop_tel_list"));
        assertEquals("KICC", text(a, "tvw_item_shop_detail_van_list_name"));
        assertEquals("박사장", text(a, "edt_shop_ceo_name"));
        Device.type(a, "edt_shop_name", "강남치킨 본점");
        Device.tap(a, "tvw_shop_tel_del");
        pick(Device.settle(300), "0255510001");
        a = Device.settle(300);
        Device.tap(a, "btn_shop_request");
        // Dismisses the confirm dialog, then allows 3000 ms for the save and the return to the
        // list.
        a = ok(Device.settle(1500), 3000);
        assertFalse(a.getClass().getSimpleName().equals("ShopDetailActivity"));
        assertEquals("강남치킨 본점", str(stored("Shop", "shop_id", 1), "shop_name"));
        // After 0255510001 is deleted, tel_num takes the shop's remaining phone, 0255510009.
        assertEquals("0255510009", str(stored("Shop", "shop_id", 1), "tel_num"));
        assertEquals(1, server.store.list("ShopTel").stream().filter(t -> t.get("shop_id").getAsInt() == 1).count());
    }

    @Test
    public void changeTheShopsCompany() {
        Activity a = menu(shopTab("hquser"), "강남치킨", "가맹점 정보 수정");
        Device.tap(a, "btn_change_company");
        pick(Device.settle(300), "서초배달대행");
        a = ok(Device.settle(300), 1500);                                          // "... 변경하시겠습니까?"
        assertEquals("소속이 변경되었습니다.", text(a, "tvw_dlg_body"));
        a = ok(a, 500);
        assertEquals("서초배달대행", text(a, "tvw_shop_company"));
        assertEquals(11, stored("Shop", "shop_id", 1).get("company_id").getAsInt());
    }

    @Test
    public void verifyTheManagersIdentityAndAssignAVirtualAccount() {
        server.store.find("CompanyUser", "login_id", "admin").addProperty("VerificationType", 2);   // Kakao only
        Activity a = menu(shopTab("admin"), "강남치킨", "가맹점 정보 수정");
        View request = Device.find(a, "tvw_shop_user_personal_verification_request");
        assertTrue(request.isEnabled());
        Device.tap(a, "tvw_shop_user_personal_verification_request");
        Device.tap(Device.settle(300), "카카오 인증");
        a = ok(Device.settle(1500), 1500);                                          // "인증 확인"
        // The identity request is recorded with its JSON body as one string, so the manager phone
        // is checked as a substring.
        assertTrue(server.lastRequest("/personalverification/v1/kakao/identityRequest").get("body").contains("\"receiverHP\":\"01070001111\""));
        // The same view reference is checked again, so verification must disable the request
        // control in place.
        assertFalse(request.isEnabled());
        Device.tap(a, "btn_vaccount_assign");
        a = ok(Device.settle(300), 2500);
        assertEquals("56211234567890", text(a, "tvw_vaccount_num"));
        JsonObject account = stored("VAccount", "vaccount_num", "56211234567890");
        assertEquals(2, account.get("assign_user_type_cd").getAsInt());            // ASSIGN_USER_TYPE.SHOP
        assertEquals(1, account.get("assign_user_id").getAsInt());
    }

    @Test
    public void sendShopPointsToADriver() {
        Activity a = menu(shopTab("admin"), "강남치킨", "기사에게 송금");
        Device.tap(a, "tvw_driver_find");
        pick(Device.settle(300), "정기사(1)");
        a = Device.settle(1500);
        assertEquals("01055556666", text(a, "tvw_driver_tel"));
        Device.type(a, "edt_driver_charge_point", "5000");
        Device.tap(a, "btn_driver_charge");
        // The first ok confirms the transfer and the second dismisses the result.
        ok(ok(Device.settle(300), 1500), 1500);
        // The 5000 goes to the driver, and the shop's cash falls by the same amount, from 50000 to
        // 45000.
        assertEquals(15000, stored("Driver", "driver_id", 1).get("driver_point_amount").getAsInt());
        assertEquals(45000, stored("Shop", "shop_id", 1).get("shop_cash_amount").getAsInt());
    }

    @Test
    public void theShopsLedgerAndUnpaidLists() {
        Activity main = shopTab("admin");
        Activity a = menu(main, "강남치킨", "적립금 내역");
        assertEquals("첫 충전", text(a, "tvw_item_cash_point_memo"));
        // Back to the main screen, then settle(1500) gives the list time to come back before the
        // menu is opened again.
        a.onBackPressed();
        a = menu(Device.settle(1500), "강남치킨", "미수금 내역");
        assertEquals("3월 관리비", text(a, "tvw_cash_misu_memo"));
    }

    @Test
    public void orderRegistrationSetup() {
        Activity a = menu(shopTab("admin"), "강남치킨", "접수 방법 설정");
        assertTrue(checked(a, "chk_shop_order_registration_use") && checked(a, "chk_shop_order_registration_order_count_limit"));
        assertEquals("300", text(a, "edt_order_monthly_max_count"));
        Device.tap(a, "chk_shop_order_registration_flag_cancel");
        Device.type(a, "edt_order_monthly_max_count", "400");
        Device.tap(a, "tvw_running_company_id");
        pick(Device.settle(300), "서초배달대행");
        Device.tap(a = Device.settle(300), "btn_shop_request_save");
        ok(Device.settle(1500), 1000);
        JsonObject s = stored("Shop_OrderRegistrationSetting", "shop_id", 1);
        // Tapping cancel turns its 0x01 bit on while the count limit keeps 0x04, giving 1 | 4 = 5.
        // Self stays off.
        assertEquals(1 | 4, s.get("order_registration_flag").getAsInt());
        assertEquals(400, s.get("order_monthly_max_count").getAsInt());
        // The running company chosen as 서초배달대행 is stored as obtain_company_id 11.
        assertEquals(11, s.get("obtain_company_id").getAsInt());
    }

    @Test
    public void managementFeeMonthlyTiersReservedStartAndDaily() {
        Activity a = menu(shopTab("admin"), "강남치킨", "관리비 설정");
        assertTrue(checked(a, "rab_management_fee_monthly"));
        assertEquals("300", text(a, "edt_monthly_order_count_start"));               // a new tier follows the last one
        Device.type(a, "edt_monthly_order_count_end", "500");
        Device.type(a, "edt_monthly_fee_amount", "100000");
        Device.tap(a, "btn_insert");
        a = Device.settle(2000);
        assertEquals(100000, stored("ShopManagementFeeMonthly", "monthly_order_count_end", 500).get("monthly_fee_amount").getAsInt());
        Device.tap(a, "tvw_monthly_deduct_day");
        pick(Device.settle(300), "10일");
        Device.tap(a = Device.settle(300), "tvw_monthly_deduct_reserve_day");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June and the stored start date reads
        // 2025-06-01.
        picker.updateDate(2025, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.tap(a = Device.settle(300), "btn_shop_request_save");
        ok(Device.settle(1500), 1000);
        JsonObject s = stored("Shop_ManagementFeeSetting", "shop_id", 1);
        assertEquals(1, s.get("management_fee_type_cd").getAsInt());
        assertEquals(10, s.get("monthly_deduct_day").getAsInt());
        assertEquals("2025-06-01", str(s, "start_datetime"));
        // Reopens the fee screen from the list and switches to the daily type.
        Device.tap(a = menu(Device.settle(500), "강남치킨", "관리비 설정"), "rab_management_fee_daily");
        Device.type(a, "edt_daily_fee_amount", "3000");
        Device.tap(a, "btn_shop_request_save");
        ok(Device.settle(1500), 1000);
        // The object fetched before the second save is read again here.
        assertEquals(2, s.get("management_fee_type_cd").getAsInt());
        assertEquals(3000, s.get("daily_fee_amount").getAsInt());
    }

    @Test
    public void runningOptions() {
        Activity a = menu(shopTab("admin"), "강남치킨", "운영 옵션 설정");
        assertTrue(checked(a, "chk_shop_config_flag_export_excel") && checked(a, "chk_order_bind_option_flag"));
        assertEquals("500", text(a, "edt_order_bind_discount_cost"));
        Device.tap(a, "chk_shop_config_flag_export_excel");
        Device.tap(a, "chk_shop_config_flag_withdraw");
        Device.type(a, "edt_order_bind_discount_cost", "700");
        Device.tap(a, "btn_shop_setup_save");
        ok(Device.settle(1500), 1000);
        JsonObject s = stored("Shop_OrderRegistrationSetting_RunningOption", "shop_id", 1);
        assertEquals(0x400002, s.get("shop_config_flag").getAsInt());              // the tax bit it doesn't show stays
        assertEquals(700, s.get("order_bind_discount_cost").getAsInt());
    }

    @Test
    public void deniedDriversAddAndRelease() {
        Activity main = shopTab("admin");
        Activity a = menu(main, "강남치킨", "기사 거부 등록");
        // The deny screen's list is already in front, so the driver row is picked directly without
        // settling first.
        pick(a, "정기사(1)");
        Device.tap(a, "btn_dlg_ok");                                                // "배차제한"
        Device.type(a = Device.settle(300), "edt_input_memo", "불친절");
        ok(a, 1500);
        JsonObject deny = stored("ShopDenyDriver", "deny_driver_id", 1);
        assertEquals("불친절", str(deny, "deny_memo"));
        assertEquals("정기사", str(deny, "driver_name"));
        a = menu(Device.settle(500), "강남치킨", "거부 기사 목록");
        Device.tap(a, "오휴식");
        pick(Device.settle(300), "거부 해제");
        a = Device.settle(1500);
        assertNull(Device.findOrNull(a, "오휴식"));
        assertNotNull(Device.findOrNull(a, "정기사"));
        // Releasing 오휴식 removes the deny row for driver 3, while 정기사's new row stays.
        assertNull(stored("ShopDenyDriver", "deny_driver_id", 3));
    }

    @Test
    public void vanRequestWithADocumentPhoto() throws Exception {
        Activity a = menu(shopTab("admin"), "강남치킨", "VAN 신청");
        Device.tap(a, "tvw_change_van_company");
        pick(Device.settle(300), "KICC");
        Device.tap(a = Device.settle(300), "btn_van_request");
        a = ok(Device.settle(1500), 2000);
        assertEquals("PictureSaveActivity", a.getClass().getSimpleName());
        JsonObject request = stored("ShopPaymentVanRequest", "shop_id", 1);
        assertEquals(1, request.get("req_van_company_id").getAsInt());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // NATIVE graphics mode lets Bitmap.compress produce real JPEG bytes, here a 60x40 image at
        // quality 90.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://melneren.test.gallery/photo/7");
        // The content resolver will serve those bytes for the photo URI, so the app reads them as
        // if they came from a gallery.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        Device.tap(a, "btn_picture_select");
        Device.settle(300);
        Intent chooser = Device.external.get(Device.external.size() - 1);
        // Delivers the gallery's reply to the picture screen as the result of the chooser intent
        // it started.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        Device.stack.get(Device.stack.size() - 1).pause().resume();                // back from the gallery
        a = Device.settle(2000);
        Device.tap(a, "btn_picture_save");
        a = Device.settle(1500);
        assertEquals("저장되었습니다.", text(a, "tvw_dlg_body"));
        // The upload path is built from the VAN request id and the shop name.
        byte[] saved = server.files.get("vanreqfile/" + request.get("req_id").getAsLong() + "/강남치킨-app.jpeg");
        // A JPEG stream starts with the bytes 0xFF 0xD8, which shows the app uploaded an encoded
        // image.
        assertEquals((byte) 0xFF, saved[0]);
        assertEquals((byte) 0xD8, saved[1]);
    }

    @Test
    public void deliveryAreasForTheShopTheCompanyAndAGroup() {
        Activity a = menu(shopTab("admin"), "강남치킨", "위치 서비스 설정");
        assertNotNull(Device.find(a, "역삼2동"));
        assertTrue(checked(a, "chk_setting_locate_other_order_impossible"));
        Device.tap(a, "btn_locate_company");
        a = Device.settle(1500);
        assertNotNull(Device.find(a, "논현동"));
        Device.tap(a, "btn_locate_group");
        Device.tap(a = Device.settle(300), "tvw_target_name");
        Device.tap(Device.settle(1500), "역삼 그룹");
        a = Device.settle(1500);
        assertNotNull(Device.find(a, "역삼1동"));
        Device.tap(a, "chk_setting_locate_other_order_impossible");
        Device.tap(a, "btn_save");
        a = Device.settle(1500);
        // The save succeeded if the location screen is finishing or destroyed, or if another
        // screen is now in front.
        assertTrue(a.isFinishing() || a.isDestroyed() || !a.getClass().getSimpleName().equals("LocateSetupActivity"));
        // The group's config flag is 1 after the checkbox is toggled and saved from the group
        // view.
        assertEquals(1, stored("ShopManagementGroupDeliveryLocateConfig", "group_id", 1).get("delivery_locate_config_flag").getAsInt());
    }

    @Test
    public void shopCostSetup() {
        Activity a = menu(shopTab("admin"), "강남치킨", "배달 요금 설정");
        assertEquals("500", text(a, "edt_additional_cost"));
        assertTrue(checked(a, "chk_additional_cost") && checked(a, "chk_additional_cost_by_time"));
        Device.tap(a, "chk_additional_cost_by_weather");
        Device.tap(a, "tvw_additional_cost_measure");
        Device.tap(Device.settle(500), "%");
        Device.type(a = Device.settle(500), "edt_additional_cost", "1,000");
        Device.tap(a, "btn_company_save");
        Device.settle(1500);
        JsonObject s = stored("ShopOrderSetup", "shop_id", 1);
        assertEquals(1000, s.get("additional_cost").getAsInt());
        // Additional cost (1) and by-time (4) were already on, and tapping weather adds 16, giving
        // 21.
        assertEquals(1 | 4 | 16, s.get("additional_cost_flag").getAsInt());
        // Choosing % stores measure 1, and the amount typed as 1,000 is stored as 1000.
        assertEquals(1, s.get("additional_cost_measure").getAsInt());
    }
}
