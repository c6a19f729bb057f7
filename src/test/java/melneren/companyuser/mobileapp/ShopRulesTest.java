package melneren.companyuser.mobileapp;

import static melneren.companyuser.mobileapp.ShopTest.checked;
import static melneren.companyuser.mobileapp.ShopTest.in;
import static melneren.companyuser.mobileapp.ShopTest.menu;
import static melneren.companyuser.mobileapp.ShopTest.ok;
import static melneren.companyuser.mobileapp.ShopTest.pick;
import static melneren.companyuser.mobileapp.ShopTest.shopTab;
import static melneren.companyuser.mobileapp.ShopTest.shops;
import static melneren.companyuser.mobileapp.ShopTest.text;
import static melneren.companyuser.mobileapp.ShopTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

/** The fee, time and list rules the shop screens compute, each group driven through its screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")             // tall enough to show every row of the lists
public class ShopRulesTest {
    private StubServer server;

    @Before
    public void device() {
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    @After
    public void quit() throws InterruptedException {
        new ShopTest().quit();
    }

    /** Monthly fee tiers: a range can't run backwards, a fee must be set and can't fall from tier to tier;
     *  fee type "none" restarts the reserved start today. */
    @Test
    public void managementFeeTiersAndStart() {
        Activity a = menu(shopTab(server, "admin"), "강남치킨", "관리비 설정");      // tiers 1-100: 50000, 100-300: 80000
        String[][] refused = {{"200", "90000", "알맞은 범위를 지정하세요."}, {"500", "", "금액을 입력하세요."},
                {"500", "70000", "이전 조건보다 높거나 같은 값을 입력하세요."}};
        for (String[] r : refused) {
            Device.type(a, "edt_monthly_order_count_end", r[0]);
            Device.type(a, "edt_monthly_fee_amount", r[1]);
            Device.tap(a, "btn_insert");
            Device.settle(200);
            assertEquals(r[2], toast());
        }
        Device.tap(a, "50000");                                                        // the first tier
        Device.type(a = Device.settle(200), "edt_monthly_fee_amount", "90000");
        Device.tap(a, "btn_update");
        Device.settle(200);
        assertEquals("다음 조건보다 작거나 같은 값을 입력하세요.", toast());
        assertNull(server.lastRequest("wca_ShopManagementFeeMonthly_ObjSave"));
        Device.tap(a, "rab_management_fee_none");
        Device.tap(a, "btn_shop_request_save");
        ok(Device.settle(1500), 500);
        assertEquals(LocalDate.now().toString(), server.lastRequest("wca_Shop_ManagementFeeSetting_ObjSave3").get("_start_datetime"));
        assertEquals("0", server.lastRequest("wca_Shop_ManagementFeeSetting_ObjSave3").get("management_fee_type_cd"));
    }

    /** Each request-time box reads and writes its own bit of the flag. */
    @Test
    public void requestTimeBoxesMapToTheirBits() {
        int[] minutes = {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90};
        int every2nd = 0;
        for (int i = 0; i < minutes.length; i += 2) every2nd |= 1 << i;
        server.store.find("Shop_ShopOrderRequestTime", "shop_id", 1).addProperty("shop_order_request_time_flag", every2nd);
        Activity a = menu(shopTab(server, "admin"), "강남치킨", "배달 요청 시간 설정");
        for (int i = 0; i < minutes.length; i++) {
            assertEquals(minutes[i] + "분", i % 2 == 0, checked(a, "chk_request_time_" + minutes[i]));
            Device.tap(a, "chk_request_time_" + minutes[i]);
        }
        Device.tap(a, "btn_request_time_save");
        Device.settle(1500);
        assertEquals(String.valueOf(~every2nd & ((1 << 19) - 1)), server.lastRequest("wca_Shop_ShopOrderRequestTime_Set").get("shop_order_request_time_flag"));
    }

    /** Order registration: pay type 2 shows as type 1, the remaining counts are max - used (negative when over),
     *  the sub-options follow "use", and the flag is cancel 0x01 | self 0x02 | limit 0x04. */
    @Test
    public void orderRegistrationCountsAndFlags() {
        server.store.find("Shop_OrderRegistrationSetting", "shop_id", 1).addProperty("daily_use_count", 25);
        Activity a = menu(shopTab(server, "admin"), "강남치킨", "접수 방법 설정");
        assertTrue(checked(a, "rab_order_cost_pay_type_cd_1"));
        assertEquals("남은 건수: 180건", text(a, "tvw_order_monthly_remain_count"));
        assertEquals("남은 건수: -5건", text(a, "tvw_order_daily_remain_count"));
        Device.tap(a, "chk_shop_order_registration_use");
        assertFalse(Device.find(a, "chk_shop_order_registration_flag_self").isEnabled());
        Device.tap(a, "chk_shop_order_registration_use");
        Device.tap(a, "chk_shop_order_registration_flag_self");
        Device.tap(a, "chk_shop_order_registration_order_count_limit");
        Device.tap(a, "rab_order_cost_pay_type_cd_0");
        Device.tap(a, "btn_shop_request_save");
        Device.settle(1500);
        assertEquals("2", server.lastRequest("wca_Shop_OrderRegistrationSetting_CallSetup_ObjSave3").get("order_registration_flag"));
        assertEquals("0", server.lastRequest("wca_Shop_OrderRegistrationSetting_CallSetup_ObjSave3").get("order_cost_pay_type_cd"));
    }

    /** A charge amount may carry thousands commas but must be a whole number above 0; a deduction goes out negative. */
    @Test
    public void chargeAmounts() {
        Activity a = menu(shopTab(server, "admin"), "강남치킨", "적립금 충전");
        for (String bad : new String[]{"0", "-500", "1.5", "abc", ""}) {
            Device.type(a, "edt_shop_charge_point", bad);
            Device.tap(a, "btn_shop_transfer");
            assertEquals(bad, "금액을 확인하세요.", text(Device.settle(200), "tvw_dlg_body"));
            ok(a, 200);
        }
        Device.tap(a, "tvw_shop_charge_type");
        pick(Device.settle(300), "적립금차감");
        Device.type(a = Device.settle(300), "edt_shop_charge_point", "1,500");
        Device.tap(a, "btn_shop_transfer");
        assertEquals("강남치킨에 1500 만큼 적립금차감하시겠습니까?", text(Device.settle(200), "tvw_dlg_body"));
        ok(a, 1500);
        assertEquals("-1500", server.lastRequest("wca_ShopCashPoint_Charge2").get("deposit_amount"));
        assertEquals(48500, server.store.find("Shop", "shop_id", 1).get("shop_cash_amount").getAsInt());
    }

    /** The tab's filter: contract state, online state and a keyword in the company, name, phone or address. */
    @Test
    public void shopListFilter() {
        Activity main = shopTab(server, "admin");                                      // 운영 + 접속중: 강남치킨, 서초분식
        Device.tap(in(shops(main), "tvw_state_online"));
        pick(Device.settle(300), "미접속");
        main = Device.settle(300);
        assertEquals("총 1건", text(shops(main), "tvw_list_count"));
        assertTrue(in(shops(main), "역삼피자") != null);
        Device.tap(in(shops(main), "tvw_state_online"));
        pick(Device.settle(300), "전체");
        assertEquals("총 3건", text(shops(main = Device.settle(300)), "tvw_list_count"));
        for (String[] k : new String[][]{{"736", "역삼피자"}, {"0255510003", "서초분식"}, {"강남배달", "강남치킨"}}) {
            Device.tap(in(shops(main), "btn_shop_search"));
            Device.type(Device.settle(300), "edt_input_address", k[0]);
            Device.tap(Device.settle(0), "btn_address_search");
            main = Device.settle(300);
            assertTrue(k[0], in(shops(main), k[1]) != null);
        }
        assertEquals("총 2건", text(shops(main), "tvw_list_count"));                   // 강남배달대행: 강남치킨, 역삼피자
        Device.tap(in(shops(main), "tvw_state_contract"));
        pick(Device.settle(300), "정지");
        assertEquals("", text(shops(Device.settle(300)), "tvw_list_count"));
    }

    /** Shop detail refuses a save for a required field left empty, a manager phone or birthday of the wrong form, or a bank
     *  account not of 8-14 digits, and a phone added twice. */
    @Test
    public void shopDetailFieldChecks() {
        Activity a = menu(shopTab(server, "admin"), "강남치킨", "가맹점 정보 수정");
        String[][] refused = {{"edt_shop_ceo_email", " ", "대표자 이메일을 입력하세요."}, {"edt_shop_ceo_email", "ceo@gangnam.example", null},
                {"edt_shop_user_phone", "0212345678", "본인인증 전화번호 형식이 잘못되었습니다."},
                {"edt_shop_user_phone", "010-7000-1111", null}, {"edt_shop_user_birthday", "19700229", "본인인증 생년월일 형식이 잘못되었습니다."},
                {"edt_shop_user_birthday", "20000229", null}, {"edt_bank_account", "1234567", "계좌번호가 유효하지 않습니다."},
                {"edt_bank_account", "123456789012345", "계좌번호가 유효하지 않습니다."}};
        for (String[] r : refused) {
            Device.type(a, r[0], r[1]);
            if (r[2] == null) continue;
            Device.tap(a, "btn_shop_request");
            Device.settle(200);
            assertEquals(r[1], r[2], toast());
        }
        assertNull(server.lastRequest("wca_Shop_ObjSave8"));
        Device.tap(a, "tvw_shop_tel_add");
        Device.type(Device.settle(300), "edt_input_number", "0255510009");
        ok(a, 300);
        assertEquals("이미 등록된 전화번호입니다.", toast());
    }
}
