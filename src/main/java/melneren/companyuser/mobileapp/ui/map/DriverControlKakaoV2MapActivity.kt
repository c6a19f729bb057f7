/*
 * Shows drivers and orders on a Kakao vector map: each driver becomes a label with the id
 * "driver/<id>", and each order gets up to two labels for its departure and arrival points, plus a
 * straight line when both exist. Every map operation goes through doWhenMapReady. It runs the
 * operation at once when the map exists, or queues it until onMapReady, so calls made during
 * onCreate, such as the first camera move, still take effect. One inflated view is restyled and
 * drawn to a bitmap for each marker, so marker building must not interleave. Tapping a driver
 * label selects that driver.
 */
package melneren.companyuser.mobileapp.ui.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapView
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.Polyline
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.`object`.Driver
import melneren.companyuser.mobileapp.`object`.ObjOrder
import melneren.companyuser.mobileapp.`object`.ObjOrderMarker
import melneren.companyuser.mobileapp.`object`.OrderSmallItem
import melneren.companyuser.mobileapp.`object`.MelnerenMarker

class DriverControlKakaoV2MapActivity : DriverControlActivity<Label, Polyline>() {

    private var kakaoMap: KakaoMap? = null

    // View rendered to a bitmap to build marker label styles
    private val markerStamper: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
    }
    private val markerImageView: ImageView by lazy { markerStamper.findViewById(R.id.ivw_marker) }
    private val markerTextView: TextView by lazy { markerStamper.findViewById(R.id.tvw_marker) }

    /**
     * While non-null, this holds the actions queued before the map was ready, run in insertion
     * order. It becomes null for good once the map arrives.
     */
    private var onMapReadyListeners: MutableList<(KakaoMap) -> Unit>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a failed check the activity exits before the map is started, so no ready callback is
        // ever registered.
        if (checkAppLife() == false) {
            checkAppErrorExit()
            return
        }

        val callback =
            object : KakaoMapReadyCallback() {
                override fun onMapReady(kakaoMap: KakaoMap) {
                    // Order labels use ids like "<orderId>/dpt", so only the "driver/" prefix is
                    // handled here. For example, "driver/17" parses to 17 and is looked up with
                    // findDriver(17).
                    kakaoMap.setOnLabelClickListener { _, _, label ->
                        val labelId = label.labelId ?: return@setOnLabelClickListener
                        if (labelId.startsWith("driver/")) {
                            try {
                                val driverId = label.labelId.substring("driver/".length).toInt()
                                // Ids of zero or below, or of a driver not in the list, select nothing.
                                if (driverId > 0) {
                                    driverAdapter.findDriver(driverId)?.let { selectDriver(it) }
                                }
                            } catch (error: NumberFormatException) {
                                // labels with a malformed driver id are ignored
                            }
                        }
                    }
                    // The map is stored before the queue runs. A queued action that calls
                    // doWhenMapReady again therefore runs immediately instead of adding to the
                    // list being iterated.
                    this@DriverControlKakaoV2MapActivity.kakaoMap = kakaoMap
                    onMapReadyListeners?.forEach { it(kakaoMap) }
                    // Clearing the queue after it drains means later actions can never wait in a
                    // list that nothing will run.
                    onMapReadyListeners = null
                    // Takes the login location and posts DISPLAY_LOCATE: the map centres there, the wait message goes.
                    setGpsLocation()
                }
            }

        val mapView = findViewById<MapView>(R.id.mapView)
        mapView.start(callback)

        // This runs only when no driver is preselected. The move is queued until the map is ready.
        if (selectedDriverId == 0) {
            controlMapMove(appCore.appDoc.mLoginInfoHttp.locate_crypt_x, appCore.appDoc.mLoginInfoHttp.locate_crypt_y)
        }
    }

    /**
     * The queue becomes null only after kakaoMap is set, so an action reaching the else branch is
     * never silently dropped.
     */
    private fun doWhenMapReady(action: (KakaoMap) -> Unit) {
        val map = kakaoMap
        if (map != null) {
            action(map)
        } else {
            onMapReadyListeners?.add(action)
        }
    }

    override fun deleteMarker(marker: Label?) {
        if (marker == null) return
        doWhenMapReady { it.labelManager?.layer?.remove(marker) }
    }

    override fun deletePath(path: Polyline?) {
        if (path == null) return
        doWhenMapReady { it.shapeManager?.layer?.remove(path) }
    }

    /**
     * The x value is longitude and y is latitude, while LatLng.from takes latitude first.
     * controlMapMove(127.0, 37.5) becomes LatLng.from(37.5, 127.0).
     */
    override fun controlMapMove(lng: Double, lat: Double) {
        doWhenMapReady { it.moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(lat, lng))) }
    }

    override fun addDriverMarker(driver: Driver, markerType: MelnerenMarker.MARKER_TYPE) {
        doWhenMapReady { map ->

            if (driver.locateX < 0 || driver.locateY < 0) return@doWhenMapReady

            // The text is shown again here because order markers hide it on the same shared view.
            markerTextView.visibility = View.VISIBLE
            markerTextView.text = driver.markerText
            markerImageView.setImageResource(driver.markerIcon)

            val stylesSet =
                LabelStyles.from(LabelStyle.from(createBitmapFromView(markerStamper)).setApplyDpScale(false))
            val options =
                LabelOptions.from("driver/${driver.driverId}", LatLng.from(driver.locateY, driver.locateX))
                    .setStyles(stylesSet)
            // If the label layer is unavailable, nothing is added to driverMarkers.
            val marker = map.labelManager?.layer?.addLabel(options) ?: return@doWhenMapReady

            driverMarkers?.add(MelnerenMarker(markerType, marker, driver))
        }
    }

    override fun addOrderMarker(order: OrderSmallItem) {
        doWhenMapReady { map ->
            val orderMarker = ObjOrderMarker<Label, Polyline>()
            orderMarker.setOrderInfo(order)

            var dptLatLng: LatLng? = null
            // Both coordinates must be strictly positive, so a zero coordinate counts as missing
            // and this end gets no label.
            if (order.dpt_locate_crypt_x > 0 && order.dpt_locate_crypt_y > 0) {
                dptLatLng = LatLng.from(order.dpt_locate_crypt_y, order.dpt_locate_crypt_x)

                markerTextView.visibility = View.GONE
                markerImageView.setImageResource(R.drawable.ic_maker_shop)
                val stylesSet = LabelStyles.from(
                    LabelStyle.from(
                        createBitmapFromView(
                            markerStamper
                        )
                    ).setApplyDpScale(false)
                )
                // Ids ending in "/dpt" or "/arv" do not start with "driver/", so tapping them does
                // nothing.
                val options = LabelOptions.from("${order.order_id}/dpt", dptLatLng).setStyles(stylesSet)
                orderMarker.markerDpt = map.labelManager?.layer?.addLabel(options)
            }

            var arvLatLng: LatLng? = null
            if (order.arv_locate_crypt_x > 0 && order.arv_locate_crypt_y > 0) {
                arvLatLng = LatLng.from(order.arv_locate_crypt_y, order.arv_locate_crypt_x)

                markerTextView.visibility = View.GONE
                markerImageView.setImageResource(R.drawable.ic_maker_customer)
                val stylesSet = LabelStyles.from(
                    LabelStyle.from(
                        createBitmapFromView(
                            markerStamper
                        )
                    ).setApplyDpScale(false)
                )
                val options = LabelOptions.from("${order.order_id}/arv", arvLatLng).setStyles(stylesSet)
                orderMarker.markerArv = map.labelManager?.layer?.addLabel(options)
            }

            // The line is drawn only when both ends exist. It is 4 wide in the colour for the
            // order's state, with a 1-wide black stroke.
            if (dptLatLng != null && arvLatLng != null) {
                val shapeLayer = map.shapeManager?.layer
                if (shapeLayer != null) {
                    val pathColor = ObjOrder.getStateRGBColor(order.state_cd)
                    val polyStyle =
                        PolylineStyle.from(4f * 1.0f, pathColor, 1f * 1.0f, Color.BLACK)
                    val polylineOptions = PolylineOptions.from()
                        .setMapPoints(
                            MapPoints.fromLatLng(
                                dptLatLng,
                                arvLatLng
                            )
                        )
                        .setStylesSet(PolylineStylesSet.from(PolylineStyles.from(polyStyle)))
                    orderMarker.path = shapeLayer.addPolyline(polylineOptions)
                }
            }

            // The marker is recorded even when no label or path was created, so entries may hold
            // only null map objects.
            orderMarkers?.add(orderMarker)
        }
    }

    override fun zoomInMap() {
        // The zoom uses a 200 ms camera animation; zoomOutMap below matches it.
        doWhenMapReady { it.moveCamera(CameraUpdateFactory.zoomIn(), CameraAnimation.from(200, true, true)) }
    }

    override fun zoomOutMap() {
        doWhenMapReady { it.moveCamera(CameraUpdateFactory.zoomOut(), CameraAnimation.from(200, true, true)) }
    }

}
