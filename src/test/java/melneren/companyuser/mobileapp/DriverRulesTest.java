/*
 * Robolectric tests that drive the driver screens against a stub server and check the rules those
 * screens apply: two input filters fed key by key, the list's state pickers, when a point amount
 * is fetched again, the sign of a charge, and the refusals of a driver save. Each test starts from
 * a reset device and a reset stub server. Each test ends through DriverTest's quit, which stops
 * every screen and releases the sync model. The helpers tap, text and inRow from DriverTest
 * advance the app's clock after each action and read views by id or by shown text.
 */
package melneren.companyuser.mobileapp;

import static melneren.companyuser.mobileapp.DriverTest.inRow;
import static melneren.companyuser.mobileapp.DriverTest.tap;
import static melneren.companyuser.mobileapp.DriverTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import melneren.companyuser.mobileapp.custom.CurrencyInputWatcher;
import melneren.companyuser.mobileapp.tsutility.DecimalDigitsInputFilter;
import stubserver.StubServer;

/** The rules the driver screens compute: input filters, list filters, point and fee rules, save refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")                   // tall enough to show every row of the lists
public class DriverRulesTest {
    private StubServer server;

    @Before
    public void device() {
        Device.reset();
        // The server is taken from Device.prepare only after Device.reset, and is then reset, so
        // every test here starts from the same app and server state.
        server = Device.prepare();
        server.reset();
    }

    @After
    public void quit() {
        // quit reads only Device and AppCore state, never its own fields, so a throwaway
        // DriverTest instance is enough to close this test's app.
        new DriverTest().quit();
    }

    /**
     * Keys go in one append at a time, so the filter sees each key as its own insertion and drops
     * only the key that breaks the rule, as with a user typing.
     */
    private static EditText typed(InputFilter filter, String keys) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{filter});
        for (char c : keys.toCharArray()) edit.append(String.valueOf(c));
        return edit;
    }

    /** The driver fee takes 4 digits and 1 decimal, the shop fee percent 3 and 1; a key that breaks that is dropped. */
    @Test
    public void decimalDigitsFilter() {
        // With 4 digits and 1 decimal, the fifth digit '5' is dropped, '.' and '6' pass, and '7'
        // would be a second decimal, so the result is "1234.6".
        assertEquals("1234.6", typed(new DecimalDigitsInputFilter(4, 1), "12345.67").getText().toString());
        // 'a' is dropped and so is the second '5' after the decimal, leaving "12.5".
        assertEquals("12.5", typed(new DecimalDigitsInputFilter(3, 1), "12a.55").getText().toString());
        assertEquals("100", typed(new DecimalDigitsInputFilter(3, 1), "1000").getText().toString());
        EditText fee = typed(new DecimalDigitsInputFilter(4, 1), "");
        fee.setText("500.0");                                   // a loaded fee, as Float.toString gives it
        assertEquals("500.0", fee.getText().toString());
        // setText passes the whole text as one insertion; five integer digits break the rule, so
        // the field ends empty instead of keeping "500.0".
        fee.setText("12345.0");
        assertEquals("", fee.getText().toString());
    }

    /** Amounts are regrouped as they are typed and capped at the limit. */
    @Test
    public void currencyInputWatcher() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        CurrencyInputWatcher watcher = new CurrencyInputWatcher();
        amount.addTextChangedListener(watcher);
        amount.setText("1234567");
        assertEquals("1,234,567", amount.getText().toString());
        // Appending one digit regroups the whole number: 1234567 becomes 12345678, shown as
        // "12,345,678".
        amount.append("8");
        assertEquals("12,345,678", amount.getText().toString());
        // getValue gives the number without its commas.
        assertEquals(12345678, watcher.getValue());
        amount.setText("");
        assertEquals("", amount.getText().toString());

        CurrencyInputWatcher capped = new CurrencyInputWatcher(1000);
        // The capped watcher is added next to the first one on the same field; 5000 is over its
        // limit of 1000, so the field shows "1,000".
        amount.addTextChangedListener(capped);
        amount.setText("5000");
        assertEquals("1,000", amount.getText().toString());
        assertEquals(1000, capped.getValue());
    }

    private static Activity pick(Activity a, String picker, String entry) {
        // The second settle is longer so that the list's reload reply, which takes the network's
        // time set at login, has arrived before the next check.
        return tap(tap(a, picker, 300), entry, 1000);
    }

    /** The list's pickers (online keys run opposite to the running ones); a point tap asks the server once per driver in a row. */
    @Test
    public void listFiltersAndPointTap() {
        Activity main = DriverTest.driverTab();
        // Working state set to all and online state set to offline shows driver 3, who is on a
        // break and offline, and hides driver 1.
        main = pick(pick(main, "tvw_driver_state_working", "업무상태 전체"), "tvw_driver_state_online", "미접속");
        assertNotNull(Device.findOrNull(main, "오휴식 (3)"));
        assertNull(Device.findOrNull(main, "정기사 (1)"));
        assertEquals("미접속", text(main, "tvw_driver_state_online"));
        main = pick(pick(main, "tvw_driver_state_online", "접속상태 전체"), "tvw_driver_state_running", "배송대기");
        assertNotNull(Device.findOrNull(main, "오휴식 (3)"));
        assertNull(Device.findOrNull(main, "한배달 (2)"));
        main = pick(main, "tvw_driver_state_running", "배송중");
        assertNull(Device.findOrNull(main, "오휴식 (3)"));
        assertNotNull(Device.findOrNull(main, "한배달 (2)"));

        // The amount is changed only in the store, so the row shows the new value only when a tap
        // has asked the server for it.
        server.store.find("Driver", "driver_id", 1).addProperty("driver_point_amount", 12000);
        main = tap(main, "[ 10,000원 ]", 1000);
        assertEquals("[ 12,000원 ]", inRow(main, "정기사 (1)", "tvw_driver_point_amount"));
        server.store.find("Driver", "driver_id", 1).addProperty("driver_point_amount", 13000);
        // A second tap on the same driver sends no new request, so the row keeps 12,000 even
        // though the store now holds 13,000.
        main = tap(main, "[ 12,000원 ]", 1000);
        assertEquals("[ 12,000원 ]", inRow(main, "정기사 (1)", "tvw_driver_point_amount"));
        // Tapping another driver's amount first lets driver 1's tap ask again, and the row then
        // shows 13,000.
        main = tap(tap(main, "[ 5,000원 ]", 1000), "[ 12,000원 ]", 1000);
        assertEquals("[ 13,000원 ]", inRow(main, "정기사 (1)", "tvw_driver_point_amount"));
    }

    /** A charge amount loses its commas and goes out negative as a deduction; zero or text is refused. */
    @Test
    public void chargeAmountRules() {
        Activity a = DriverTest.menu(DriverTest.driverTab(), "정기사 (1)", "포인트 충전");
        for (String wrong : new String[]{"0", "abc"}) {
            Device.type(a, "edt_driver_charge_point", wrong);
            a = tap(a, "btn_driver_charge", 300);
            assertEquals("금액을 확인하세요.", text(a, "tvw_dlg_body"));
            a = tap(a, "btn_dlg_ok", 300);
        }
        // Neither refused amount reached the server.
        assertNull(server.lastRequest("wca_DriverCashPoint_Charge2"));
        a = tap(tap(a, "tvw_driver_charge_type", 300), "적립금차감", 300);
        Device.type(a, "edt_driver_charge_point", "1,500");
        tap(tap(a, "btn_driver_charge", 300), "btn_dlg_ok", 1000);
        assertEquals("-1500", server.lastRequest("wca_DriverCashPoint_Charge2").get("deposit_amount"));
        // The deduction takes 1,500 from the seeded 10,000 points and leaves 8,500.
        assertEquals(8500, server.store.find("Driver", "driver_id", 1).get("driver_point_amount").getAsInt());
    }

    /** A save sends nothing for a bad account number, a registration number not of 13 digits, or no real-name
     *  check; a driver set to quit is saved only after a second confirmation. */
    @Test
    public void driverSaveRefusals() {
        Activity main = DriverTest.driverTab();
        Activity a = tap(main, "btn_driver_register", 1500);
        Device.type(a, "edt_driver_name", "김신입");
        Device.type(a, "edt_driver_name_2", "김신입");
        Device.type(a, "edt_device_num", "01088889999");
        Device.type(a, "edt_driver_social", "9901011000001");
        Device.type(a, "edt_bank_account", "1234-5678");
        // An account number that contains a dash is refused with a toast before the other checks
        // run.
        a = tap(a, "btn_driver_request", 300);
        assertTrue(DriverTest.toast().contains("계좌번호가 유효하지 않습니다."));
        Device.type(a, "edt_bank_account", "12345678");
        Device.type(a, "edt_driver_social", "990101100000");
        a = tap(a, "btn_driver_request", 300);
        assertEquals("올바른 주민등록번호를 입력하세요.", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 300);
        Device.type(a, "edt_driver_social", "990101-1000001");
        a = tap(a, "btn_driver_request", 300);
        assertEquals("실명인증이 필요합니다.", text(a, "tvw_dlg_body"));
        assertNull(server.lastRequest("wca_Driver_ObjSave6"));
        tap(a, "btn_dlg_ok", 300).onBackPressed();

        a = DriverTest.menu(Device.settle(500), "정기사 (1)", "기사 정보 수정");
        // Choosing the quit state opens a memo dialog, and the memo is saved with the driver.
        a = tap(tap(a, "tvw_change_driver_state", 300), "퇴직", 300);
        Device.type(a, "edt_input_memo", "개인 사정");
        a = tap(a, "btn_dlg_ok", 300);
        assertEquals("퇴사 처리", text(a, "btn_driver_request"));
        a = tap(a, "btn_driver_request", 300);
        assertEquals("퇴사 처리된 기사는 되돌릴 수 없습니다. 저장하시겠습니까?", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_cancel", 500);
        assertNull(server.lastRequest("wca_Driver_ObjSave6"));
        tap(tap(a, "btn_driver_request", 300), "btn_dlg_ok", 1000);
        assertEquals(9, server.store.find("Driver", "driver_id", 1).get("state_cd").getAsInt());
        assertEquals("개인 사정", server.store.find("Driver", "driver_id", 1).get("work_end_memo").getAsString());
    }
}
