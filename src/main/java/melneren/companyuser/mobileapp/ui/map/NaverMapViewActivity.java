/*
 * Shows a Naver map whose markers and route lines depend on a map type read from the launching
 * intent. The map can show orders, drivers, running orders with drivers, shops, one shop point, or
 * a selectable arrival point. onCreate reads the intent extras, sets up the toolbar and buttons,
 * and requests the map asynchronously. When the map is ready and location permission exists, a
 * handler message runs setDisplayLocate, which draws the items held in the app document and fits
 * the camera to the route points. onResume posts a message that copies the latest GPS fix. In
 * arrival-selection mode, map taps go to the view model, whose observed results place an arrival
 * marker and let the save button return that location to the caller.
 */
package melneren.companyuser.mobileapp.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.model.AddressSearchResultItem;
import melneren.companyuser.mobileapp.object.AddressSearchType;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjMapMakerNaverList;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.service.LocationService;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity;

/**
 * Acts as the listener for its own buttons, the map-ready callback and marker taps, so every click
 * and the map handle route back into this one instance.
 */
@AndroidEntryPoint
public class NaverMapViewActivity extends Hilt_NaverMapViewActivity implements View.OnClickListener, OnMapReadyCallback, Overlay.OnClickListener {

    /**
     * Created in onCreate after the app-life check; it answers map-tap address lookups and is
     * observed for the selected location list.
     */
    protected MapViewModel viewModel;

    public NaverMapViewActivity() {
    }

    /**
     * Null until onMapReady; every drawing and camera helper checks it and does nothing while it
     * is null.
     */
    private NaverMap mMapView = null;
    private MapFragment m_map_place = null;
    private FloatingActionButton m_btn_view_map = null;
    private FloatingActionButton m_btn_zoom_in = null;
    private FloatingActionButton m_btn_zoom_out = null;
    private ConstraintLayout layout_save_location = null;
    private Button btn_save_location = null;
    private TextView tv_save_location = null;
    private TextView m_tvw_wait_message = null;

    /**
     * Recreated on each setDisplayLocate; only setPolyLine adds points to it, so the final fit
     * covers route endpoints but not standalone driver or shop markers.
     */
    private LatLngBounds.Builder m_map_point_array = null;

    /**
     * Stays null until setDisplayLocate creates it; addMarker puts a marker on the map only when
     * both this list and the map exist.
     */
    private ArrayList<Marker> m_marker_array = null;
    /**
     * Holds the arrival marker placed by setArriveMareker, kept apart from m_marker_array so the
     * driver clean-up in setDisplayLocate never touches it.
     */
    private ArrayList<Marker> m_selected_marker_array = null;
    /**
     * Latest list emitted by the view model; the save button builds the result intent from it.
     */
    private List<AddressSearchResultItem> markerInfo = null;
    private ArrayList<PathOverlay> m_polyline_array = null;
    /**
     * Last GPS fix copied from the location service; crypt_x is used as longitude and crypt_y as
     * latitude, since every LatLng here is built as (y, x).
     */
    private LocationService.GpsItem m_sel_gps_location = new LocationService.GpsItem();
    /**
     * Flipped on each press of the my-location button.
     */
    private boolean mIsShowMyLocate = false;
    /**
     * Read from the intent. 0 shows orders, 1 drivers, 2 running orders plus drivers, 3 shops, 4
     * one shop point from the intent, and 5 a selectable arrival point. Any other value closes the
     * screen in setDisplayLocate.
     */
    private int m_map_type = 0;
    private String m_address = "";
    private Geocoder geoCoder = null;
    /**
     * Departure and arrival camera targets used by onClickMoveMap. They come from the current map
     * order, or from the intent point in types 4 and 5.
     */
    private double m_dpt_move_lat = 0d;
    private double m_dpt_move_lng = 0d;
    private double m_arv_move_lat = 0d;
    private double m_arv_move_lng = 0d;
    /**
     * Point and label passed in the intent; the label is null when the extra is absent and is
     * replaced with an empty string before use.
     */
    private double m_intent_loc_lat = 0d;
    private double m_intent_loc_lng = 0d;
    private String m_intent_address = "";

