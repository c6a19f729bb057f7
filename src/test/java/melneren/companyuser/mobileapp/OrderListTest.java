/*
 * Robolectric tests drive the main screen's order tab the way a user would, by tapping, typing and
 * idling the looper, then check several things: the adapter's list, the state box labels, dialogs,
 * the intents the app started, and what StubServer recorded or stored. Each test starts a fresh
 * StubServer and empties the OrderSyncFilter singleton before logging in through
 * OrderDetailTest.main. Every helper step is followed by run(), so posted UI work and server
 * replies have landed before anything is asserted. Rows are found by order number rather than by
 * position, so the assertions still hold after the list is re-sorted or filtered.
 */
package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.object.OrderSyncFilter;
import melneren.companyuser.mobileapp.ui.adapter.OrderMainAdapter;
import melneren.companyuser.mobileapp.ui.message.MessageDriverDetailActivity;
import melneren.companyuser.mobileapp.ui.message.MessageShopDetailActivity;
import stubserver.StubServer;

/** The main screen's order tab, driven as a user does, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class OrderListTest {
    /**
     * Replaced partway through menuExitAndServerShutdownCloseTheApp, because the app's exit ends
     * the first session.
     */
    private StubServer server;

    @Before
    public void device() {
        // The server that tests push to and whose store they read back through order().
        server = OrderDetailTest.start();
        OrderSyncFilter.getInstance().clear();                  // a new process starts without them
    }

    /** Search words stay in the shared order filter, as they do for the process's life. */
    @After
    public void clearSearch() {
        AppCore core = AppCore.getInstance();
        // The guard chain skips the reset when the app has already closed (the exit test leaves
        // AppCore null) or when no login happened.
        if (core != null && core.getAppDoc() != null && core.getAppDoc().mLoginInfoHttp != null) OrderFilter.getInstance().init();
    }

    /** Runs the app without starting the activities it asks for, so the intent can be read; on until what it asked for
     *  has come back, at most 15 s more. */
    static void run(long ms) {
        // `&&` binds tighter than `||`, so the loop runs while t < ms, or after that while calm <
        // 2 and t < ms + 15000. calm counts consecutive quiet 50 ms steps and drops to 0 whenever
        // Device.waiting() is true. For example, run(300) with nothing pending takes six steps and
        // stops at t = 300. If a request is still out at t = 300, it goes on until two quiet steps
        // in a row.
        for (long t = 0, calm = 0; t < ms || calm < 2 && t < ms + 15000; t += 50, calm = Device.waiting() ? 0 : calm + 1) {
            // Advances the paused main looper by 50 ms of virtual time, so posted and delayed UI
            // work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background threads, such as server replies and Room, wall-clock
            // time to progress; an interrupt is rethrown unchecked.
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    private static Intent started() {
        // Pops the next recorded intent from Robolectric's queue, so each call consumes one; it is
        // null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The order numbers the list shows, top first. */
    private static List<String> shown(Activity a) {
        List<String> nums = new ArrayList<>();
        // Reads the adapter's current list rather than the views, so rows that are not laid out
        // still count.
        OrderMainAdapter adapter = (OrderMainAdapter) OrderDetailTest.view(a, RecyclerView.class).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) nums.add(adapter.getCurrentList().get(i).order_num);
        return nums;
    }

    private static View row(Activity a, String num) {
        RecyclerView rv = OrderDetailTest.view(a, RecyclerView.class);
        // findViewHolderForAdapterPosition only finds bound rows; the tall h1400dp screen keeps
        // the few test rows laid out. num must be shown, otherwise indexOf gives -1.
        return rv.findViewHolderForAdapterPosition(shown(a).indexOf(num)).itemView;
    }

    /** Taps an order's row and then an item of the menu it opens. */
    private void menu(Activity a, String num, String item) {
        Device.tap(row(a, num));
        run(500);
        // gvw_item is the grid in the order menu dialog; the longer wait that follows lets the
        // request it sends come back.
        pick(a, "gvw_item", item);
        run(1500);
    }

    /** Taps an entry of a dialog's list by its label; the last of equal labels. */
    private static void pick(Activity a, String list, String label) {
        // Entries must be ObjKeyObjectPair or ObjKeyStringPair; any other type fails the cast.
        AdapterView<?> v = (AdapterView<?>) Device.find(a, list);
        int pos = -1;
        for (int i = 0; i < v.getCount(); i++) {
            Object item = v.getItemAtPosition(i);
            // pos is overwritten on each match, which is why the last equal label wins; the label
            // must exist, otherwise pos stays -1.
            if (label.equals(item instanceof ObjKeyObjectPair ? ((ObjKeyObjectPair) item).value : ((ObjKeyStringPair) item).value)) pos = i;
        }
        // A fresh row view from the adapter stands in for the tapped child, with the position and
        // id the listener expects.
        v.performItemClick(v.getAdapter().getView(pos, null, v), pos, v.getItemIdAtPosition(pos));
    }

    /** The arrival an order's row shows. */
    private static String arrival(Activity a, String num) {
        return ((TextView) row(a, num).findViewById(R.id.tvw_order_arv_name)).getText().toString();
    }

    private static String text(Activity a, String id) {
        return OrderDetailTest.text(a, id);
    }

    private JsonObject order(String num) {
        // Looks the order up in the server's store by number, so a test sees the server's side of
        // a change rather than the app's.
        return server.store.find("Order", "order_num", num);
    }

    @Test
    public void listShowsTheStoredOrdersWithStateCounts() {
        Activity a = OrderDetailTest.main("admin");
        // 1004 (done) and 1005 (cancelled) are missing because only the received and in-progress
        // boxes start checked.
        assertEquals(List.of("1006", "1001", "1002", "1003"), shown(a));
        // Each box label is its state word, a CRLF, and the count in brackets.
        assertEquals("접수\r\n(2건)", text(a, "chk_state_sel_2"));
        assertEquals("진행\r\n(2건)", text(a, "chk_state_sel_4_5"));
        assertEquals("완료\r\n(1건)", text(a, "chk_state_sel_6"));
        assertEquals("취소\r\n(1건)", text(a, "chk_state_sel_7"));
        // The list request carries the highest stored order id as last_order_id.
        assertEquals("1006", server.lastRequest("wca_Order_List5").get("last_order_id"));
    }

    @Test
    public void pushedOrderAppearsAndItsStateChangeMovesIt() {
        Activity a = OrderDetailTest.main("admin");
        // A copy of 1001 gets a new id and number and the current time in seconds; it is stored
        // before the push, so it is there when the push is handled.
        JsonObject added = order("1001").deepCopy();
        added.add("order_id", new JsonPrimitive(1007));
        added.addProperty("order_num", "1007");
        added.addProperty("upd_datetime_ticks", System.currentTimeMillis() / 1000);
        server.store.list("Order").add(added);
        server.pushOrderAdd(1007);
        run(1500);
        assertTrue(shown(a).contains("1007"));
        assertEquals("접수\r\n(3건)", text(a, "chk_state_sel_2"));
        // State 6 is outside the checked boxes, so the row leaves and the done count goes from 1
        // to 2.
        server.pushOrderStateChange(1007, 6);
        run(1500);
        assertFalse(shown(a).contains("1007"));
        assertEquals("완료\r\n(2건)", text(a, "chk_state_sel_6"));

        server.pushOrderStateChange(1004, 2);                   // a done order taken back: the push lists it
        run(1500);
        assertTrue(shown(a).contains("1004"));
        order("1004").addProperty("state_cd", 7);               // then sent again cancelled: its row goes
        server.pushOrderAdd(1004);
        run(1500);
        assertFalse(shown(a).contains("1004"));
    }

    @Test
    public void stateBoxesSortingTextSizeTouchLockAndAutoScroll() {
        Activity a = OrderDetailTest.main("admin");
        // Checking the done box adds 1004, and unchecking the in-progress box drops 1002 and 1003.
        Device.tap(a, "chk_state_sel_6");
        run(300);
        Device.tap(a, "chk_state_sel_4_5");
        run(300);
        assertEquals(List.of("1006", "1001", "1004"), shown(a));
        Device.tap(a, "btn_order_sorting");
        run(300);
        // After the state-order sort the list is reversed, so 1004 (state 6) comes first.
        pick(a, "lvw_item", "상태순▼");
        run(300);
        assertEquals(List.of("1004", "1001", "1006"), shown(a));
        assertEquals("상태순▼", text(a, "btn_order_sorting"));

        Device.tap(a, "ibtn_order_text_size_up");
        run(300);
        TextView state = row(a, "1006").findViewById(R.id.tvw_order_item_state);
        // One tap raises the state text to 17 sp; it is compared in pixels through applyDimension,
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, a.getResources().getDisplayMetrics()), state.getTextSize(), 0.01);

        // Tapping the lock shows a confirmation; once it is confirmed, the label reads locked.
        Device.tap(a, "lay_order_touch_lock");
        run(300);
        assertNotNull(Device.findOrNull(a, "오더 터치 차단이 설정되었습니다."));
        Device.tap(a, "btn_dlg_ok");
        assertEquals("잠금", text(a, "tvw_order_touch_lock"));
        Device.tap(row(a, "1001"));
        run(500);
        // The latest toast's layout holds its TextView as the first child; a locked row opens no
        // menu grid.
        assertEquals("오더 터치가 차단되어 있습니다.", ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
        assertNull(Device.findOrNull(a, "gvw_item"));

        // The button toggles its label and shows a notice when auto scroll is turned off.
        assertEquals("자동 스크롤", text(a, "btn_auto_scroll"));
        Device.tap(a, "btn_auto_scroll");
        run(300);
        assertEquals("스크롤 고정", text(a, "btn_auto_scroll"));
        assertNotNull(Device.findOrNull(a, "자동 스크롤이 해제되었습니다."));
    }

    /** Opens the search, picks a type, types the text and searches. */
    private void search(Activity a, String type, String text) {
        // The type list opens from tvw_input_type; the text goes into edt_input_address, whatever
        // the search type is.
        Device.tap(a, "btn_order_search");
        run(300);
        Device.tap(a, "tvw_input_type");
        run(300);
        pick(a, "lvw_item", type);
        run(300);
        Device.type(a, "edt_input_address", text);
        Device.tap(a, "btn_dlg_ok");
        run(1500);
    }

    @Test
    public void searchByEachOfferedKeyNarrowsTheList() {
        Activity a = OrderDetailTest.main("admin");
        // Each case gives the search type label, the text, and the single order it must leave.
        String[][] cases = {{"전체", "래미안", "1002"}, {"상점명", "서초", "1006"}, {"도착지명", "강남역", "1003"},
                {"기사명", "정기사", "1002"}, {"주문채널콜번호", "7788", "1003"}};
        for (String[] c : cases) {
            search(a, c[0], c[1]);
            assertEquals(c[0], List.of(c[2]), shown(a));
            // Afterwards the search button shows the type and the text joined by " : ".
            assertEquals(c[0] + " : " + c[1], text(a, "btn_order_search"));
        }
    }

    @Test
    public void headOfficeSearchAsksTheServerByEachKey() {
        Activity a = OrderDetailTest.main("hquser");
        // The head-office list starts empty; its orders come only from the server's find request.
        assertEquals(List.of(), shown(a));
        String[][] cases = {{"오더번호", "1002", "order_num", "1002"}, {"전화번호", "0255511234", "caller_id", "1001"},
                {"상점명", "서초", "shop_name", "1006"}, {"출발지주소", "역삼동 736", "dpt_locate_address", "1002"},
                {"도착지명", "강남역", "arv_locate_name", "1003"}, {"기사닉네임", "한배달", "driver_name", "1003"},
                {"기사연락처", "01055556666", "driver_contact_num", "1002"}, {"등록자", "admin", "reg_user_login_id", "1001"},
                {"주문채널콜번호", "배민", "extern_data_string", "1003"}, {"브랜드명", "피자브랜드", "brand_comapny_name", "1002"}};
        for (String[] c : cases) {
            Device.tap(a, "btn_order_search");                  // the last words are cleared as a user does: cancel
            run(300);
            Device.tap(a, "btn_dlg_cancel");
            search(a, c[0], c[1]);
            Map<String, String> sent = server.lastRequest("wca_Order_List_Today_Find");
            // The typed text must reach the request under the field that belongs to that type.
            assertEquals(c[0], c[1], sent.get(c[2]));
            assertEquals(c[0], List.of(c[3]), shown(a));
        }
    }

    @Test
    public void companyFilterNarrowsTheList() {
        Activity a = OrderDetailTest.main("admin");
        // The company picker lists a name with its code; after OK the label shows the name only,
        // and the list and counts cover that company alone.
        Device.tap(a, "tvw_sel_company");
        run(300);
        Device.tap(a, "서초배달대행(C011)");
        Device.tap(a, "btn_dlg_ok");
        run(500);
        assertEquals("서초배달대행", text(a, "tvw_sel_company"));
        assertEquals(List.of("1006"), shown(a));
        assertEquals("접수\r\n(1건)", text(a, "chk_state_sel_2"));
    }

    @Test
    public void menuStateChangeCancelAndDelete() {
        Activity a = OrderDetailTest.main("admin");
        // Moving 1001 from state 2 to 3 sends both the old and the new state, and the counts
        // shift: received 2 to 1, in progress 2 to 3.
        menu(a, "1001", "픽업대기");
        Map<String, String> sent = server.lastRequest("wca_Order_StateChange3");
        assertEquals("2", sent.get("req_old_state_cd"));
        assertEquals("3", sent.get("req_new_state_cd"));
        assertEquals(3, order("1001").get("state_cd").getAsInt());
        assertEquals("접수\r\n(1건)", text(a, "chk_state_sel_2"));
        assertEquals("진행\r\n(3건)", text(a, "chk_state_sel_4_5"));

        // Cancelling with the shop as the cause stores cancel_type_code 2, sends the typed reason
        // as extra_data_var, and raises the cancelled count to 2.
        menu(a, "1002", "배송취소");
        Device.tap(a, "rb_order_cancel_by_shop");
        Device.type(a, "edt_order_cancel_reason", "가게 마감");
        Device.tap(a, "btn_dlg_ok");
        run(1500);
        assertEquals("가게 마감", server.lastRequest("wca_Order_StateChange3").get("extra_data_var"));
        assertEquals(2, order("1002").get("cancel_type_code").getAsInt());
        assertEquals("취소\r\n(2건)", text(a, "chk_state_sel_7"));

        // Delete is sent as new state 10; 1003 leaves, and 1002 has already gone as cancelled.
        menu(a, "1003", "오더 삭제");
        assertEquals("10", server.lastRequest("wca_Order_StateChange3").get("req_new_state_cd"));
        assertEquals(List.of("1006", "1001"), shown(a));
    }

    @Test
    public void menuWaitingDeliveringAndDispatchCancel() {
        Activity a = OrderDetailTest.main("admin");
        // Each case gives the order, the menu label and the new state code it must send and store.
        String[][] cases = {{"1001", "접수대기", "1"}, {"1002", "배송중", "5"}, {"1003", "배차취소", "0"}};
        for (String[] c : cases) {
            menu(a, c[0], c[1]);
            assertEquals(c[1], c[2], server.lastRequest("wca_Order_StateChange3").get("req_new_state_cd"));
            assertEquals(c[1], Integer.parseInt(c[2]), order(c[0]).get("state_cd").getAsInt());
        }
        // 1001 (state 1) and 1003 (state 0) both land in the held box; 1002 (state 5) is the only
        // one left in progress.
        assertEquals("보류\r\n(2건)", text(a, "chk_state_sel_0"));
        assertEquals("진행\r\n(1건)", text(a, "chk_state_sel_4_5"));
        assertEquals(List.of("1006", "1002"), shown(a));
    }

    @Test
    public void menuCookDoneAndDriverDenial() {
        Activity a = OrderDetailTest.main("admin");
        // Cook done sets flag bit value 1 and shows the food icon; the menu then ends with its
        // cancel entry, and OK closes it.
        menu(a, "1001", "조리 완료");
        assertEquals("1", server.lastRequest("wca_Order_ExtraFlagSet").get("extra_flag_bit_value"));
        assertEquals(View.VISIBLE, row(a, "1001").findViewById(R.id.ivw_food_type).getVisibility());
        Device.tap(row(a, "1001"));
        run(500);
        GridView grid = (GridView) Device.find(a, "gvw_item");
        assertEquals("조리 완료 취소", ((ObjKeyObjectPair) grid.getItemAtPosition(grid.getCount() - 1)).value);
        Device.tap(a, "btn_dlg_ok");

        // The deny record links order 1002's shop (2) and driver (1) with the memo.
        menu(a, "1002", "배차 거부 등록");
        Device.type(a, "edt_input_memo", "불친절");
        Device.tap(a, "btn_dlg_ok");
        run(1500);
        JsonObject deny = server.store.find("ShopDenyDriver", "deny_memo", "불친절");
        assertEquals(2, deny.get("shop_id").getAsInt());
        assertEquals(1, deny.get("deny_driver_id").getAsInt());
    }

    @Test
    public void menuMessagesAndCalls() {
        Activity a = OrderDetailTest.main("admin");
        // Each row gives the menu label, the activity it must start, the string resource naming
        // the extra, and the id expected there.
        Object[][] screens = {{"기사 메세지", MessageDriverDetailActivity.class, R.string.key_driver_id, 1},
                {"가맹점 메세지", MessageShopDetailActivity.class, R.string.key_shop_id, 2}};
        for (Object[] c : screens) {
            menu(a, "1002", (String) c[0]);
            Intent i = started();
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), i.getComponent().getClassName());
            // Extra keys are string resources, so the key is resolved through the activity.
            assertEquals((String) c[0], c[3], i.getExtras().get(a.getString((Integer) c[2])));
        }
        // 1001's two customer entries dial the same number; 1002's call number differs from its
        // customer number.
        String[][] calls = {{"1001", "고객 전화", "tel:0255511234"}, {"1001", "고객 콜 전화", "tel:0255511234"},
                {"1002", "고객 콜 전화", "tel:01090001002"}, {"1002", "기사 전화", "tel:01055556666"}};
        for (String[] c : calls) {
            menu(a, c[0], c[1]);
            Intent i = started();
            assertEquals(c[1], Intent.ACTION_CALL, i.getAction());
            assertEquals(c[1], c[2], i.getDataString());
        }
    }

    /** hquser's done orders searched for 1004, and its menu's 주소 변경. */
    private Activity relocate1004() {
        // Done orders must be checked and 1004 searched for, because the head-office list starts
        // empty and done orders are hidden.
        Activity a = OrderDetailTest.main("hquser");
        Device.tap(a, "chk_state_sel_6");
        run(300);
        search(a, "오더번호", "1004");
        menu(a, "1004", "주소 변경");
        return a;
    }

    @Test
    public void headOfficeCopiesAndRelocatesAPastOrder() {
        Activity a = relocate1004();
        // The address change starts a screen with dept_arv 1 and the order serialized in the
        // intent.
        Intent i = started();
        assertEquals(1, i.getIntExtra("dept_arv", 0));
        assertNotNull(i.getSerializableExtra("order"));
        // The copy is saved with a memo containing _1004_, is stored as id 1007 and keeps 1004's
        // arrival.
        menu(a, "1004", "오더 복사");
        assertTrue(server.lastRequest("wca_Order_ObjSave5").get("order_extra_memo").contains("_1004_"));
        JsonObject copy = server.store.find("Order", "order_id", 1007);
        assertEquals("선릉역", copy.get("arv_locate_name").getAsString());
        Device.tap(a, "btn_order_search");                      // the search cancelled and held orders shown: the copy (held) is listed
        run(300);
        Device.tap(a, "btn_dlg_cancel");
        Device.tap(a, "chk_state_sel_0");
        run(1000);
        assertTrue(shown(a).contains(copy.get("order_num").getAsString()));
    }

    /** 주소 변경: a place picked on the map (Naver) and saved there becomes the order's arrival, and its row shows it. */
    @Test
    public void headOfficeChangesAnOrdersArrival() {
        Activity a = relocate1004();
        // settle returns the current activity; this polls up to 50 × 200 ms until the map screen
        // replaces a.
        Activity map = Device.settle(500);
        for (int i = 0; i < 50 && map == a; i++) map = Device.settle(200);
        JsonObject place = server.store.find("Address", "Name", "강남역");
        // Picks the stored place's own coordinates, so the saved address is known in advance.
        OrderDetailTest.pick(map, place.get("Latitude").getAsDouble(), place.get("Longitude").getAsDouble());
        for (int i = 0; i < 50 && Device.findOrNull(map, "btn_save_location") == null; i++) Device.settle(200);
        Device.tap(map, "btn_save_location");
        String address = place.get("Address").getAsString();
        // Polls until the row shows the new address; the checks that follow confirm only the
        // arrival changed, not the state or the departure.
        for (int i = 0; i < 50 && !address.equals(arrival(a, "1004")); i++) Device.settle(200);
        assertEquals(address, arrival(a, "1004"));
        assertEquals("강남역", order("1004").get("arv_locate_name").getAsString());
        assertEquals(6, order("1004").get("state_cd").getAsInt());
        assertEquals("역삼피자", order("1004").get("dpt_locate_name").getAsString());
    }

    @Test
    public void menuExitAndServerShutdownCloseTheApp() {
        Activity a = OrderDetailTest.main("admin");
        // The app menu's exit entry asks for confirmation; after OK, no activity remains and
        // AppCore is gone.
        Device.tap(a, "메뉴");
        Device.tap(Device.settle(300), "종료하기");
        a = Device.settle(300);
        assertEquals("앱을 종료하시겠습니까?", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        assertNull(Device.settle(500));                         // every screen closed
        assertNull(AppCore.getInstance());

        // The second half starts a new server and a new login, because the first half closed the
        // app.
        server = OrderDetailTest.start();
        a = OrderDetailTest.main("admin");
        // A shutdown push shows its message in a dialog, and confirming it closes every screen.
        server.pushShutdown("", "점검", "서버 점검으로 종료합니다.");
        a = Device.settle(1000);
        assertEquals("서버 점검으로 종료합니다.", text(a, "tvw_dlg_body"));
        Device.tap(a, "btn_dlg_ok");
        assertNull(Device.settle(500));
    }
}
