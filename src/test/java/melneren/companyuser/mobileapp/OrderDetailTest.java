/*
 * Drives the order screens with Robolectric against a StubServer. It taps and types by view name
 * through Device, then checks both the text shown and the records or requests the server holds.
 * Every test starts from start(), run by the @Before method, and then logs in through main(),
 * which raises the reply latency so screens come up before their data. Most taps are therefore
 * followed by a settle of a given number of milliseconds, and the activity returned is used from
 * then on. The static helpers build on one another: tap and text wrap Device calls, view searches
 * the window trees, menu walks the main list's adapter, and newOrder, shop, arrival and
 * pickDateTime chain screen steps.
 */
package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.ui.DriverSelectActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.adapter.OrderMainAdapter;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity;
import stubserver.StubServer;

/** Order create and edit, dispatch, and the screens an order opens, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class OrderDetailTest {
    /**
     * Reassigned before each test by device(); tests read its store, files and lastRequest to see
     * what the app sent and saved.
     */
    private StubServer server;

    @Before
    public void device() {
        server = start();
    }

    /** A fresh device (Device.reset) with the stand-ins in their seeded state. */
    static StubServer start() {
        // The device is reset before the server is prepared, and the returned server is reset as
        // well, so records written by an earlier test are not seen by the next.
        Device.reset();
        StubServer server = Device.prepare();
        server.reset();
        return server;
    }

    /** Logs in (again, if the intro was not ready for the tap) and closes the notice pop-ups. */
    static Activity main(String id) {
        Activity a = Device.login(id, "1234");
        // Polls up to 40 times, 500 ms apart, until MainActivity is on top. The "동의" button is
        // tapped whenever it shows, and on every eighth pass (i = 7, 15, 23, 31, 39) the intro
        // login is tapped again. If 40 passes run out, whatever activity is current is returned.
        for (int i = 0; i < 40 && !(a instanceof MainActivity); i++) {
            if (Device.findOrNull(a, "동의") != null) Device.tap(a, "동의");
            else if (i % 8 == 7 && Device.findOrNull(a, "btn_intro_login") != null) Device.tap(a, "btn_intro_login");
            a = Device.settle(500);
        }
        // Each OK tap may reveal another dialog beneath, so the loop repeats until no OK button is
        // found.
        while (Device.findOrNull(a, "btn_dlg_ok") != null) { Device.tap(a, "btn_dlg_ok"); a = Device.settle(300); }
        stubserver.StandIns.start().latency = 100;             // replies take a network's time: a new screen shows before its data
        return a;
    }

    /**
     * The activity returned is the one on top after settling, which differs from a when the tap
     * opens or closes a screen.
     */
    static Activity tap(Activity a, String name, long ms) {
        Device.tap(a, name);
        return Device.settle(ms);
    }

    static String text(Activity a, String name) {
        // The cast fails for a named view that is not a TextView.
        return ((TextView) Device.find(a, name)).getText().toString();
    }

    static String toast() {
        // Reads the message through the R.id.message child of the toast's view; with no toast
        // shown, getLatestToast gives null and this call fails.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(View v, Class<T> type) {
        // Depth-first in child order, first match wins; a view that is not VISIBLE is skipped
        // together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = view(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A shown view of a type, in the top window that has one. */
    static <T extends View> T view(Activity a, Class<T> type) {
        List<View> windows = Device.windows(a);
        // Searches from the last window back to the first, so a dialog or pop-up above the
        // activity is found before views underneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            T v = view(windows.get(i), type);
            if (v != null) return v;
        }
        throw new IllegalArgumentException(type.getSimpleName());
    }

    /** Taps an order's row in the main list, then an item of the menu it opens. */
    static Activity menu(Activity a, String num, String item) {
        // Takes the first visible RecyclerView as the order list; a number that is not in the
        // current list runs pos past the end and throws IndexOutOfBoundsException.
        RecyclerView rv = view(a, RecyclerView.class);
        OrderMainAdapter rows = (OrderMainAdapter) rv.getAdapter();
        int pos = 0;
        while (!rows.getCurrentList().get(pos).order_num.equals(num)) pos++;
        // Scrolling and settling first lets the row get bound, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.scrollToPosition(pos);
        Device.settle(200);
        Device.tap(rv.findViewHolderForAdapterPosition(pos).itemView);
        // The menu is a GridView whose items are ObjKeyObjectPair entries matched by value; the
        // click goes by adapter position with a null view.
        GridView grid = view(Device.settle(300), GridView.class);
        int i = 0;
        while (!((ObjKeyObjectPair) grid.getAdapter().getItem(i)).value.equals(item)) i++;
        grid.performItemClick(null, i, grid.getItemIdAtPosition(i));         // the menu's cell, scrolled to
        return Device.settle(1500);
    }

    /** The new-order screen with a shop picked by a name search. */
    static Activity newOrder(Activity main, String shopName) {
        // Opens the new-order screen, then hands it to shop for the name search.
        return shop(tap(main, "btn_order_new", 500), shopName);
    }

    static Activity shop(Activity a, String shopName) {
        // Types the name, runs the search, then taps the first tvw_value found, which picks a row
        // of the results.
        Device.type(a, "edt_shop_name", shopName);
        a = tap(a, "tvw_shop_name_search", 1500);
        return tap(a, "tvw_value", 500);
    }

    /** Searches the arrival by keyword, picks the first place found and closes the quote message; returns it. */
    static String arrival(Activity a, String keyword) {
        // The quote dialog's body is read before OK dismisses it; the last tap has no settle, and
        // the activity reached here is not passed back.
        Device.type(a, "edt_arv_locate_name", keyword);
        a = tap(a, "tvw_arv_locate_name_search", 1500);
        a = tap(a, "tvw_value", 1500);
        String quote = text(a, "tvw_dlg_body");
        Device.tap(a, "btn_dlg_ok");
        return quote;
    }

    /**
     * month is zero-based as DatePicker.updateDate takes it: 2030, 0, 5 shows as "2030년 1월 5일".
     * The date dialog's OK brings up the time picker, whose own OK closes it.
     */
    static void pickDateTime(Activity a, int year, int month, int day, int hour, int minute) {
        a = tap(a, "tvw_time", 500);
        view(a, DatePicker.class).updateDate(year, month, day);
        a = tap(a, "OK", 500);
        view(a, TimePicker.class).setHour(hour);
        view(a, TimePicker.class).setMinute(minute);
        Device.tap(a, "OK");
        Device.settle(300);
    }

    /**
     * The last entry of the stored Order list; throws if that list is empty.
     */
    JsonObject lastOrder() {
        List<JsonObject> orders = server.store.list("Order");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void createsAReservedOrderThatShowsInTheList() {
        Activity a = tap(main("admin"), "btn_order_new", 500);
        // A request before a shop is picked must stop at a toast and send no save request at all.
        a = tap(a, "btn_order_request", 500);
        assertEquals("가맹점을 먼저 선택하세요.", toast());
        assertNull(server.lastRequest("wca_Order_ObjSave5"));
        a = shop(a, "강남");
        assertEquals("서울 강남구 역삼동 825", text(a, "tvw_dpt_address"));
        assertEquals("기본 3000원 + 1km", arrival(a, "선릉"));
        assertEquals("선릉", server.lastRequest("wca_CompanyUser_AddressLog_Save").get("keyword"));
        assertEquals("서울 강남구 대치동 509", text(a, "tvw_arv_address"));
        assertEquals("3,500", text(a, "edt_shop_cost"));
        Device.type(a, "edt_customer_cost", "23000");
        a = tap(a, "tvw_change_customer_pay_type", 500);
        a = tap(a, "카드", 300);
        a = tap(a, "tvw_reserver_time", 500);
        pickDateTime(a, 2030, 0, 5, 14, 5);
        assertEquals("2030년 1월 5일\n14시 5분", text(a, "tvw_time"));
        a = tap(a, "btn_dlg_ok", 300);
        assertEquals("2030-01-05 14:05", text(a, "tvw_reserver_time"));
        // The confirming quote sent on request echoes the typed customer cost and the arrival name
        // shown in its field.
        a = tap(a, "btn_order_request", 2000);
        Map<String, String> quote = server.lastRequest("wca_Shop_OrderDeliveryCostGet3");                     // the confirming quote
        assertEquals("23000", quote.get("customer_cost"));
        assertEquals(text(a, "edt_arv_locate_name"), quote.get("arv_locate_name"));
        assertEquals("오더가 등록되었습니다.", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 1500);
        assertTrue(a instanceof MainActivity);
        JsonObject order = lastOrder();
        // Checks the saved record, not only the screen: reserved time, pay type chosen in the
        // dialog and the quoted shop cost 3,500 as 3500.
        assertEquals(1, order.get("state_cd").getAsInt());
        assertEquals("2030-01-05 14:05", order.get("date_1").getAsString());
        assertEquals(1, order.get("customer_pay_type_cd").getAsInt());
        assertEquals(3500, order.get("shop_cost").getAsInt());
        a = tap(a, "chk_state_sel_0", 500);                    // reserved orders are listed with those on hold
        assertNotNull(Device.findOrNull(a, "23,000원"));
    }

    @Test
    public void customerSearchDepartureAddressAndOneClickFillTheOrder() {
        // Fills the order from three lookups: the shop by phone number, the departure by address
        // search and the arrival from a customer found by phone. It then switches the arrival to a
        // one-click place.
        Activity a = tap(main("admin"), "btn_order_new", 500);
        Device.type(a, "edt_order_shop", "0255510001");
        a = tap(a, "tvw_shop_tel_search", 1500);
        a = tap(a, "tvw_value", 500);
        Device.type(a, "edt_dpt_locate_name", "역삼동 754");
        a = tap(a, "tvw_dpt_address_search", 1500);
        a = tap(a, "tvw_value", 1500);
        assertEquals("서울 강남구 논현로 508", text(a, "tvw_dpt_road_address"));
        Device.type(a, "edt_arv_locate_tel", "01090002002");
        a = tap(a, "tvw_order_customer_search", 1500);
        // Picking the customer fills the arrival name, detail and memo and triggers a new quote
        // dialog.
        a = tap(a, "tvw_arv_person_tel_num", 1500);
        assertEquals("기본 3000원 + 2km", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 300);
        assertEquals("대치아이파크", text(a, "edt_arv_locate_name"));
        assertEquals("105동 1203호", text(a, "edt_arv_locate_memo"));
        assertEquals("벨 누르지 마세요", text(a, "edt_order_memo"));
        a = tap(a, "tvw_arv_locate_oneclick", 1500);
        a = tap(a, "tvw_locate_name", 1500);
        assertEquals("기본 3000원 + 0km", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 300);
        // Saved with btnOrderWait the record gets state_cd 0, where the reserved request in the
        // test above gave 1.
        a = tap(a, "btnOrderWait", 2000);
        assertEquals("역삼1동 주민센터", server.lastRequest("wca_Shop_OneclickLocateOrderDeliveryCostGet").get("oneclick_locate_name"));
        tap(a, "btn_dlg_ok", 1000);
        JsonObject order = lastOrder();
        assertEquals(0, order.get("state_cd").getAsInt());
        assertEquals("역삼1동 주민센터", order.get("arv_locate_name").getAsString());
        assertEquals("01090002002", order.get("arv_person_tel_num").getAsString());
        assertEquals("서울 강남구 역삼동 754", order.get("dpt_locate_address").getAsString());
        assertEquals(3000, order.get("shop_cost").getAsInt());
    }

    @Test
    public void mapPickerPutsThePickedPlaceIntoTheOrder() {
        Activity a = newOrder(main("admin"), "강남치킨");
        arrival(a, "역삼푸르지오");
        // After the map tap, a 2.5 s settle comes before the save button is tapped, then the three
        // arrival fields are compared.
        a = tap(a, "ibtn_arv_locate_map", 2000);
        pick(a, 37.5045, 127.0490);
        a = tap(Device.settle(2500), "btn_save_location", 1500);
        assertEquals("선릉역", text(a, "edt_arv_locate_name"));
        assertEquals("서울 강남구 대치동 509", text(a, "tvw_arv_address"));
        assertEquals("서울 강남구 테헤란로 340", text(a, "tvw_arv_road_address"));
    }

    /** A tap on a place of the Naver map screen. */
    static void pick(Activity a, double lat, double lon) {
        // getMapAsync hands the map to a callback, so a one-element array carries it out. The 100
        // ms settle lets the callback run first; m[0] is still null if it has not.
        MapFragment fragment = (MapFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.map_place);
        NaverMap[] m = new NaverMap[1];
        fragment.getMapAsync(nm -> m[0] = nm);
        Device.settle(100);
        m[0].performMapClick(point(m[0], fragment.getView(), lat, lon));
    }

    /** Where a place shows on the map view. */
    private static PointF point(NaverMap m, View v, double lat, double lon) {
        // world is the map's full width in pixels at this zoom: 256 per tile, doubled per level.
        // Example: at zoom 16, world = 256 × 65,536 = 16,777,216 px, so a place 0.001° east of the
        // target lies 16,777,216 / 360 × 0.001 ≈ 46.6 px right of centre. Mercator y shrinks
        // toward the south, so a place north of the target gets a negative y and lands above
        // centre.
        double world = 256 * Math.pow(2, m.getCameraPosition().zoom);
        double x = (lon - m.getCameraPosition().target.longitude) / 360 * world;
        double y = (mercator(m.getCameraPosition().target.latitude) - mercator(lat)) * world;
        return new PointF((float) (v.getWidth() / 2.0 + x), (float) (v.getHeight() / 2.0 + y));
    }

    private static double mercator(double lat) {
        // Mercator y as a fraction of the world height, ln(tan φ + sec φ) / 2π; it is 0 at the
        // equator and grows toward the poles.
        double r = Math.toRadians(lat);
        return Math.log(Math.tan(r) + 1 / Math.cos(r)) / (2 * Math.PI);
    }

    @Test
    public void editsAnOrder() {
        // Order "1001" is opened through its list row and the edit item of its menu.
        Activity a = menu(main("admin"), "1001", "오더 수정");
        assertEquals("오더 수정", text(a, "toolbar_title"));
        assertEquals("18,000", text(a, "edt_customer_cost"));
        Device.type(a, "edt_customer_cost", "19000");
        Device.type(a, "edt_order_memo", "문 앞에 두세요");
        a = tap(a, "btn_order_request", 1500);
        assertEquals("오더가 수정되었습니다.", text(a, "tvw_dlg_body"));
        a = tap(a, "btn_dlg_ok", 1500);
        // edt_order_memo is stored as shop_request_memo; the list row afterwards shows the new
        // cost formatted with a separator.
        JsonObject order = server.store.find("Order", "order_id", 1001);
        assertEquals(19000, order.get("customer_cost").getAsInt());
        assertEquals("문 앞에 두세요", order.get("shop_request_memo").getAsString());
        assertNotNull(Device.findOrNull(a, "19,000원"));
    }

    @Test
    public void dispatchesForPickupAndForDelivery() {
        // The dispatch menu opens DriverSelectActivity, and tapping a driver returns to the main
        // list after saving.
        Activity a = menu(main("admin"), "1001", "차량배차");
        assertTrue(a instanceof DriverSelectActivity);
        assertNotNull(Device.findOrNull(a, "한배달(2)"));
        a = tap(a, "정기사(1)", 1500);
        assertTrue(a instanceof MainActivity);
        // order is read once and checked again after the second dispatch, so these checks rely on
        // the store changing that same JsonObject in place.
        JsonObject order = server.store.find("Order", "order_id", 1001);
        assertEquals(3, order.get("state_cd").getAsInt());
        assertEquals(1, order.get("driver_id").getAsInt());
        a = tap(menu(a, "1001", "배송배차"), "한배달(2)", 1500);
        assertEquals(4, order.get("state_cd").getAsInt());
        assertEquals(2, order.get("driver_id").getAsInt());
        // req_old_state_cd "3" shows the delivery dispatch started from the state the pickup
        // dispatch left behind.
        assertEquals("3", server.lastRequest("wca_Order_StateChange3").get("req_old_state_cd"));
    }

    @Test
    public void costDetailShowsTheBreakdown() {
        Activity a = menu(main("admin"), "1001", "요금상세");
        // All values are compared as formatted strings with thousands separators.
        assertEquals("3,500", text(a, "tvw_cost_detail_total"));
        assertEquals("2,500", text(a, "tvw_cost_detail_base"));
        assertEquals("500", text(a, "tvw_cost_detail_surcharge"));
        assertEquals("300", text(a, "tvw_cost_detail_by_time"));
        assertEquals("거리 1km 추가, 야간 할증", text(a, "tvw_shop_cost_memo"));
    }

    @Test
    public void orderLogListShowsTheLog() {
        // Log entries of order 1002 are found by their shown text, and one entry's date is read
        // from its item view.
        Activity a = menu(main("admin"), "1002", "오더 이력");
        assertEquals("오더 이력", text(a, "toolbar_title"));
        assertNotNull(Device.findOrNull(a, "가맹점 접수"));
        assertNotNull(Device.findOrNull(a, "정기사 배차"));
        assertEquals("2024-01-02 12:00:00", text(a, "tvw_item_order_log_date"));
    }

    /**
     * Native graphics mode makes Robolectric really draw and compress bitmaps, which both the
     * receipt's JPEG file and the photo's PNG below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptRendersAndSharesAsAnImage() throws Exception {
        // Order 1004 is only listed after ticking the state filter chk_state_sel_6.
        Activity a = tap(main("admin"), "chk_state_sel_6", 500);
        a = menu(a, "1004", "영수증");
        assertEquals("국민카드 (3456)", text(a, "tvw_card_type"));
        // 27,273 + 2,727 = 30,000: the paid total split into amount and VAT.
        assertEquals("27,273원", text(a, "tvw_amount_content"));
        assertEquals("2,727원", text(a, "tvw_vat_content"));
        a = tap(a, "btn_request_receipt", 1000);
        // The share goes through a chooser: the last external intent carries the real send intent
        // as EXTRA_INTENT, whose stream is a content URI under the app's provider authority.
        Intent send = Device.external.get(Device.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("herodv.melneren.companyuser.mobileapp.provider", uri.getAuthority());
        assertEquals("01090001004", send.getStringExtra("address"));
        // Only the first two bytes of receipt.jpg are read; 0xFF 0xD8 is the JPEG start-of-image
        // marker, showing the receipt was written as a JPEG.
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(new File(a.getFilesDir(), "receipt.jpg"))) { in.read(head); }
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosAreAddedViewedAndDeleted() throws Exception {
        // The photo list counts against a limit of 5; its first cell is the add button, so photos
        // start at child 1.
        Activity a = menu(main("admin"), "1002", "사진 목록");
        assertEquals("0/5", text(a, "toolbar_photo_limit"));
        Device.tap(view(a, RecyclerView.class).getChildAt(0));                    // the add button
        a = Device.settle(500);
        // A 40×30 red PNG is served for a made-up gallery URI; receiveResult answers the
        // activity's own picker intent with that URI, as if the user had chosen the image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://melneren.test.gallery/photo/8");           // the gallery's answer
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The overload type picked here is read back later as "과적" on the photo view.
        a = tap(Device.settle(1500), "rbTypeOverload", 100);
        Device.type(a, "etDescription", "상자 3개");
        a = tap(a, "btnSave", 3000);
        assertEquals("1/5", text(a, "toolbar_photo_limit"));
        assertEquals("상자 3개", text(a, "imageDescription"));
        // The image record names its file by hash under "orderimage/"; the delete at the end must
        // remove both the record and the file.
        String hash = server.store.find("OrderImage", "order_id", 1002).get("image_hash").getAsString();
        assertNotNull(server.files.get("orderimage/" + hash));
        // Child 1 is the photo just added, right after the add button.
        Device.tap(view(a, RecyclerView.class).getChildAt(1));
        a = Device.settle(1500);
        assertEquals("사진 보기", text(a, "toolbar_title"));
        assertEquals("과적", text(a, "tvPhotoType"));
        a = tap(tap(a, "btnDelete", 500), "btn_dlg_ok", 2000);
        assertEquals("0/5", text(a, "toolbar_photo_limit"));
        assertNull(server.store.find("OrderImage", "order_id", 1002));
        assertFalse(server.files.containsKey("orderimage/" + hash));
    }

    @Test
    public void linksAnOrder() {
        // no screen in this version opens it: only MainOrderListFragment$10, a menu handler nothing uses, starts it
        Activity a = main("admin");
        // Starts the link screen directly, with extras keyed by the app's string resources; order
        // 1005 is the base order.
        a.startActivity(new Intent(a, OrderSubLinkListActivity.class).putExtra(a.getString(R.string.key_order_id), 1005L)
                .putExtra(a.getString(R.string.key_shop_id), 1).putExtra(a.getString(R.string.key_order_num), "1005")
                .putExtra(a.getString(R.string.key_company_name), "강남배달대행").putExtra(a.getString(R.string.key_shop_name), "강남치킨"));
        a = Device.settle(2000);
        assertEquals("연결 오더 목록", text(a, "toolbar_title"));
        // Selecting row 1003 and applying stores an OrderSubLink; the first stored link must hold
        // 1003 as sub order and 1005 as base.
        a = tap(tap(a, "1003", 500), "적용", 1500);
        tap(a, "btn_dlg_ok", 1000);
        JsonObject link = server.store.list("OrderSubLink").get(0);
        assertEquals(1003, link.get("sub_order_id").getAsInt());
        assertEquals(1005, link.get("base_order_id").getAsInt());
    }
}