    /**
     * Collects only markers added with the add flag set, which in this class are the driver
     * markers.
     */
    private ObjMapMakerNaverList m_map_marker_list = new ObjMapMakerNaverList();

    public enum HANDLER_REQUEST_WHAT {
        SET_GPS_LOCATION, DISPLAY_LOCATE;

        /**
         * Cached once so fromOrdinal does not copy the values array on every message; an
         * out-of-range ordinal throws.
         */
        private static HANDLER_REQUEST_WHAT[] g_all_values = HANDLER_REQUEST_WHAT.values();
        public static HANDLER_REQUEST_WHAT fromOrdinal(int n) {
            return g_all_values[n];
        }
    }
    /**
     * Posting to this handler defers the display and GPS work to a later turn of the message loop
     * of the thread that built the activity, instead of running it inside the callback that asked
     * for it.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The message code is the enum ordinal sent with sendEmptyMessage from onMapReady and
            // onResume.
            HANDLER_REQUEST_WHAT what = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);
            switch (what)
            {
                case DISPLAY_LOCATE   : runDisplayLocate(NaverMapViewActivity.this); break;
                case SET_GPS_LOCATION : runSetGpsLocation(NaverMapViewActivity.this); break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Draws one order: a shop marker at the departure point, a customer marker at the arrival
     * point, a driver marker at the driver's position, and a route line coloured by order state.
     * Only positive coordinates count as present, so a zero coordinate skips that marker.
     */
    private void addDisplayMapViewLocate(ObjOrder _order) {
        if(_order == null)
            return;

        double locate_x = 0d;
        double locate_y = 0d;
        String tmp_driver_name = "";
        double dpt_x = 0d;
        double dpt_y = 0d;
        double arv_x = 0d;
        double arv_y = 0d;
        String shop_name = "";
        String arv_locate_name = "";

        // A label such as "Name(12)" is built only for an assigned driver; otherwise the driver
        // label stays empty.
        if (0 < _order.driver_id)
            tmp_driver_name = _order.driver_name + "(" + _order.driver_num + ")";

        // The latitude is copied only when the longitude is present, so a missing x leaves both at
        // zero and no driver marker is drawn.
        if (0d < _order.driver_locate_crypt_x) {
            locate_x = _order.driver_locate_crypt_x;
            if (0d < _order.driver_locate_crypt_y)
                locate_y = _order.driver_locate_crypt_y;
        }

        shop_name = _order.shop_name;
        dpt_x = _order.dpt_locate_crypt_x;
        dpt_y = _order.dpt_locate_crypt_y;
        // The arrival label is formatted according to the user's address display setting.
        arv_locate_name = TsUtil.getLocateAddress(getAppCore().getAppDoc().mAddressViewType, _order.arv_locate_name, _order.arv_locate_address, _order.arv_locate_alternative_address);
        arv_x = _order.arv_locate_crypt_x;
        arv_y = _order.arv_locate_crypt_y;

        if (0d < dpt_x)
        {
            addMarker(_order.shop_id, shop_name, R.drawable.ic_maker_shop, dpt_x, dpt_y, ObjMapMakerNaverList.MARKER_TYPE.SHOP, false);
            // Each order with a shop point recentres the camera, so with several orders the last
            // one wins until the bounds fit at the end of setDisplayLocate.
            controlMapMove(dpt_x, dpt_y);
        }
        if (0d < arv_x)
            addMarker(_order.customer_id, arv_locate_name, R.drawable.ic_maker_customer, arv_x, arv_y, ObjMapMakerNaverList.MARKER_TYPE.CUSTOMER, false);
        // Only the driver marker is passed true, so it is the only one of the three registered in
        // m_map_marker_list.
        if (0d < locate_x)
            addMarker(_order.driver_id, tmp_driver_name, R.drawable.ic_maker_driver, locate_x, locate_y, ObjMapMakerNaverList.MARKER_TYPE.DIFFDRIVER, true);

        // polyline 구성
        setPolyLine(_order.state_cd, dpt_y, dpt_x, arv_y, arv_x);
    }

