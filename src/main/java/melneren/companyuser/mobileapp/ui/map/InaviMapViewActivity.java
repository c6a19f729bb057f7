/*
 * Shows a map screen that draws orders, drivers, shops, or a single start or arrival point,
 * depending on a map type passed in the launching intent. onCreate reads the intent extras, builds
 * the toolbar and buttons, and asks the map fragment for its map asynchronously. onMapReady keeps
 * the map and posts DISPLAY_LOCATE to mHandler, which runs setDisplayLocate to place markers and
 * polylines from the app document's lists and then frame the camera. In arrival mode (type 5), map
 * taps go through the view model's coordinate search, and its results come back to replace the
 * arrival marker and fill the save panel. The save button returns the chosen location as result
 * extras. Coordinates follow x = longitude and y = latitude throughout, and a value of zero or
 * below is treated as missing.
 */
package melneren.companyuser.mobileapp.ui.map;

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
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.maps.CameraPosition;
import com.talrevia.mapsdk.maps.CameraUpdate;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.maps.InvMapFragment;
import com.talrevia.mapsdk.maps.OnMapReadyCallback;
import com.talrevia.mapsdk.style.shapes.InvImage;
import com.talrevia.mapsdk.style.shapes.InvMarker;
import com.talrevia.mapsdk.style.shapes.InvPolyline;
import com.talrevia.mapsdk.style.shapes.InvShape;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.model.AddressSearchResultItem;
import melneren.companyuser.mobileapp.object.AddressSearchType;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjMapMakerInaviList;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.service.LocationService;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity;

@AndroidEntryPoint
public class InaviMapViewActivity extends Hilt_InaviMapViewActivity implements View.OnClickListener, OnMapReadyCallback, InvShape.OnClickListener {

    /**
     * Message codes for mHandler: each constant's ordinal travels as Message.what and is turned
     * back into a constant by fromOrdinal.
     */
    public static enum HANDLER_REQUEST_WHAT {
        SET_GPS_LOCATION, DISPLAY_LOCATE;

        /**
         * Cached result of values(), so each lookup reuses one array instead of allocating a new
         * copy per message.
         */
        private static HANDLER_REQUEST_WHAT[] g_all_values = HANDLER_REQUEST_WHAT.values();

        /**
         * Any ordinal outside this enum's range throws ArrayIndexOutOfBoundsException, so only
         * ordinals of these constants may be sent to mHandler.
         */
        public static HANDLER_REQUEST_WHAT fromOrdinal(int _ordinal) {
            return g_all_values[_ordinal];
        }
    }

    private InaviMap mMapView = null; // 지도보기
    private InvMapFragment m_map_place = null;
    private FloatingActionButton m_btn_view_map = null;
    private FloatingActionButton m_btn_zoom_in = null;
    private FloatingActionButton m_btn_zoom_out = null;
    private ConstraintLayout layout_save_location = null;
    private Button btn_save_location = null;
    private TextView tv_save_location = null;
    private TextView m_tvw_wait_message = null;
    /**
     * Bounds builder that setPolyLine feeds with line endpoints during one setDisplayLocate pass;
     * it is rebuilt at the start of each pass and used at the end to fit the camera.
     */
    private LatLngBounds.Builder m_map_point_array = null;
    /**
     * Markers placed by addMarker; a marker is attached to the map and stored here only when both
     * the map and this list exist, and setDisplayLocate creates the list.
     */
    private ArrayList<InvMarker> m_marker_array = null;
    /**
     * Holds the arrival marker; setArriveMarker detaches and clears earlier entries before adding
     * a new one, so at most one is shown.
     */
    private ArrayList<InvMarker> m_selected_marker_array = null;
    /**
     * Latest search results delivered by the view model, read by the save button handler.
     */
    private List<AddressSearchResultItem> markerInfo = null;
    private ArrayList<InvPolyline> m_polyline_array = null;
    private LocationService.GpsItem m_sel_gps_location = new LocationService.GpsItem(); // 현재위치
    private boolean mIsShowMyLocate = false; // 지도에 내 위치 표시 여부
    /**
     * Selects what setDisplayLocate draws: 0 orders, 1 drivers, 2 running orders plus drivers, 3
     * shops, 4 start point, 5 arrival point; any other value leaves the screen. It is read from
     * the intent and defaults to 0.
     */
    private int m_map_type = 0;
    private String m_address = "";
    private Geocoder geoCoder = null;

