/*
 * Robolectric tests check the rules under the order tab directly: OrderFilter.test on hand-built
 * ObjOrder values, OrderSyncFilter's kept update times, and the OrderMainViewModel LiveData backed
 * by Room, plus one test through a real login and server pushes. branch10 fakes a login by writing
 * AppDoc fields and then calling OrderFilter.init; later tests change doc fields and assert the
 * effect. Room work runs on a separate thread through off(), while LiveData results are awaited by
 * idling the looper with OrderListTest.run.
 */
package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.database.room.ObjOrderDAO;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCount;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.object.OrderSyncFilter;
import melneren.companyuser.viewmodel.OrderMainViewModel;
import stubserver.StubServer;

/**
 * The rules the order tab rests on: which orders the filters keep (own, sub-company, shared company,
 * obtained shop, driver's company), the sync filter, and the Room list and per-state count queries.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private StubServer server;
    private AppDoc doc;

    @Before
    public void device() {
        // Device state is reset, the server prepared and its store reset before each test.
        Device.reset();
        server = Device.prepare();
        server.reset();
        OrderSyncFilter.getInstance().clear();
    }

    @After
    public void clearSearch() {
        AppCore core = AppCore.getInstance();
        if (core != null && core.getAppDoc() != null && core.getAppDoc().mLoginInfoHttp != null) OrderFilter.getInstance().init();
    }

    private static <T> T off(Callable<T> work) {
        try {
            // Runs the work on a new single thread and blocks for its result, because Room refuses
            // queries on the main thread by default; any failure is wrapped unchecked.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app started, logged in (as the test says) to company 10, a branch (level 2) under 2, with companies 10 and 11 registered. */
    private void branch10() {
        Device.launch();
        doc = AppCore.getInstance().getAppDoc();
        // The login fields are set before init, so the filter is built from this company tree.
        doc.mLoginInfoHttp = new ObjLoginInfoHttp();
        doc.mLoginInfoHttp.sel_company_id = 10;
        doc.mLoginInfoHttp.company_level_0_id = 1;
        doc.mLoginInfoHttp.company_level_1_id = 2;
        doc.mLoginInfoHttp.company_level_2_id = 10;
        doc.mRegCompanyList.getList().add(new ObjRegCompanyList.Item(10));
        doc.mRegCompanyList.getList().add(new ObjRegCompanyList.Item(11));
        OrderFilter.getInstance().init();
    }

    private static ObjOrder order(long id, int state, int company) {
        ObjOrder o = new ObjOrder();
        o.order_id = id;
        o.order_num = String.valueOf(id);
        o.state_cd = state;
        o.company_id = company;
        o.company_company_level_0_id = 1;
        o.company_company_level_1_id = 2;
        o.company_company_level_2_id = company;
        o.shop_name = "상점" + id;
        o.arv_locate_name = "도착" + id;
        o.driver_name = "";
        o.driver_contact_num = "";
        o.date_2_ticks = 1000 - id;                              // lower ids are newer
        // Every order shares update ticks of 500, which syncFilterKeepsTheNewestCopy uses as its
        // first stored value.
        o.upd_datetime_ticks = 500;
        return o;
    }

    @Test
    public void orderFilterKeepsOwnSubCompanyObtainedAndDriverCompanyOrders() {
        branch10();
        // remove(int) removes by index, so index 1 is company 11.
        doc.mRegCompanyList.getList().remove(1);                  // only company 10 registered
        OrderFilter f = OrderFilter.getInstance();
        assertTrue(f.test(order(1, 2, 10)));                      // own
        ObjOrder sub = order(2, 2, 12);
        // A level-2 id of 10 places company 12 under company 10.
        sub.company_company_level_2_id = 10;
        sub.company_company_level_3_id = 12;
        assertTrue(f.test(sub));                                  // a sub-company's
        ObjOrder obtained = order(3, 2, 11);
        obtained.obtain_company_id = 10;
        assertTrue(f.test(obtained));                             // from a shop company 10 obtained
        ObjOrder driven = order(4, 2, 11);
        driven.driver_company_id = 10;
        assertTrue(f.test(driven));                               // run by company 10's driver
        // Company 11 is no longer registered, and this order has no tie to 10.
        assertFalse(f.test(order(5, 2, 11)));                     // another branch's
        doc.mLoginInfoHttp.company_level_1_id = 10;               // company 10 as a distributor: no company limit
        assertTrue(OrderFilter.getInstance().test(order(5, 2, 11)));
    }

    @Test
    public void orderFilterStatesKindsAndKeywords() {
        branch10();
        assertFalse(OrderFilter.getInstance().test(order(1, 6, 10)));       // shown states start as 2 to 5
        doc.setOrderShowState(6, true);
        assertTrue(OrderFilter.getInstance().test(order(1, 6, 10)));
        assertFalse(OrderFilter.getInstance().test(order(0, 2, 10)));       // no order id
        ObjOrder self = order(2, 2, 10);
        // order_type_cd 1 marks self delivery, which option bit 9 shows.
        self.order_type_cd = 1;
        assertFalse(OrderFilter.getInstance().test(self));
        doc.mOption = 1 << 9;                                                // show self delivery
        assertTrue(OrderFilter.getInstance().test(self));
        ObjOrder control = order(3, 2, 10);
        // Order flag 512 is hidden once option bit 16 is set.
        control.extra_flag = 512;
        assertTrue(OrderFilter.getInstance().test(control));
        doc.mOption = 1 << 16;                                               // hide self-control calls
        assertFalse(OrderFilter.getInstance().test(control));
        doc.mOption = 0;

        OrderFilter f = OrderFilter.getInstance();
        f.setSelOrderSearch(new ObjKeyStringPair(0, "전체"), "도착5");
        // Only the latest search holds: the shop key keeps 4 and drops 5.
        f.setSelOrderSearch(new ObjKeyStringPair(2, "상점명"), "상점4");   // a shop name drops the arrival word
        assertTrue(f.test(order(4, 2, 10)));
        assertFalse(f.test(order(5, 2, 10)));
        f.setSelOrderSearch(new ObjKeyStringPair(77, "등록자"), "admin");
        assertEquals("admin", f.getRegUserId());
        // The registration user and brand keys fill their own getters, and setting one clears the
        // other.
        f.setSelOrderSearch(new ObjKeyStringPair(99, "브랜드명"), "피자");
        assertEquals("피자", f.getBrandName());
        assertNull(f.getRegUserId());
        f.setSelOrderSearch(new ObjKeyStringPair(0, "전체"), "도착5");      // every field
        // Key 0 matches any field, so order 5's arrival name matches.
        assertTrue(f.test(order(5, 2, 10)));
        assertFalse(f.test(order(4, 2, 10)));
    }

    @Test
    public void syncFilterKeepsTheNewestCopy() {
        OrderSyncFilter sync = OrderSyncFilter.getInstance();
        ObjOrder o = order(1, 2, 10);
        // put returns the previously kept ticks, which is null for a new order.
        assertNull(sync.put(o));
        o.upd_datetime_ticks = 400;
        assertFalse(sync.test(o));
        // An older copy is not kept: put returns -1 and 500 stays, as the next two checks show.
        assertEquals(Long.valueOf(-1), sync.put(o));
        o.upd_datetime_ticks = 500;
        assertTrue(sync.test(o));
        o.upd_datetime_ticks = 600;
        // A newer copy replaces it, and put returns the old 500.
        assertEquals(Long.valueOf(500), sync.put(o));
    }

    private static <T> T value(LiveData<T> live) {
        Object[] box = new Object[1];
        // The one-element array lets the lambda store the value; the observer activates the
        // LiveData and is never removed.
        live.observeForever(v -> box[0] = v);
        // Waits up to 40 rounds of run(50) for a first value.
        for (int i = 0; i < 40 && box[0] == null; i++) OrderListTest.run(50);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        return v;
    }

    private static List<Long> ids(OrderMainViewModel vm) {
        // Called after value(), so the list has already been delivered.
        return vm.getOrderLiveData().getValue().stream().map(i -> i.order_id).collect(Collectors.toList());
    }

    /** The counts once they are as expected (Room answers late), or as they stand after 2 s. */
    private static String counts(OrderMainViewModel vm, String expected) {
        // An empty observer is enough to make the count LiveData query.
        vm.getCountLiveData().observeForever(c -> { });
        for (int i = 0; i < 40 && !expected.equals(counts(vm.getCountLiveData().getValue())); i++) OrderListTest.run(50);
        return counts(vm.getCountLiveData().getValue());
    }

    private static String counts(ObjOrderCount c) {
        if (c == null) return null;
        // Counts for states 0 to 7, joined by commas.
        return c.state_cd_0_count + "," + c.state_cd_1_count + "," + c.state_cd_2_count + "," + c.state_cd_3_count + ","
                + c.state_cd_4_count + "," + c.state_cd_5_count + "," + c.state_cd_6_count + "," + c.state_cd_7_count;
    }

    @Test
    public void roomQueriesListAndCountTheOrdersTheFiltersKeep() {
        branch10();
        ObjOrderDAO dao = AppCore.getInstance().getDatabase().objOrderDAO();
        ObjOrder obtained = order(3, 5, 11), driven = order(4, 6, 11), self = order(6, 2, 10), control = order(7, 3, 10);
        obtained.obtain_company_id = 10;
        driven.driver_company_id = 10;
        self.order_type_cd = 1;
        control.extra_flag = 512;
        ObjOrder sub = order(2, 4, 12);
        sub.company_company_level_2_id = 10;
        // Orders are inserted before company 11 is unregistered; with date_2_ticks set to 1000 -
        // id, a lower id sorts first.
        off(() -> { dao.insert(List.of(order(1, 2, 10), sub, obtained, driven, order(5, 2, 13), self, control, order(8, 0, 10), order(9, 1, 10))); return null; });
        doc.mRegCompanyList.getList().remove(1);

        OrderMainViewModel vm = new OrderMainViewModel();
        value(vm.getOrderLiveData());
        // 4 is in state 6, 5 belongs to company 13, and 6 is self delivery, so those three drop
        // out. The counts cover 8, 9, 1, 7, 2, 3 and 4 for states 0 to 6.
        assertEquals(List.of(1L, 2L, 3L, 7L), ids(vm));                     // states 2-5, company 10's, newest first
        assertEquals("1,1,1,1,1,1,1,0", counts(vm, "1,1,1,1,1,1,1,0"));
        vm.setSearchKeyword(new ObjKeyStringPair(2, "상점명"), "상점3");
        assertEquals(List.of(3L), ids(vm));
        // Only order 3 (state 5) has that shop name.
        assertEquals("0,0,0,0,0,1,0,0", counts(vm, "0,0,0,0,0,1,0,0"));
        vm.setSearchKeyword(null, null);
        doc.mOption = 1 << 16 | 1 << 9;                                       // hide self-control calls, show self delivery
        vm.setDataFromOption(doc);
        // Bit 16 hides 7 and bit 9 shows 6.
        assertEquals(List.of(1L, 2L, 3L, 6L), ids(vm));
        // Limiting to company 13 leaves only order 5.
        vm.setCompanyIDs(new int[]{13});
        assertEquals(List.of(5L), ids(vm));

        doc.mLoginInfoHttp.company_level_1_id = 10;                           // a distributor: every company, searched with AND
        doc.mOption = 0;
        OrderMainViewModel hq = new OrderMainViewModel();
        value(hq.getOrderLiveData());
        // With no company limit, 5 joins, and state 2 now counts orders 1 and 5.
        assertEquals(List.of(1L, 2L, 3L, 5L, 7L), ids(hq));
        assertEquals("1,1,2,1,1,1,1,0", counts(hq, "1,1,2,1,1,1,1,0"));
        hq.setSearchKeyword(new ObjKeyStringPair(1, "오더번호"), "5");
        assertEquals(List.of(5L), ids(hq));
    }

    /** The first box counts states 0 and 1, the second 2, the third 3 to 5. */
    @Test
    public void stateBoxesCountTheirStatesAndThePushFilterKeepsSharedAndObtainedOrders() {
        Activity a = Device.login("admin", "1234");
        // Three copies of 1006 become 1008, 1009 and 1010.
        JsonObject shared = server.store.find("Order", "order_id", 1006).deepCopy(), obtained = shared.deepCopy(), other = shared.deepCopy();
        shared.addProperty("shop_id", 9);                                      // company 11 shares its orders with 10
        obtained.addProperty("company_id", 12);                                // shop 3 is one company 10 obtained
        other.addProperty("company_id", 12);
        other.addProperty("shop_id", 9);
        long id = 1008;
        for (JsonObject o : List.of(shared, obtained, other)) {
            o.add("order_id", new JsonPrimitive(id++));
            // The obtain link is removed and the level-2 id set to the company, so only the shop
            // and company rules decide.
            o.remove("obtain_company_id");
            o.addProperty("company_company_level_2_id", o.get("company_id").getAsInt());
            server.store.list("Order").add(o);
            server.pushOrderAdd(o.get("order_id").getAsLong());
        }
        // 1001 moves to held and 1006 joins the in-progress box.
        server.pushOrderStateChange(1001, 1);
        server.pushOrderStateChange(1006, 3);
        Device.settle(1500);
        assertEquals("보류\r\n(1건)", ((TextView) Device.find(a, "chk_state_sel_0")).getText().toString());
        assertEquals("진행\r\n(3건)", ((TextView) Device.find(a, "chk_state_sel_4_5")).getText().toString());
        ObjOrderDAO dao = AppCore.getInstance().getDatabase().objOrderDAO();
        // The shared and obtained copies were stored; the unrelated one was not.
        assertNotNull(off(() -> dao.select(1008L)));
        assertNotNull(off(() -> dao.select(1009L)));
        assertNull(off(() -> dao.select(1010L)));
    }
}