    // 목적지 정보만 필요할때 사용
    private void addDisplayMapViewLocateArv(ObjOrder _order) {
        // Used for running orders: it draws no driver marker and does not move the camera. The
        // arrival label is the place name followed directly by the formatted address with no
        // separator, e.g. "Tower" and "1 Main St" give "Tower1 Main St".
        if(_order == null)
            return;

        double dpt_x = 0;
        double dpt_y = 0;
        double arv_x = 0;
        double arv_y = 0;
        String shop_name = "";
        String arv_locate_name = "";

        shop_name = _order.shop_name;
        dpt_x = _order.dpt_locate_crypt_x;
        dpt_y = _order.dpt_locate_crypt_y;
        arv_locate_name = _order.arv_locate_name + TsUtil.getLocateAddress(getAppCore().getAppDoc().mAddressViewType, _order.arv_locate_address, _order.arv_locate_alternative_address);
        arv_x = _order.arv_locate_crypt_x;
        arv_y = _order.arv_locate_crypt_y;

        if (0d < dpt_x)
            addMarker(_order.shop_id, shop_name, R.drawable.ic_maker_shop, dpt_x, dpt_y, ObjMapMakerNaverList.MARKER_TYPE.SHOP, false);
        if (0d < arv_x)
            addMarker(_order.driver_id, arv_locate_name, R.drawable.ic_maker_customer, arv_x, arv_y, ObjMapMakerNaverList.MARKER_TYPE.CUSTOMER, false);

        // polyline 구성
        setPolyLine(_order.state_cd, dpt_y, dpt_x, arv_y, arv_x);
    }