    /**
     * Start (dpt) and arrival (arv) coordinates used by onClickMoveMap; they are filled from
     * mMapViewOrder, or from the intent point in map types 4 and 5.
     */
    private double m_dpt_move_lat = 0.0;
    private double m_dpt_move_lng = 0.0;
    private double m_arv_move_lat = 0.0;
    private double m_arv_move_lng = 0.0;

    /**
     * Point and label passed in by the intent; only map types 4 and 5 read them.
     */
    private double m_intent_loc_lat = 0.0;
    private double m_intent_loc_lng = 0.0;
    private String m_intent_address = "";

    /**
     * Registry of markers added with _is_add true, which here means driver markers, stored with
     * their type, id, name and coordinates.
     */
    private ObjMapMakerInaviList m_map_marker_list = new ObjMapMakerInaviList();

    protected MapViewModel viewModel;

    /**
     * Defers display and GPS work to a later turn of the main thread's message loop, so onMapReady
     * and onResume return before the map is filled.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            HANDLER_REQUEST_WHAT request_what = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);
            switch(request_what) {
                case DISPLAY_LOCATE: {
                    handleDisplayLocate(InaviMapViewActivity.this);
                }
                break;

                case SET_GPS_LOCATION: {
                    handleSetGpsLocation(InaviMapViewActivity.this);
                }
                break;

                default :
                    break;
            }
            super.handleMessage(msg);
        };
    };

    /**
     * Static entry point that forwards the DISPLAY_LOCATE message to the activity's
     * setDisplayLocate.
     */
    static void handleDisplayLocate(final InaviMapViewActivity _activity) {
        _activity.setDisplayLocate();
    }

    /**
     * Static entry point that forwards the SET_GPS_LOCATION message to setGpsLocation.
     */
    static void handleSetGpsLocation(final InaviMapViewActivity _activity) {
        _activity.setGpsLocation();
    }

    /**
     * Draws one order: a shop marker, which also becomes the camera target, a customer marker, a
     * driver marker, and a shop-to-customer line. When several orders are drawn, the camera ends
     * on the last order that has a shop.
     */
    private void addDisplayMapViewLocate(ObjOrder _order) {
        if(_order == null) {
            return;
        }
        String driver_name = "";
        // A driver label is built only for a positive driver_id, e.g. name "Kim", number 7 gives
        // "Kim(7)"; otherwise the label stays empty.
        if(0 < _order.driver_id) {
            driver_name = _order.driver_name + "(" + _order.driver_num + ")";
        }

        double driver_locate_x = 0.0;
        double driver_locate_y = 0.0;
        // Driver coordinates stay 0.0 unless both are positive, and addMarker then skips the
        // driver marker.
        if(0.0 < _order.driver_locate_crypt_x && 0.0 < _order.driver_locate_crypt_y) {
            driver_locate_x = _order.driver_locate_crypt_x;
            driver_locate_y = _order.driver_locate_crypt_y;
        }

        String shop_name = _order.shop_name;
        double shop_locate_x = _order.dpt_locate_crypt_x;
        double shop_locate_y = _order.dpt_locate_crypt_y;

        // The customer label text comes from TsUtil, chosen by the user's address view type
        // setting.
        String customer_name = TsUtil.getLocateAddress(getAppCore().getAppDoc().mAddressViewType, _order.arv_locate_name, _order.arv_locate_address, _order.arv_locate_alternative_address);
        double customer_locate_x = _order.arv_locate_crypt_x;
        double customer_locate_y = _order.arv_locate_crypt_y;

        if(0.0 < shop_locate_x) { // 매장
            addMarker(_order.shop_id, shop_name, R.drawable.ic_maker_shop, shop_locate_x, shop_locate_y, ObjMapMakerInaviList.MARKER_TYPE.SHOP, false);
            controlMapMove(shop_locate_x, shop_locate_y);
        }
        if(0.0 < customer_locate_x) { // 고객
            addMarker(_order.customer_id, customer_name, R.drawable.ic_maker_customer, customer_locate_x, customer_locate_y, ObjMapMakerInaviList.MARKER_TYPE.CUSTOMER, false);
        }
        if(0.0 < driver_locate_x) { // 배차기사
            addMarker(_order.driver_id, driver_name, R.drawable.ic_maker_driver, driver_locate_x, driver_locate_y, ObjMapMakerInaviList.MARKER_TYPE.DIFFDRIVER, true);
        }
        // setPolyLine takes latitude before longitude, so each y is passed before its x.
        setPolyLine(_order.state_cd, shop_locate_y, shop_locate_x, customer_locate_y, customer_locate_x);
    }

