/*
 * Shows drivers and orders on an embedded map for the driver-control screen, with Marker and
 * PathOverlay overlays as the marker and path types of DriverControlActivity. onCreate finds or
 * adds the MapFragment in R.id.map_place and requests the map asynchronously. onMapReady keeps the
 * map in mMapView, sets up gestures and attaches order overlays that were built while no map
 * existed. Until then, camera calls return early, driver markers are dropped and order overlays
 * wait in orderMarkers. A tap on a driver marker turns its string tag back into a driver id and
 * selects that driver.
 */
package melneren.companyuser.mobileapp.ui.map;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import java.util.Arrays;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderMarker;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.object.MelnerenMarker;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class DriverControlNaverMapActivity
        extends DriverControlActivity<Marker, PathOverlay>
        implements OnMapReadyCallback, Overlay.OnClickListener {
    /**
     * Stays null until onMapReady; each camera call and overlay attach checks it before use.
     */
    private NaverMap mMapView = null;

    public DriverControlNaverMapActivity() {
        super();
    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        mMapView = naverMap;

        mMapView.getUiSettings().setZoomGesturesEnabled(true);
        // The built-in zoom buttons are hidden; zooming goes through gestures or zoomInMap and
        // zoomOutMap.
        mMapView.getUiSettings().setZoomControlEnabled(false);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);

        // Skips the view refresh and location only when both location permissions are missing.
        // The stored order markers are attached either way.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ||  ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onClickButtonViewMap();
            // Takes the login location and posts DISPLAY_LOCATE: the map centres there, the wait message goes.
            setGpsLocation();
        }

        // Order overlays built before the map was ready have no map yet and are attached here;
        // departure marker, arrival marker and path are each optional.
        if (false == orderMarkers.isEmpty()) {
            for (ObjOrderMarker<Marker, PathOverlay> marker : orderMarkers) {
                if (null != marker.getMarkerDpt()) {
                    marker.getMarkerDpt().setMap(mMapView);
                }

                if (null != marker.getMarkerArv()) {
                    marker.getMarkerArv().setMap(mMapView);
                }

                if (null != marker.getPath()) {
                    marker.getPath().setMap(mMapView);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A failed app check triggers the error exit and skips the refresh.
        if (false == checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // This refresh runs on each resume, independent of the permission check in onMapReady.
        onClickButtonViewMap();

    }

    @Override
    void zoomInMap() {
        if (mMapView == null) {
            return;
        }

        // At or above the maximum zoom nothing happens; otherwise the zoom rises by one, e.g. 12
        // to 13.
        if (mMapView.getMaxZoom() <= mMapView.getCameraPosition().zoom) {
            return;
        }

        controlMapMove(mMapView.getCameraPosition().zoom + 1);
    }

    @Override
    void zoomOutMap() {
        if (mMapView == null) {
            return;
        }

        // At or below the minimum zoom nothing happens; otherwise the zoom falls by one, e.g. 12
        // to 11.
        if (mMapView.getMinZoom() >= mMapView.getCameraPosition().zoom) {
            return;
        }

        controlMapMove(mMapView.getCameraPosition().zoom - 1);
    }

    @Override
    void controlMapMove(double x, double y) {
        if (null == mMapView) {
            return;
        }

        // Zero or negative values mean no position and leave the camera unchanged; y is the
        // latitude and x the longitude passed to LatLng.
        if (0 >= x || 0 >= y) {
            return;
        }

        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(y, x));
        mMapView.moveCamera(cameraUpdate);
    }

    /**
     * Zooms without moving the target; used by the one-step zoom methods.
     */
    public void controlMapMove(double _zoom) {
        if (null == mMapView) {
            return;
        }

        CameraUpdate cameraUpdate = CameraUpdate.zoomTo(_zoom);
        mMapView.moveCamera(cameraUpdate);
    }

    /**
     * Scrolls to the point and then zooms in two moveCamera calls; no check for zero or negative
     * coordinates is made here.
     */
    public void controlMapMoveAndZoomLevel(double x, double y, double _zoom) {
        if (null == mMapView) {
            return;
        }

        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(y, x));
        mMapView.moveCamera(cameraUpdate);
        mMapView.moveCamera(CameraUpdate.zoomTo(_zoom));
    }

    @Override
    void addDriverMarker(Driver driver, MelnerenMarker.MARKER_TYPE _type) {
        // Negative coordinates mark a driver without a position, so nothing is drawn; a zero
        // coordinate is still accepted.
        if (driver.getLocateY() < 0 || driver.getLocateX() < 0) {
            return;
        }

        View marker = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null);
        ImageView ivw_marker = (ImageView) marker.findViewById(R.id.ivw_marker);
        TextView tvw_text = (TextView) marker.findViewById(R.id.tvw_marker);

        tvw_text.setText(driver.getMarkerText());
        ivw_marker.setImageResource(driver.getMarkerIcon());

        Marker spiMarker = new Marker();
        spiMarker.setPosition(new LatLng(driver.getLocateY(), driver.getLocateX()));
        // The inflated layout is drawn into a bitmap by createBitmapFromView, and that bitmap is
        // the marker icon.
        spiMarker.setIcon(OverlayImage.fromBitmap(createBitmapFromView(marker)));
        // onClick reads this string tag back as the driver id.
        spiMarker.setTag(""+driver.getDriverId());

        // With no map yet, the new marker is thrown away: it is not attached and not added to
        // driverMarkers.
        if (null == mMapView) {
            return;
        }

        spiMarker.setMap(mMapView);

        // If driverMarkers is null the marker still shows, but its record with type and driver is
        // not kept.
        if (null != driverMarkers) {
            MelnerenMarker<Marker> melnerenMarker = new MelnerenMarker<>(_type, spiMarker, driver);
            driverMarkers.add(melnerenMarker);
        }

        spiMarker.setOnClickListener(this);
    }

    @Override
    void addOrderMarker(OrderSmallItem _item) {
        // Collects up to three overlays for one order; each is built only from positive
        // coordinates, and the bundle joins orderMarkers even when it ends up empty.
        ObjOrderMarker<Marker, PathOverlay> orderMarker = new ObjOrderMarker<>();

        orderMarker.setOrderInfo(_item);

        LatLng dptLatLng = null;
        LatLng arvLatLng = null;
        Marker dptMarker = null;
        Marker arvMarker = null;
        PathOverlay path = null;

        // Departure coordinates must both be positive; y is used as latitude and x as longitude.
        if (_item.dpt_locate_crypt_x > 0 && _item.dpt_locate_crypt_y > 0) {

            dptLatLng = new LatLng(_item.dpt_locate_crypt_y, _item.dpt_locate_crypt_x);

            View dptMarkerLayout = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null);
            ImageView ivw_marker = (ImageView) dptMarkerLayout.findViewById(R.id.ivw_marker);
            TextView tvw_text = (TextView) dptMarkerLayout.findViewById(R.id.tvw_marker);

            // The departure name is parsed as HTML, so markup in it is rendered.
            tvw_text.setText(Html.fromHtml(_item.dpt_locate_name));
            ivw_marker.setImageResource(R.drawable.ic_maker_shop);

            dptMarker = new Marker();
            dptMarker.setPosition(dptLatLng);
            dptMarker.setIcon(OverlayImage.fromBitmap(createBitmapFromView(dptMarkerLayout)));

            if (null != mMapView) {
                dptMarker.setMap(mMapView);
            }

            orderMarker.setMarkerDpt(dptMarker);
        }

        if (_item.arv_locate_crypt_x > 0 && _item.arv_locate_crypt_y > 0) {

            arvLatLng = new LatLng(_item.arv_locate_crypt_y, _item.arv_locate_crypt_x);

            View arvMarkerLayout = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null);
            ImageView ivw_marker = (ImageView) arvMarkerLayout.findViewById(R.id.ivw_marker);
            TextView tvw_text = (TextView) arvMarkerLayout.findViewById(R.id.tvw_marker);
            // The address view type from the app settings goes to TsUtil.getLocateAddress with
            // both addresses, and the result follows the arrival name.
            int _type = getAppCore().getAppDoc().mAddressViewType;
            tvw_text.setText(Html.fromHtml(_item.arv_locate_name + TsUtil.getLocateAddress(_type, _item.arv_locate_address, _item.arv_locate_alternative_address)));
            ivw_marker.setImageResource(R.drawable.ic_maker_customer);

            arvMarker = new Marker();
            arvMarker.setPosition(arvLatLng);
            arvMarker.setIcon(OverlayImage.fromBitmap(createBitmapFromView(arvMarkerLayout)));

            // If the map is absent the marker is kept only in the bundle, and onMapReady attaches
            // it.
            if (null != mMapView) {
                arvMarker.setMap(mMapView);
            }

            orderMarker.setMarkerArv(arvMarker);
        }

        // The path is drawn only when both ends exist, e.g. an arrival-only order shows one marker
        // and no line.
        if (null != dptLatLng && null != arvLatLng) {
            path = new PathOverlay();
            path.setCoords(Arrays.asList(dptLatLng, arvLatLng));
            path.setWidth(5);
            // Path colour depends on the order state code; width is 5.
            path.setColor(ObjOrder.getStateRGBColor(_item.state_cd));

            if (null != mMapView) {
                path.setMap(mMapView);
            }

            orderMarker.setPath(path);
        }

        orderMarkers.add(orderMarker);
    }

    @Override
    void deleteMarker(Marker marker) {
        // Removing the map reference takes the overlay off the map.
        marker.setMap(null);
    }

    @Override
    void deletePath(PathOverlay path) {
        path.setMap(null);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onClick(@NonNull Overlay overlay) {
        // Overlays with no tag are ignored; only driver markers get one.
        if (null == overlay.getTag()) {
            return false;
        }

        int _driverId = -1;
        try {
            // A tag that does not parse as an integer is logged and the tap is ignored.
            _driverId = Integer.valueOf(overlay.getTag().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        // The driver comes from driverAdapter by id; driverMarkers only needs to be non-null.
        if (_driverId < 0 || null == driverMarkers) {
            return false;
        }

        selectDriver(driverAdapter.findDriver(_driverId));

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nothing map-related is set up when the app check fails.
        if (false == checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // An existing fragment in R.id.map_place, as after recreation, is reused instead of adding
        // another map.
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.map_place);
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();

            fm.beginTransaction().add(R.id.map_place, mapFragment).commit();
        }

        // The map is delivered later to onMapReady, which fills mMapView.
        mapFragment.getMapAsync(this);
    }
}