    /**
     * Builds a marker whose icon is a bitmap of the inflated marker layout, so the label is drawn
     * into the icon and also set as the caption. Returns null and draws nothing unless both
     * coordinates are positive; x is longitude and y latitude.
     */
    private Marker addMarker(int _id, String _name, int _image_res, double _x, double _y, ObjMapMakerNaverList.MARKER_TYPE _type, boolean _is_add) {
        if ((0d < _x) && (0d < _y))
        {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_marker, null);
            ImageView ivw_marker = view.findViewById(R.id.ivw_marker);
            TextView tvw_marker = (TextView) view.findViewById(R.id.tvw_marker);
            // The icon text parses the name as HTML, while the caption gets the raw string.
            tvw_marker.setText(Html.fromHtml(_name));
            ivw_marker.setImageResource(_image_res);

            Marker customMarker = new Marker();
            customMarker.setPosition(new LatLng(_y, _x));
            customMarker.setCaptionText(_name);
            customMarker.setIcon(OverlayImage.fromBitmap(createBitmapFromView(view)));
            // The type value is stored as a string tag; setDisplayLocate parses it back to find
            // the driver marker.
            customMarker.setTag(_type.getMarkerTypeValue() + "");
            if(null != mMapView)
            {
                if (null != m_marker_array) {
                    customMarker.setMap(mMapView);
                    m_marker_array.add(customMarker);
                }
            }

            if (null != m_map_marker_list)
            {
                if (_is_add)
                    m_map_marker_list.addItem(_type, _id, _name, "", "", _x, _y, customMarker);
            }
            // Marker taps land in onClick(Overlay).
            customMarker.setOnClickListener(this);

            return customMarker;
        }
        return null;
    }

    /**
     * Draws the arrival marker for a chosen result and shows its address in the save panel. It is
     * called for each emitted item, and setArriveMareker clears earlier markers, so the last
     * item's marker is the one left.
     */
    private void getSelectedLocation(AddressSearchResultItem marker) {
        setArriveMareker(marker.getAddress(), marker.getLongitude(), marker.getLatitude());
        if (!marker.equals("")) layout_save_location.setVisibility(View.VISIBLE);
        tv_save_location.setText(marker.getAddress());
    }

    /**
     * Hides the action bar's own title and home elements and uses the layout's title and back
     * button instead; the back button reaches onClick, and its icon is tinted for the current
     * skin.
     */
    private void initToolbarSub() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(null != actionBar)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_customer_locate_map_view);
            ((LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
            ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Wires the three floating buttons and the save button to onClick and tints them for the skin.
     * An existing map fragment is reused, otherwise one is added; either way getMapAsync leads to
     * onMapReady.
     */
    private void initView() {
        m_btn_view_map = findViewById(R.id.button_view_map);
        m_btn_zoom_in = findViewById(R.id.button_view_map_zoom_in);
        m_btn_zoom_out = findViewById(R.id.button_view_map_zoom_out);
        btn_save_location = findViewById(R.id.btn_save_location);
        m_btn_view_map.setOnClickListener(this);
        m_btn_zoom_in.setOnClickListener(this);
        m_btn_zoom_out.setOnClickListener(this);
        btn_save_location.setOnClickListener(this);
        ViewCompat.setBackgroundTintList(m_btn_view_map, ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))); // 배경색
        ViewCompat.setBackgroundTintList(m_btn_zoom_in, ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))); // 배경색
        ViewCompat.setBackgroundTintList(m_btn_zoom_out, ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))); // 배경색

        m_tvw_wait_message = (TextView) findViewById(R.id.tvw_wait_message);
        tv_save_location = findViewById(R.id.tv_save_location);
        layout_save_location = findViewById(R.id.layout_save_location);

        FragmentManager fm = getSupportFragmentManager();
        m_map_place = (MapFragment) fm.findFragmentById(R.id.map_place);
        if (m_map_place == null) {
            m_map_place = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.map_place, m_map_place).commit();
        }
        m_map_place.getMapAsync(this);
    }

    /**
     * Copies the current GPS fix and recentres on it when both coordinates are positive; it
     * returns with nothing changed when the service has no fix.
     */
    private void onClickButtonViewMap() {
        LocationService.GpsItem gps_location = getAppCore().getLocationService().getGpsItem();
        if (null == gps_location)
            return;

        m_sel_gps_location.setLocate(gps_location);

        double x = 0d;
        double y = 0d;

        if (null != m_sel_gps_location)
        {
            x = m_sel_gps_location.crypt_x;
            y = m_sel_gps_location.crypt_y;
        }

        if(0.0 < x && 0.0 < y)
        {
            controlMapMove(x, y);
        }

        mIsShowMyLocate = !mIsShowMyLocate;
    }

    /**
     * 0 selects the departure point and any other value the arrival point; the camera moves only
     * if both coordinates of that point are positive.
     */
    private void onClickMoveMap(int _locateType) {
        double x = 0d;
        double y = 0d;

        if(_locateType == 0)
        {
            x = m_dpt_move_lng;
            y = m_dpt_move_lat;
        }
        else
        {
            x = m_arv_move_lng;
            y = m_arv_move_lat;
        }

        if(0d < x && 0d < y)
        {
            controlMapMove(x, y);
        }
    }

    /**
     * Replaces any earlier arrival marker with a new one, so at most one selected marker is on the
     * map; this marker is not added to m_marker_array.
     */
    private void setArriveMareker(String addressName, double x, double y){

        if(m_selected_marker_array == null){
            m_selected_marker_array = new ArrayList<>();
        }

        for(Marker marker : m_selected_marker_array){
            marker.setMap(null);
        }
        m_selected_marker_array.clear();

        View view = LayoutInflater.from(this).inflate(R.layout.layout_marker, null);
        ImageView ivw_marker = view.findViewById(R.id.ivw_marker);
        TextView tvw_marker = (TextView) view.findViewById(R.id.tvw_marker);
        tvw_marker.setText(Html.fromHtml(addressName));
        ivw_marker.setImageResource(R.drawable.ic_maker_customer);

        Marker marker = new Marker();
        marker.setIcon(OverlayImage.fromBitmap(createBitmapFromView(view)));
        marker.setPosition(new LatLng(y, x));
        marker.setMap(mMapView);

        m_selected_marker_array.add(marker);

    }

    /**
     * Rebuilds the map for m_map_type in this order: app-life check, recentre on the last GPS fix,
     * hide the wait message, store the current order's departure and arrival points, and remove
     * the old driver marker. It then draws the items for the map type and fits the camera to the
     * collected route points.
     */
    private void setDisplayLocate()
    {
        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        if (null == getAppCore())
            return;

        if (null == getAppCore().getAppDoc())
            return;

        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;

        double x = 0d;
        double y = 0d;

        if (null != m_sel_gps_location)
        {
            // controlMapMove ignores non-positive values, so before any fix arrives this does
            // nothing.
            controlMapMove(m_sel_gps_location.crypt_x, m_sel_gps_location.crypt_y);
        }

        m_tvw_wait_message.setVisibility(View.GONE);

        if (null != order)
        {
            m_dpt_move_lat = order.dpt_locate_crypt_y;
            m_dpt_move_lng = order.dpt_locate_crypt_x;
            m_arv_move_lat = order.arv_locate_crypt_y;
            m_arv_move_lng = order.arv_locate_crypt_x;
        }

        if (null == m_marker_array)
            m_marker_array = new ArrayList<>();

        m_map_point_array = null;
        m_map_point_array = new LatLngBounds.Builder();

        // Only the first marker whose parsed tag equals the DRIVER ordinal is taken off the map
        // and out of the list; tags that are not numbers are skipped.
        if (null != mMapView && null != m_marker_array)
        {
            // clear!!!
            Marker marker_driver = null;
            for (Marker marker : m_marker_array)
            {
                String tag = marker.getTag().toString();
                try
                {
                    int type = Integer.parseInt(tag);
                    if (ObjMapMakerNaverList.MARKER_TYPE.DRIVER.ordinal() == type)
                    {
                        marker.setMap(null);
                        marker_driver = marker;
                        // Breaking out before the removal below keeps the list unchanged while it
                        // is being iterated.
                        break;
                    }
                }
                catch (NumberFormatException ne)
                {
                    continue;
                }
            }

            if (null != marker_driver)
            {
                m_marker_array.remove(marker_driver);
            }
        }

        if (m_map_type == 0)
        {
            // order list
            if (0 < getAppCore().getAppDoc().mMapOrderList.size())
            {
                for (ObjOrder value : getAppCore().getAppDoc().mMapOrderList)
                    addDisplayMapViewLocate(value);
            }
            else // 데이터 없으면 닫기!
            {
                // Closes through onBackPressed when there is nothing to show; the return keeps the
                // rest of the method from running on a finishing activity.
                onBackPressed();
                return;
            }
        }
        else if (m_map_type == 1)
        {
            // driver list
            if (0 < getAppCore().getAppDoc().mMapDriverList.size())
            {
                boolean is_single = (1 >= getAppCore().getAppDoc().mMapDriverList.size());
                for (Driver value : getAppCore().getAppDoc().mMapDriverList)
                {
                    addDisplayMapViewLocate(value, is_single);
                    x = value.getLocateX();
                    y = value.getLocateY();
                }
                // x and y end with the last driver's position, so the camera centres only when
                // exactly one driver is shown; with more drivers it stays where it is until the
                // bounds fit.
                if (1 == getAppCore().getAppDoc().mMapDriverList.size())
                    controlMapMove(x, y);
            }
            else // 데이터 없으면 닫기!
            {
                onBackPressed();
                return;
            }
        }
        else if (m_map_type == 2)
        {
            // running orders
            if (0 < getAppCore().getAppDoc().mMapOrderList.size())
            {
                // Only running orders get a shop, arrival and route drawing. Drivers are drawn
                // afterwards even when there are no orders, and the camera moves to the last
                // driver, or stays put when there are none, since zero coordinates are ignored.
                for (ObjOrder value : getAppCore().getAppDoc().mMapOrderList)
                {
                    if (value.isRunningOrder())
                        addDisplayMapViewLocateArv(value);
                }
            }

            // drivers
            for (Driver value : getAppCore().getAppDoc().mMapDriverList)
            {
                addDisplayMapViewLocate(value, true);
                x = value.getLocateX();
                y = value.getLocateY();
            }
            controlMapMove(x, y);
        }
        else if (m_map_type == 3)
        {
            // shop list
            if (0 < getAppCore().getAppDoc().mMapShopList.size())
            {
                for (ObjShopList.Item value : getAppCore().getAppDoc().mMapShopList)
                {
                    addDisplayMapViewLocate(value);
                    x = value.locate_x;
                    y = value.locate_y;
                }
                // Like the driver case, the camera centres on the shop only when the list holds
                // exactly one.
                if (1 == getAppCore().getAppDoc().mMapShopList.size())
                    controlMapMove(x, y);
            }
            else // 데이터 없으면 닫기!
            {
                onBackPressed();
                return;
            }
        }
        else if (m_map_type == 4)
        {
            // single shop location from the intent
            m_dpt_move_lat = m_intent_loc_lat;
            m_dpt_move_lng = m_intent_loc_lng;
            if (null == m_intent_address)
                m_intent_address = "";
            // Uses id 0 with the add flag off, so the point is drawn but not registered. If the
            // intent point is zero, no marker appears and the camera does not move.
            addMarker(0, m_intent_address, R.drawable.ic_maker_shop, m_dpt_move_lng, m_dpt_move_lat, ObjMapMakerNaverList.MARKER_TYPE.SHOP, false);
            controlMapMove(m_dpt_move_lng, m_dpt_move_lat);
        }
        else if (m_map_type == 5)
        {
            // selectable arrival location from the intent
            m_arv_move_lat = m_intent_loc_lat;
            m_arv_move_lng = m_intent_loc_lng;
            if (null == m_intent_address)
                m_intent_address = "";
            // In this mode map taps, enabled in onMapReady, can later replace this marker through
            // the view model.
            setArriveMareker(m_intent_address, m_arv_move_lng, m_arv_move_lat);
            controlMapMove(m_arv_move_lng, m_arv_move_lat);
        }
        else
        {
            onBackPressed();
            return;
        }

        // zoom 조절
        if (m_map_point_array == null) {
            return;
        }else{
            try {
                // For example, on a 1080-pixel-wide screen the padding is 324 pixels. Any
                // exception from building the bounds or moving the camera is caught, leaving the
                // camera where earlier moves placed it.
                LatLngBounds bounds = m_map_point_array.build();

                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;

                // Set Padding
                int padding = (int) (width * 0.30);

                mMapView.moveCamera(CameraUpdate.fitBounds(bounds, padding));

            }catch (Exception e){
            }
        }
    }

    /**
     * Runs on each resume through the handler: copies the current fix into m_sel_gps_location and
     * hides the loading indicator.
     */
    private void setGpsLocation()
    {
        LocationService.GpsItem gps_location = getAppCore().getLocationService().getGpsItem();
        m_sel_gps_location.setLocate(gps_location);
        displayLoading(false);
    }

    /**
     * Draws a straight two-point route from (slat, slng) to (elat, elng), width 5, coloured by
     * order state, and adds both ends to the current bounds builder. Nothing happens before the
     * map is ready or if any coordinate is not positive.
     */
    private void setPolyLine(int _state, double _slat, double _slng, double _elat, double _elng)
    {
        if ((null != mMapView) && (0d < _slat) && (0d < _slng) && (0d < _elat)  && (0d < _elng))
        {
            LatLng s = new LatLng(_slat, _slng);
            LatLng e = new LatLng(_elat, _elng);

            // 연계
            if (null != m_map_point_array)
            {
                m_map_point_array.include(s);
                m_map_point_array.include(e);
            }

            // polyline 구성
            PathOverlay polyline = new PathOverlay();
            polyline.setCoords(Arrays.asList(s, e));
            polyline.setWidth(5);
            polyline.setColor(ObjOrder.getStateRGBColor(_state));
            polyline.setMap(mMapView);
            // The line is kept in m_polyline_array only when that list exists.
            if (null != m_polyline_array)
                m_polyline_array.add(polyline);

        }
    }



    /**
     * Scrolls without changing the zoom; x is longitude and y latitude. Non-positive values or a
     * missing map leave the camera as it is.
     */
    public void controlMapMove(double x, double y)
    {
        if(null != mMapView && 0.0 < x && 0.0 < y)
        {
            CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(y,x));
            mMapView.moveCamera(cameraUpdate);
        }
    }

    /**
     * Renders an unattached view to a bitmap. Measuring with UNSPECIFIED gives its natural content
     * size, layout fixes its bounds at that size, and draw paints it into an ARGB_8888 bitmap of
     * the same size.
     */
    public Bitmap createBitmapFromView(View v)
    {
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);

        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return returnedBitmap;
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.btn_save_location:
                // Each item sets the activity result with its name, addresses and coordinates and
                // calls finish, so with several items the last one's extras are what the caller
                // receives. The result code is RESULT_CANCELED, so a caller reading these extras
                // must check for that code.
                markerInfo.forEach(marker -> {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("LocationInfoName", marker.getName());
                    intent.putExtra("LocationInfoAddress", marker.getAddress());
                    intent.putExtra("LocationInfoRoadAddress", marker.getRoadAddress());
                    intent.putExtra("LocationInfoAddressDetail", marker.getAddressDetail());
                    intent.putExtra("LocationInfoLat", marker.getLatitude());
                    intent.putExtra("LocationInfoLng", marker.getLongitude());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                });
                break;

            case R.id.toolbar_btn_back:
                // Goes straight to the default back handling without setting a result.
                super.onBackPressed();
                break;

            case R.id.button_view_map:
                onClickButtonViewMap();
                break;

            case R.id.button_view_map_zoom_in:
                // Zoom moves by one level within the map's limits. For example, at zoom 14 with a
                // maximum of 21 it goes to 15; at the maximum the press is ignored.
                if(null != mMapView && mMapView.getMaxZoom() > mMapView.getCameraPosition().zoom)
                    controlMapMove(mMapView.getCameraPosition().zoom + 1);
                break;

            case R.id.button_view_map_zoom_out:
                if(null != mMapView && mMapView.getMinZoom() < mMapView.getCameraPosition().zoom)
                    controlMapMove(mMapView.getCameraPosition().zoom - 1);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naver_map_view);

        // The app-life check runs after setContentView but before the view model and views are set
        // up, so on failure nothing else is initialised.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        viewModel = new ViewModelProvider(this).get(MapViewModel.class);

        // 지도 타입 셋팅
        Intent intent = getIntent();
        // A missing extra gives map type 0 and coordinates of 0; a missing address extra gives
        // null.
        m_map_type = intent.getIntExtra(getString(R.string.key_map_type), 0);
        m_intent_loc_lat = intent.getDoubleExtra(getString(R.string.key_map_lat), 0d);
        m_intent_loc_lng = intent.getDoubleExtra(getString(R.string.key_map_lng), 0d);
        m_intent_address = intent.getStringExtra(getString(R.string.key_map_address));

        initToolbarSub();
        initView();

        // Each emitted list replaces markerInfo, draws its arrival marker, and shows the save
        // panel when the list is not empty.
        viewModel.getSelectedMarkerInfo().observe(this, addr -> {
            markerInfo = addr;

            markerInfo.forEach(marker -> {
                getSelectedLocation(marker);
            });

            if (!markerInfo.isEmpty()) layout_save_location.setVisibility(View.VISIBLE);

        });

    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        // Storing the map first lets the drawing helpers run. Zoom and scroll gestures stay on,
        // while the built-in zoom controls are hidden in favour of the floating buttons.
        this.mMapView = naverMap;
        mMapView.getUiSettings().setZoomGesturesEnabled(true); // two-finger zoom gesture
        mMapView.getUiSettings().setZoomControlEnabled(false);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);

        // Only arrival-selection mode turns map taps into address lookups for the tapped latitude
        // and longitude; results come back through the observer set up in onCreate.
        if (m_map_type == 5){
            naverMap.setOnMapClickListener(new NaverMap.OnMapClickListener() {
                @Override
                public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
                    viewModel.requestMapSearchValue(AddressSearchType.COORD, latLng.latitude, latLng.longitude);
                }
            });
        }


        // Returns, leaving the map empty, only when both fine and coarse location are denied; one
        // granted permission is enough to draw.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(NaverMapViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(NaverMapViewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION))
            return;

        // Drawing is posted rather than called directly, so it runs on the handler after this
        // callback returns.
        mHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());
    }


    @Override
    public void onResume()
    {
        super.onResume();

        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        // Posted on every resume, so the GPS fix is refreshed each time the screen comes back.
        mHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal());
    }


    /**
     * Changes only the zoom and keeps the camera target.
     */
    public  void controlMapMove(double _zoom) {
        if(null != mMapView) {
            CameraUpdate cameraUpdate = CameraUpdate.zoomTo(_zoom);
            mMapView.moveCamera(cameraUpdate);
        }
    }

    /**
     * Applies the full camera position and then a separate zoom update, so _zoom replaces the zoom
     * carried in _cp.
     */
    public  void controlMapMove(CameraPosition _cp, double _zoom) {
        if(null != mMapView && null != _cp) {
            CameraUpdate cp = CameraUpdate.toCameraPosition(_cp);
            CameraUpdate cameraUpdate = CameraUpdate.zoomTo(_zoom);
            mMapView.moveCamera(cp);
            mMapView.moveCamera(cameraUpdate);
        }
    }

    /**
     * Draws a driver marker labelled "Name (id)" when both coordinates are positive and registers
     * it in m_map_marker_list.
     */
    private void addDisplayMapViewLocate(Driver _driver, boolean _is_single)
    {
        if(_driver == null)
            return;

        String tmp_driver_name = _driver.getDriverName() + " (" + _driver.getDriverId() + ")";
        double locate_x = _driver.getLocateX();
        double locate_y = _driver.getLocateY();

        if(0d < locate_x && 0d < locate_y)
            addMarker(_driver.getDriverId(), tmp_driver_name, R.drawable.ic_maker_driver, locate_x, locate_y, ObjMapMakerNaverList.MARKER_TYPE.DIFFDRIVER, true);
    }

    /**
     * Draws a shop marker. Only x is checked here, but addMarker also rejects a non-positive y.
     */
    private void addDisplayMapViewLocate(ObjShopList.Item _shop)
    {
        if(_shop == null)
            return;

        String shop_name = _shop.shop_name;
        double dpt_x = _shop.locate_x;
        double dpt_y = _shop.locate_y;

        if (0d < dpt_x)
            addMarker(_shop.shop_id, shop_name, R.drawable.ic_maker_shop, dpt_x, dpt_y, ObjMapMakerNaverList.MARKER_TYPE.SHOP, false);
    }

    /**
     * Static bridges that the handler uses to call into the activity it captured.
     */
    static void runDisplayLocate(NaverMapViewActivity _activity)
    {
        _activity.setDisplayLocate();
    }

    static void runSetGpsLocation(NaverMapViewActivity _activity)
    {
        _activity.setGpsLocation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning false leaves the marker tap unconsumed, so it passes on to the map.
     */
    @Override
    public boolean onClick(@NonNull Overlay overlay) {
        return false;
    }
}