    /**
     * Adds one driver marker labelled "name (id)" and registers it in m_map_marker_list; a marker
     * is drawn only when both coordinates are positive.
     */
    private void addDisplayMapViewLocate(Driver _driver, boolean _is_single) {
        if(_driver == null) {
            return;
        }
        String tmp_driver_name = _driver.getDriverName() + " (" + _driver.getDriverId() + ")";
        addMarker(_driver.getDriverId(), tmp_driver_name, R.drawable.ic_maker_driver, _driver.getLocateX(), _driver.getLocateY(), ObjMapMakerInaviList.MARKER_TYPE.DIFFDRIVER, true);
    }

    /**
     * Adds one shop marker at the shop's coordinates without registering it in m_map_marker_list.
     */
    private void addDisplayMapViewLocate(ObjShopList.Item _shop) {
        if(_shop == null) {
            return;
        }
        addMarker(_shop.shop_id, _shop.shop_name, R.drawable.ic_maker_shop, _shop.locate_x, _shop.locate_y, ObjMapMakerInaviList.MARKER_TYPE.SHOP, false);
    }

    /**
     * Order drawing used by map type 2: shop and customer markers plus the connecting line, with
     * no driver marker and no camera move. The customer label is the arrival name directly
     * followed by the address text.
     */
    private void addDisplayMapViewLocateArv(ObjOrder _order) {
        if(_order == null) {
            return;
        }

        String shop_name = _order.shop_name;
        double shop_locate_x = _order.dpt_locate_crypt_x;
        double shop_locate_y = _order.dpt_locate_crypt_y;

        String customer_name = _order.arv_locate_name + TsUtil.getLocateAddress(getAppCore().getAppDoc().mAddressViewType, _order.arv_locate_address, _order.arv_locate_alternative_address);
        double customer_locate_x = _order.arv_locate_crypt_x;
        double customer_locate_y = _order.arv_locate_crypt_y;
        if(0.0 < shop_locate_x) {
            addMarker(_order.shop_id, shop_name, R.drawable.ic_maker_shop, shop_locate_x, shop_locate_y, ObjMapMakerInaviList.MARKER_TYPE.SHOP, false);
        }
        if(0.0 < customer_locate_x) {
            addMarker(_order.driver_id, customer_name, R.drawable.ic_maker_customer, customer_locate_x, customer_locate_y, ObjMapMakerInaviList.MARKER_TYPE.CUSTOMER, false);
        }
        setPolyLine(_order.state_cd, shop_locate_y, shop_locate_x, customer_locate_y, customer_locate_x);
    }

    /**
     * Shows one search result: it replaces the arrival marker at the result's longitude and
     * latitude and puts its address in the save panel.
     */
    private void getSelectedLocation(AddressSearchResultItem data) {
        setArriveMarker(
            data.getAddress(),
            data.getLongitude(),
            data.getLatitude()
        );
        if(!data.equals("")) layout_save_location.setVisibility(View.VISIBLE);
        tv_save_location.setText(data.getAddress());
    }

