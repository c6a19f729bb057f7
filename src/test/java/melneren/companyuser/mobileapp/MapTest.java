package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.MapView;
import com.kakao.vectormap.label.Label;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PathOverlay;
import com.talrevia.mapsdk.style.shapes.InvMarker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import melneren.companyuser.mobileapp.object.DriverMarkerList;
import melneren.companyuser.mobileapp.object.MelnerenMarker;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.ui.DriverSelectActivity;
import melneren.companyuser.mobileapp.ui.DriverWorkingActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.map.DriverControlActivity;
import melneren.companyuser.mobileapp.ui.map.DriverControlInaviMapActivity;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity;
import stubserver.StubServer;

/** The map views, the point picker and driver control, each on the Naver (1) and Kakao (2) map setting;
 *  driver control on the Inavi (3) map. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    static final int NAVER = 1, KAKAO = 2;
    private StubServer server;

    @Before
    public void device() {
        if (System.getProperty("logcat") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        Device.reset();
        server = Device.prepare();
        server.reset();
    }

    /** Leaves no screen or socket of this test observing the next one's data (a screen's refresh timer stops on pause). */
    @After
    public void stop() {
        new MenuTest().quit();
        if (!Device.stack.isEmpty()) Device.stack.get(Device.stack.size() - 1).pause();
        for (int i = Device.stack.size() - 1; i >= 0; i--) Device.stack.get(i).stop();
    }

    @Test public void mapViewsAndPickNaver() { orderMapsAndPick(mapViews(NAVER)); }
    @Test public void mapViewsAndPickKakao() { orderMapsAndPick(mapViews(KAKAO)); }
    @Test public void driverControlNaver() { driverControl(NAVER); }
    @Test public void driverControlKakao() { driverControl(KAKAO); }
    @Test public void driverStateNaver() { driverState(NAVER); }
    @Test public void driverStateKakao() { driverState(KAKAO); }

    /** The Inavi map (type 3), chosen in the settings: driver control puts a marker per driver on its map, tagged with the
     *  driver's id; a marker's click, as the map SDK reports it, selects that driver and lists its running order. */
    @Test
    public void driverControlInavi() throws ReflectiveOperationException {
        Activity a = tap(tap(main("admin"), "메뉴"), "환경설정");
        a = back(tap(tap(a, "lay_setting_map"), "아이나비 지도(Beta)"));
        a = tap(a, "btn_driver_view");
        assertTrue(a instanceof DriverControlInaviMapActivity);
        assertNull(Device.findOrNull(a, "지도를 불러오는 중입니다."));
        Map<Object, InvMarker> shown = inaviDrivers(a);
        assertEquals(Set.of("1", "2"), shown.keySet());
        shown.get("2").getOnClickListener().onClick(shown.get("2"));
        a = Device.settle(1000);
        assertEquals(Set.of("2"), inaviDrivers(idle()).keySet());            // the selected driver alone, with its order
        assertNotNull(Device.findOrNull(a, "강남역 서울 강남구 역삼동 858"));
    }

    /** The drivers' markers on the Inavi map by their tags: what the app gave the SDK (its own getters are native). */
    private static Map<Object, InvMarker> inaviDrivers(Activity a) throws ReflectiveOperationException {
        Field field = DriverControlActivity.class.getDeclaredField("driverMarkers");
        field.setAccessible(true);
        Map<Object, InvMarker> shown = new HashMap<>();
        for (MelnerenMarker<?> m : (DriverMarkerList<?>) field.get(a)) if (((InvMarker) m.marker).isAttached()) shown.put(((InvMarker) m.marker).getTag(), (InvMarker) m.marker);
        return shown;
    }

    /** Types 1, 2 and 3: a driver's place from the driver tab, from its dispatch list, and a shop's from the shop tab. */
    private int mapViews(int mapType) {
        Activity a = login(mapType);
        String driver = at(store("Driver", "driver_id", 1), "locate_y", "locate_x");
        a = tap(a, "tvw_driver_location");
        assertEquals(List.of(driver), markers(a));
        a = back(a);
        a = tap(tap(a, "tvw_driver_baecha"), "btn_driver_map");
        assertEquals(List.of(driver), markers(a));
        a = tap(back(a), "가맹점");
        a = tap(a, "tvw_shop_location");
        assertEquals(List.of(at(store("Shop", "shop_id", 1), "locate_crypt_y", "locate_crypt_x")), markers(a));
        assertEquals(0, lines(a));
        back(a);
        return mapType;
    }

    /** Type 0 from the order menu of an order without driver, type 4 and the picker (type 5) from its detail. */
    private void orderMapsAndPick(int mapType) {
        JsonObject order = store("Order", "order_id", 1001);
        Activity a = tap(tap(Device.settle(0), "btn_driver_view"), "btn_order_view");
        a = menu(tap(a, "강남치킨"), "고객 콜 전화");
        assertEquals(List.of(at(order, "dpt_locate_crypt_y", "dpt_locate_crypt_x"), at(order, "arv_locate_crypt_y", "arv_locate_crypt_x")), markers(a));
        assertEquals(1, lines(a));
        a = menu(tap(back(a), "강남치킨"), "오더 수정");
        for (int i = 0; i < 20 && !(a instanceof OrderDetailActivity); i++) a = Device.settle(500);              // a busy machine: the screen comes late
        for (int i = 0; i < 10 && a instanceof OrderDetailActivity; i++) a = tap(a, "ibtn_dpt_locate_map");   // again if the order was still loading
        assertEquals(List.of(at(order, "dpt_locate_crypt_y", "dpt_locate_crypt_x")), markers(a));
        a = tap(back(a), "ibtn_arv_locate_map");
        View map = mapView(a);
        // about 110 px west and 23 px south of the order's arrival point at zoom 14: near 강남역
        mapClick(a, new PointF(map.getWidth() / 2f - 110, map.getHeight() / 2f + 23));
        a = Device.settle(2500);
        JsonObject picked = store("Address", "Name", "강남역");
        assertEquals("Coord", server.lastRequest("/map/WebGeoAPIV2_1.aspx").get("__wt"));
        assertEquals(mapType == NAVER ? "Naver" : "Kakao", server.lastRequest("/map/WebGeoAPIV2_1.aspx").get("__mt"));
        assertEquals(List.of(at(picked, "Latitude", "Longitude")), markers(a));
        assertEquals(picked.get("Address").getAsString(), text(a, "tv_save_location"));
        a = tap(a, "btn_save_location");
        assertTrue(a instanceof OrderDetailActivity);
        assertEquals("강남역", text(a, "edt_arv_locate_name"));
        assertEquals(picked.get("RoadAddress").getAsString(), text(a, "tvw_arv_road_address"));
    }

    /** The list and markers of the drivers the stand-in holds, a marker tap, order actions, the driver select and working screens. */
    private void driverControl(int mapType) {
        Activity a = tap(login(mapType), "btn_driver_view");
        assertEquals(at(store("Company", "company_id", 10), "locate_crypt_y", "locate_crypt_x"), camera(a));   // on admin's company
        assertNull(Device.findOrNull(a, "지도를 불러오는 중입니다."));
        JsonObject driver = store("Driver", "driver_id", 2);
        assertEquals(List.of(at(store("Driver", "driver_id", 1), "locate_y", "locate_x"), at(driver, "locate_y", "locate_x")), sorted(markers(a)));
        a = tap(a, "btn_driver_list_view");
        assertEquals("픽업 1", ((TextView) ((View) Device.find(a, "한배달").getParent().getParent()).findViewById(R.id.tvw_maker_pickup_cnt)).getText().toString());
        tapMarker(a, 2);
        a = Device.settle(2500);
        assertEquals(3, markers(a).size());                                   // the driver, its order's shop and customer
        assertEquals(1, lines(a));
        a = menu(tap(a, "강남역 서울 강남구 역삼동 858"), "고객 콜 전화");     // the driver's running order 1003: where is its driver
        assertEquals("2", server.lastRequest("wca_Driver_LocateGet").get("driver_id"));
        assertTrue(markers(a).contains(at(driver, "locate_y", "locate_x")));
        a = tap(back(a), "btn_driver_deselect");
        a = menu(tap(tap(a, "btn_order_view"), "강남치킨"), "픽업대기");
        assertTrue(a instanceof DriverSelectActivity);
        assertEquals("1", server.lastRequest("wca_Driver_SelectList4").get("shop_id"));
        a = tap(tap(back(a), "option_menu"), "show_driver_grid_style");
        a = tap(tap(tap(a, "btn_dlg_ok"), "btn_driver_list_view"), "한배달");
        assertTrue(a instanceof DriverWorkingActivity);
        assertEquals("한배달", text(a, "toolbar_title"));
        assertEquals("강남역 서울 강남구 역삼동 858", text(a, "tvw_arv_name"));
    }

    /** An active driver without running orders is closed for the day ("마감"); the stand-in stores the new state. */
    private void driverState(int mapType) {
        JsonObject driver = store("Driver", "driver_id", 3);
        driver.addProperty("is_login", 1);
        driver.addProperty("working_state_cd", 1);
        Activity a = tap(tap(login(mapType), "btn_driver_view"), "btn_driver_list_view");
        a = tap(tap(tap(a, "오휴식"), "btn_driver_state_change"), "마감");
        assertEquals("기사 상태를 변경하였습니다.", text(a, "tvw_dlg_body"));
        assertEquals(0, driver.get("working_state_cd").getAsInt());
    }

    private Activity login(int mapType) {
        new ProjectDevice(RuntimeEnvironment.getApplication()).writeAppMap(mapType);   // as SetupActivity stores the choice
        return main("admin");
    }

    // ---- general helpers, MenuTest's too ----

    /** Logs in as a user does, waiting for each step (replies come late on a busy machine), and closes the two notices. */
    static Activity main(String login) {
        Activity a = Device.login(login, "1234");
        for (int i = 1; i < 30 && !(a instanceof MainActivity); i++) {          // a slow login: the terms come later
            if (Device.findOrNull(a, "동의") != null) Device.tap(a, "동의");
            else if (i % 8 == 0) Device.tap(a, "btn_intro_login");             // the tap went unheard: again
            a = Device.settle(1000);
        }
        for (int i = 0, notices = 0; i < 30 && notices < 2; i++)
            if (Device.findOrNull(a = Device.settle(300), "btn_dlg_ok") != null) { Device.tap(a, "btn_dlg_ok"); notices++; }
        stubserver.StandIns.start().latency = 100;          // replies take a network's time: a screen is up before its reply reaches it
        return Device.settle(300);
    }

    /** Lets the app run until no "please wait" shows over the top screen (the replies are in), at most about 15 s. */
    static Activity idle() {
        Activity a = Device.settle(300);
        for (int i = 0; i < 50 && loading(a); i++) a = Device.settle(300);
        return a;
    }

    /** A "please wait" of this screen: one a screen below left showing stays behind this one on a device. */
    private static boolean loading(Activity a) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing() && d.findViewById(R.id.md_content) != null && d.findViewById(R.id.md_content).isShown()) return true;
        }
        return false;
    }

    /** Taps the item of a list or grid that shows the text, scrolled to as a finger does. */
    static void tapItem(Activity a, String list, String text) {
        AdapterView<?> l = (AdapterView<?>) Device.find(a, list);
        for (int i = 0; i < l.getCount(); i++) {
            View v = l.getAdapter().getView(i, null, (ViewGroup) l);
            if (shows(v, text)) {
                l.performItemClick(v, i, l.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError(text + " is not in " + list);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Drags a row of the list by its handle onto another row. */
    static void drag(RecyclerView rv, int from, int to) {
        View row = rv.getLayoutManager().findViewByPosition(from), target = rv.getLayoutManager().findViewByPosition(to);
        View handle = row.findViewById(R.id.ivw_sel_item);
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f, y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        float y2 = target.getTop() + target.getHeight() * 0.9f;
        long t0 = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 20, MotionEvent.ACTION_MOVE, x, y + (y2 - y) * i / 10, 0));
            Device.settle(50);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 300, MotionEvent.ACTION_UP, x, y2, 0));
        Device.settle(300);
    }

    /** Sets the date picker showing, then (hour >= 0) the time picker it opens, each by its OK button. */
    static void pick(int year, int month, int day, int hour) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(BUTTON_POSITIVE).performClick();
        Device.settle(100);
        if (hour < 0) return;
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(BUTTON_POSITIVE).performClick();
        Device.settle(100);
    }

    private JsonObject store(String kind, String field, Object value) {
        return server.store.find(kind, field, value);
    }

    private static String at(JsonObject o, String lat, String lng) {
        return o.get(lat).getAsDouble() + "," + o.get(lng).getAsDouble();
    }

    private static List<String> sorted(List<String> list) {
        list.sort(null);
        return list;
    }

    private static Activity tap(Activity a, String name) {
        Device.tap(a, name);
        Device.settle(1000);
        return idle();
    }

    private static Activity back(Activity a) {
        a.onBackPressed();
        Device.settle(1000);
        return idle();
    }

    static String text(Activity a, String name) {
        return ((TextView) Device.find(a, name)).getText().toString();
    }

    /** Picks a menu entry by its label, scrolling the menu grid to it as a user would. */
    private static Activity menu(Activity a, String label) {
        AdapterView<?> grid = (AdapterView<?>) Device.find(a, "gvw_item");
        for (int i = 0; i < grid.getCount(); i++)
            if (label.equals(((ObjKeyObjectPair) grid.getItemAtPosition(i)).value)) {
                grid.performItemClick(null, i, grid.getItemIdAtPosition(i));
                Device.settle(1000);
                return idle();
            }
        throw new IllegalArgumentException("no menu entry " + label);
    }

    private static View mapView(Activity a) {
        View kakao = a.findViewById(R.id.mapView);
        return kakao != null ? kakao : a.findViewById(R.id.map_place);
    }

    private static NaverMap naver(Activity a) {
        NaverMap[] map = new NaverMap[1];
        ((MapFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.map_place)).getMapAsync(m -> map[0] = m);
        Device.settle(100);
        return map[0];
    }

    private static KakaoMap kakao(Activity a) {
        View v = a.findViewById(R.id.mapView);
        return v instanceof MapView ? ((MapView) v).getKakaoMap() : null;
    }

    /** The markers (labels) on the screen's map, as "latitude,longitude". */
    private static List<String> markers(Activity a) {
        List<String> at = new ArrayList<>();
        KakaoMap kakao = kakao(a);
        if (kakao != null)
            for (Label l : kakao.getLabelManager().getLayer().getAllLabels()) at.add(l.getPosition().latitude + "," + l.getPosition().longitude);
        else
            for (Overlay o : naver(a).getOverlays())
                if (o instanceof Marker) at.add(((Marker) o).getPosition().latitude + "," + ((Marker) o).getPosition().longitude);
        return at;
    }

    /** Where the screen's map camera points, as "latitude,longitude". */
    private static String camera(Activity a) {
        KakaoMap kakao = kakao(a);
        if (kakao != null) return kakao.getCameraPosition().getPosition().latitude + "," + kakao.getCameraPosition().getPosition().longitude;
        return naver(a).getCameraPosition().target.latitude + "," + naver(a).getCameraPosition().target.longitude;
    }

    private static int lines(Activity a) {
        KakaoMap kakao = kakao(a);
        if (kakao != null) return kakao.getShapeManager().getLayer().getAllPolylines().size();
        int n = 0;
        for (Overlay o : naver(a).getOverlays()) if (o instanceof PathOverlay) n++;
        return n;
    }

    private static void mapClick(Activity a, PointF point) {
        KakaoMap kakao = kakao(a);
        if (kakao != null) kakao.performMapClick(point);
        else naver(a).performMapClick(point);
    }

    /** A tap on the control map's marker of a driver. */
    private static void tapMarker(Activity a, int driverId) {
        KakaoMap kakao = kakao(a);
        if (kakao != null) {
            for (Label l : kakao.getLabelManager().getLayer().getAllLabels())
                if (("driver/" + driverId).equals(l.getLabelId())) kakao.performLabelClick(l);
        } else
            for (Overlay o : new ArrayList<>(naver(a).getOverlays()))
                if (String.valueOf(driverId).equals(o.getTag())) o.performClick();
    }
}