    /**
     * Builds a marker whose icon is an inflated layout_marker view (image plus the name rendered
     * as HTML), returning it, or null when either coordinate is not positive. If the map is not
     * ready yet, the marker is still built and returned but not shown or stored.
     */
    private InvMarker addMarker(int _id, String _name, int _image_res, double _x, double _y, ObjMapMakerInaviList.MARKER_TYPE _type, boolean _is_add) {
        if(0.0 < _x && 0.0 < _y) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View markerLayout = inflater.inflate(R.layout.layout_marker, null);
            ImageView markerImage = markerLayout.findViewById(R.id.ivw_marker);
            TextView markerText = markerLayout.findViewById(R.id.tvw_marker);
            markerText.setText(Html.fromHtml(_name));

            markerImage.setImageResource(_image_res);
            // create the marker
            InvMarker marker = new InvMarker();
            // LatLng takes latitude first, so _y is latitude and _x longitude.
            marker.setPosition(new LatLng(_y, _x));
            marker.setTitle(_name);
            marker.setIconImage(new InvImage(markerLayout));
            // The type value is stored as a decimal string; setDisplayLocate parses it back with
            // Integer.parseInt.
            marker.setTag(_type.getMarkerTypeValue() + "");
            if(mMapView != null && m_marker_array != null) {
                marker.setMap(mMapView);
                m_marker_array.add(marker);
            }
            if(m_map_marker_list != null && _is_add) {
                m_map_marker_list.addItem(_type, _id, _name, "", "", _x, _y, marker);
            }
            // Marker taps reach onClick(InvShape), which returns false.
            marker.setOnClickListener(this);
            return marker;
        }
        return null;
    }

    /**
     * Replaces the default action bar with the layout's toolbar, hides its built-in title and home
     * items, sets a fixed title, routes the back view to onClick and tints the back icon for the
     * current skin.
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView tvw_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_customer_locate_map_view);
            LinearLayout btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);
            AppCompatImageView imv_back = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imv_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds and tints the buttons, reuses an existing map fragment in the map_place container or
     * adds a new one, then requests the map; onMapReady follows once it is available.
     */
    private void initView() {
        m_btn_view_map = (FloatingActionButton)findViewById(R.id.button_view_map);
        m_btn_zoom_in = (FloatingActionButton)findViewById(R.id.button_view_map_zoom_in);
        m_btn_zoom_out = (FloatingActionButton)findViewById(R.id.button_view_map_zoom_out);
        btn_save_location = (Button)findViewById(R.id.btn_save_location);

        m_btn_view_map.setOnClickListener(this);
        m_btn_zoom_in.setOnClickListener(this);
        m_btn_zoom_out.setOnClickListener(this);
        btn_save_location.setOnClickListener(this);
        
        ViewCompat.setBackgroundTintList(m_btn_view_map, ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        ViewCompat.setBackgroundTintList(m_btn_zoom_in, ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        ViewCompat.setBackgroundTintList(m_btn_zoom_out, ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        m_tvw_wait_message = (TextView)findViewById(R.id.tvw_wait_message);
        tv_save_location = (TextView)findViewById(R.id.tv_save_location);
        layout_save_location = (ConstraintLayout)findViewById(R.id.layout_save_location);

        FragmentManager fm = getSupportFragmentManager();
        m_map_place = (InvMapFragment) fm.findFragmentById(R.id.map_place);
        // Looking the fragment up first keeps a second map fragment from being added when the
        // activity is recreated with saved state.
        if (m_map_place == null) {
            m_map_place = InvMapFragment.newInstance();
            fm.beginTransaction().add(R.id.map_place, m_map_place).commit();
        }
        m_map_place.getMapAsync(this);
    }

    /**
     * Copies the location service's latest fix into m_sel_gps_location and centres on it when both
     * coordinates are positive. mIsShowMyLocate flips on each press that gets past the null check,
     * whether or not the camera moved.
     */
    private void onClickButtonViewMap() {
        LocationService.GpsItem gps_location = getAppCore().getLocationService().getGpsItem();
        if(gps_location == null) {
            return;
        }
        m_sel_gps_location.setLocate(gps_location);
        double crypt_x = 0.0;
        double crypt_y = 0.0;
        if(m_sel_gps_location != null) {
            crypt_x = m_sel_gps_location.crypt_x;
            crypt_y = m_sel_gps_location.crypt_y;
        }
        if(0.0 < crypt_x && 0.0 < crypt_y) {
            controlMapMove(crypt_x, crypt_y);
        }
        mIsShowMyLocate = !mIsShowMyLocate;
    }

    /**
     * 0 selects the start point and any other value the arrival point; a missing (non-positive)
     * coordinate means no move.
     */
    private void onClickMoveMap(int _locateType) {
        double lng = 0.0;
        double lat = 0.0;
        if(_locateType == 0) {
            lng = m_dpt_move_lng;
            lat = m_dpt_move_lat;
        } else {
            lng = m_arv_move_lng;
            lat = m_arv_move_lat;
        }

        if (0.0 < lng && 0.0 < lat) {
            controlMapMove(lng, lat);
        }
    }
    /**
     * Detaches all earlier arrival markers and adds one with the customer icon at (_y latitude, _x
     * longitude). There is no positive-coordinate check here, unlike addMarker.
     */
    private void setArriveMarker(String _name, double _x, double _y) {
        if(m_selected_marker_array == null) {
            m_selected_marker_array = new ArrayList<>();
        }

        for (InvMarker marker : m_selected_marker_array) {
            marker.setMap(null);
        }
        m_selected_marker_array.clear();

        LayoutInflater inflater = LayoutInflater.from(this);
        View markerLayout = inflater.inflate(R.layout.layout_marker, null);
        ImageView markerImage = markerLayout.findViewById(R.id.ivw_marker);
        TextView markerText = markerLayout.findViewById(R.id.tvw_marker);
        markerText.setText(Html.fromHtml(_name));

        markerImage.setImageResource(R.drawable.ic_maker_customer);
        // create the marker
        InvMarker marker = new InvMarker();
        marker.setPosition(new LatLng(_y, _x));
        marker.setTitle(_name);
        marker.setIconImage(new InvImage(markerLayout));
        if(mMapView != null && m_selected_marker_array != null) {
            marker.setMap(mMapView);
            m_selected_marker_array.add(marker);
        }
    }

    /**
     * Main drawing pass, run from the DISPLAY_LOCATE message after onMapReady. It centres on the
     * last GPS point, hides the wait text, records the start and arrival from mMapViewOrder, drops
     * one old DRIVER-tagged marker, draws according to m_map_type, and finally fits the camera to
     * the collected line endpoints.
     */
    private void setDisplayLocate() {
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        if(getAppCore() == null) {
            return;
        }
        if(getAppCore().getAppDoc() == null) {
            return;
        }

        ObjOrder order_data = getAppCore().getAppDoc().mMapViewOrder;
            // controlMapMove ignores non-positive coordinates, so an unset GPS item leaves the
            // camera where it is.
            if(m_sel_gps_location != null) {
                controlMapMove(m_sel_gps_location.crypt_x, m_sel_gps_location.crypt_y);
            }

        m_tvw_wait_message.setVisibility(View.GONE);

        if(order_data != null) {
            m_dpt_move_lat = order_data.dpt_locate_crypt_y;
            m_dpt_move_lng = order_data.dpt_locate_crypt_x;
            m_arv_move_lat = order_data.arv_locate_crypt_y;
            m_arv_move_lng = order_data.arv_locate_crypt_x;
        }

        if(m_marker_array == null) {
            m_marker_array = new ArrayList<InvMarker>();
        }
        InvMarker find_marker = null;

        // A fresh builder for each pass means only this pass's lines frame the camera.
        m_map_point_array = null;
        m_map_point_array = new LatLngBounds.Builder();
        if(mMapView != null && m_marker_array != null) {
            // The loop breaks on the first match, so at most one marker is removed per pass; a tag
            // that does not parse as a number is skipped.
            for (InvMarker marker : m_marker_array) {
                try {
                    int tag = Integer.parseInt(marker.getTag().toString());
                    if(ObjMapMakerInaviList.MARKER_TYPE.DRIVER.ordinal() == tag) {
                        marker.setMap(null);
                        find_marker = marker;
                        break;
                    }
                }catch (NumberFormatException e){

                }
            }
            if(find_marker != null) {
                m_marker_array.remove(find_marker);
            }
        }

        double lng = 0.0;
        double lat = 0.0;
        switch(m_map_type) {
            case 0: // 오더
                // An empty order list closes the screen instead of showing an empty map; types 1
                // and 3 do the same for their lists.
                if (0 >= getAppCore().getAppDoc().mMapOrderList.size()) {
                    onBackPressed();
                    return;
                }
                for (ObjOrder order : getAppCore().getAppDoc().mMapOrderList) {
                    addDisplayMapViewLocate(order);
                }
                break;
            case 1: // 기사
                if(0 >= getAppCore().getAppDoc().mMapDriverList.size()) {
                    onBackPressed();
                    return;
                }
                boolean is_single = false;
                // is_single is true when there is one driver.
                if(1 >= getAppCore().getAppDoc().mMapDriverList.size()) { // 단건일경우 연산처리를 위한 처리
                    is_single = true;
                }
                for (Driver driver : getAppCore().getAppDoc().mMapDriverList) {
                    addDisplayMapViewLocate(driver, is_single);
                    lng = driver.getLocateX();
                    lat = driver.getLocateY();
                }
                // With exactly one driver, the camera centres on it; with several, it stays
                // wherever earlier steps left it.
                if(getAppCore().getAppDoc().mMapDriverList.size() == 1) { // 단건일경우 연산처리를 위한 처리
                    controlMapMove(lng, lat);
                }
                break;
            case 2: // 오더+기사
                // Type 2 checks neither list for emptiness; only orders whose isRunningOrder is
                // true are drawn.
                for (ObjOrder order : getAppCore().getAppDoc().mMapOrderList) {
                    if(order.isRunningOrder()) { // 진행중인 오더만 처리
                        addDisplayMapViewLocateArv(order);
                    }
                }
                for(Driver driver : getAppCore().getAppDoc().mMapDriverList) {
                    addDisplayMapViewLocate(driver, true);
                    lng = driver.getLocateX();
                    lat = driver.getLocateY();
                }
                // The camera targets the last driver in the list; with no drivers, lng and lat
                // stay 0.0 and controlMapMove does nothing.
                controlMapMove(lng, lat);
                break;
            case 3: // 매장
                if(0 >= getAppCore().getAppDoc().mMapShopList.size()) {
                    onBackPressed();
                    return;
                }
                for (ObjShopList.Item shopItem : getAppCore().getAppDoc().mMapShopList) {
                    addDisplayMapViewLocate(shopItem);
                    lng = shopItem.locate_x;
                    lat = shopItem.locate_y;
                }
                if(getAppCore().getAppDoc().mMapShopList.size() == 1) {
                    controlMapMove(lng, lat);
                }
                break;
            case 4: // 출발지
                // The intent point becomes the start point, drawn with the shop icon; addMarker
                // skips it when either coordinate is not positive.
                m_dpt_move_lat = m_intent_loc_lat;
                m_dpt_move_lng = m_intent_loc_lng;
                if(m_intent_address == null) {
                    m_intent_address = "";
                }
                addMarker(0, m_intent_address, R.drawable.ic_maker_shop, m_dpt_move_lng, m_dpt_move_lat, ObjMapMakerInaviList.MARKER_TYPE.SHOP, false);
                controlMapMove(m_dpt_move_lng, m_dpt_move_lat);
                break;
            case 5: // 도착지
                // The intent point becomes the arrival point; in this mode, map taps set up in
                // onMapReady later replace this marker with search results.
                m_arv_move_lat = m_intent_loc_lat;
                m_arv_move_lng = m_intent_loc_lng;
                if(m_intent_address == null) {
                    m_intent_address = "";
                }
                setArriveMarker(m_intent_address, m_arv_move_lng, m_arv_move_lat);
                controlMapMove(m_arv_move_lng, m_arv_move_lat);
                break;
            default:
                onBackPressed();
                return;
        }

        // Any exception from building the bounds or moving the camera is ignored, leaving the
        // camera as the earlier steps set it.
        if(m_map_point_array != null) {
            try {
                LatLngBounds wnd = m_map_point_array.build();
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                // Padding is 30% of the screen width in pixels, e.g. a 1080 px wide screen gives
                // (int)(1080 * 0.3) = 324.
                mMapView.moveCamera(CameraUpdate.fitBounds(wnd, (int)(width * 0.3))); // padding 지도상에서의 적용방법을 알아야 함
            }catch (Exception e){

            }
        }

    }
    /**
     * Runs from the SET_GPS_LOCATION message on each resume: it copies the current fix into
     * m_sel_gps_location and hides the loading display.
     */
    private void setGpsLocation() {
        LocationService.GpsItem gps_location = getAppCore().getLocationService().getGpsItem();
        m_sel_gps_location.setLocate(gps_location);
        displayLoading(false);
    }

    /**
     * Draws a straight 5-wide line from start to end, coloured by the order state, and adds both
     * ends to the bounds builder. Nothing is drawn unless the map is ready and all four values are
     * positive; parameters are latitude then longitude.
     */
    private void setPolyLine(int _state, double _slat, double _slng, double _elat, double _elng) {
        if(mMapView != null && 0.0 < _slat && 0.0 < _slng && 0.0 < _elat && 0.0 < _elng) {
            LatLng start_point = new LatLng(_slat, _slng);
            LatLng arrive_point = new LatLng(_elat, _elng);
            if(m_map_point_array != null) {
                m_map_point_array.include(start_point);
                m_map_point_array.include(arrive_point);
            }
            InvPolyline polyline = new InvPolyline();
            polyline.setCoords(Arrays.asList(
                    start_point,
                    arrive_point)
            );
            polyline.setWidth(5);
            polyline.setColor(ObjOrder.getStateRGBColor(_state));
            polyline.setMap(mMapView);
            if(m_polyline_array != null) {
                m_polyline_array.add(polyline);
            }
        }
    }

    /**
     * Centres the camera on x (longitude), y (latitude); the call does nothing before the map is
     * ready or when either value is not positive.
     */
    public void controlMapMove(double x, double y) {
        if(mMapView != null && 0.0 < x && 0.0 < y) {
            CameraUpdate moveMap = CameraUpdate.targetTo(new LatLng(y, x));
            mMapView.moveCamera(moveMap);
        }
    }
    /**
     * Moves the camera to an absolute zoom level; the zoom buttons pass the current level plus or
     * minus one.
     */
    public void controlMapMove(double _zoom) {
        if(mMapView != null) {
            CameraUpdate moveMap = CameraUpdate.zoomTo(_zoom);
            mMapView.moveCamera(moveMap);
        }
    }
    /**
     * Applies the position first and the zoom second, so _zoom replaces whatever zoom the position
     * carried.
     */
    public void controlMapMove(CameraPosition _cp, double _zoom) {
        if(mMapView != null && _cp != null) {
            CameraUpdate moveMap = CameraUpdate.newCameraPosition(_cp);
            CameraUpdate zoomInOut = CameraUpdate.zoomTo(_zoom);
            mMapView.moveCamera(moveMap);
            mMapView.moveCamera(zoomInOut);
        }
    }
    /**
     * Renders a view off-screen into a bitmap: it measures the view with UNSPECIFIED specs to get
     * its natural size, lays it out at the origin, and draws it onto an ARGB_8888 bitmap of that
     * size. A view that measures 0 wide or high makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap createBitmapFromView(View v) {
        // Define a layout for the view
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Determine the view's size
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);

        // Assign the view's size and layout
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        // Create a bitmap with the view's size
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        // Transform the view into a canvas
        Canvas canvas = new Canvas(bitmap);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        // Draw the view onto the canvas
        v.draw(canvas);

        // Return the bitmap
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the toolbar back view is also routed here by
        // initToolbarSub.
        int idx = view.getId();
        switch(idx) {
            case R.id.button_view_map:
                onClickButtonViewMap();
            break;
            case R.id.button_view_map_zoom_in:
				// Zooms in one level only while below the map's maximum, e.g. 14.0 becomes 15.0.
				if (mMapView != null && mMapView.getMaxZoom() > mMapView.getCameraPosition().zoom) {
					controlMapMove(mMapView.getCameraPosition().zoom + 1.0);
                }
            break;
            case R.id.button_view_map_zoom_out:
				// Zooms out one level only while above the map's minimum.
				if (mMapView != null && mMapView.getMinZoom() < mMapView.getCameraPosition().zoom) {
					controlMapMove(mMapView.getCameraPosition().zoom - 1.0);
                }
            break;
            case R.id.btn_save_location:
                // Builds a result intent carrying each search result's name, addresses and
                // coordinates under the LocationInfo keys, sets it with RESULT_CANCELED as the
                // code, and finishes the activity.
                markerInfo.forEach(item -> {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("LocationInfoName", item.getName());
                    intent.putExtra("LocationInfoAddress", item.getAddress());
                    intent.putExtra("LocationInfoRoadAddress", item.getRoadAddress());
                    intent.putExtra("LocationInfoAddressDetail", item.getAddressDetail());
                    intent.putExtra("LocationInfoLat", item.getLatitude());
                    intent.putExtra("LocationInfoLng", item.getLongitude());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                });
            break;
            case R.id.toolbar_btn_back:
                // Calls the superclass directly, which has the same effect as this class's
                // onBackPressed because that override only delegates.
                super.onBackPressed();
            break;
            default:
            break;
        }
    }

    /**
     * Returning false leaves the tap unconsumed.
     */
    @Override public boolean onClick(@NonNull InvShape overlay) {
        return false;
    }


    /**
     * Sets the layout and stops through checkAppErrorExit if the app is not alive. It then reads
     * the map type (default 0), the intent point and the address, which may be null;
     * setDisplayLocate replaces a null address with an empty string.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inavi_map_view);
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);

        Intent intent = getIntent();
        m_map_type = intent.getIntExtra(getString(R.string.key_map_type), 0);
        m_intent_loc_lat = intent.getDoubleExtra(getString(R.string.key_map_lat), 0.0);
        m_intent_loc_lng = intent.getDoubleExtra(getString(R.string.key_map_lng), 0.0);
        m_intent_address = intent.getStringExtra(getString(R.string.key_map_address));
        initToolbarSub();
        initView();

        // Each delivered list is stored for the save button, and each item is passed through
        // getSelectedLocation, so the last item ends up as the arrival marker.
        viewModel.getSelectedMarkerInfo().observe(this, item -> {
            markerInfo = item;
            item.forEach(data -> {
                getSelectedLocation(data);
            });
            if(!item.isEmpty()) layout_save_location.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Keeps the map and enables zoom and scroll gestures. If neither fine nor coarse location
     * permission is granted, it returns early, so no map-click search is set up and DISPLAY_LOCATE
     * is never posted.
     */
    @Override public void onMapReady(@NonNull InaviMap inaviMap) {
        mMapView = inaviMap;
        mMapView.getUiSettings().setZoomGesturesEnabled(true);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Only in arrival mode: a tap sends the tapped latitude and longitude to the view model's
        // coordinate search, and its results come back through the observer set up in onCreate.
        if(m_map_type == 5) {
            mMapView.setOnMapClickListener(new InaviMap.OnMapClickListener() {
                @Override
                public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
                    viewModel.requestMapSearchValue(AddressSearchType.COORD, latLng.latitude, latLng.longitude);
                }
            });
        }

        // Posting the message instead of calling setDisplayLocate directly lets drawing run on a
        // later turn of the main loop, after this callback has returned.
        mHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // Refreshes the GPS point on every resume through the handler, independently of map
        // readiness.
        mHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal());

    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back behaviour; setDisplayLocate also calls it to close
        // the screen when there is nothing to draw.
        super.onBackPressed();
    }
}
