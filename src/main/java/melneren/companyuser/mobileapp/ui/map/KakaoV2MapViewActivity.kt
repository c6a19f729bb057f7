/*
 * Shows orders, drivers, shops or a single address as labelled markers on a vector map, with the
 * content chosen by an integer map type read from the launching intent. All map work goes through
 * doWhenMapReady, which queues actions until the map view's ready callback supplies a KakaoMap and
 * runs them at once after that. onCreate reads the extras and wires the buttons, and each onResume
 * that has a GPS fix clears both map layers and redraws the content for the map type. In type 5, a
 * tap on the map asks the view model for an address at that coordinate; the collected result
 * replaces the labels with one destination marker, which the save button returns in an intent.
 */
package melneren.companyuser.mobileapp.ui.map

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet

import dagger.hilt.android.AndroidEntryPoint

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.ActivityKakaoV2MapBinding
import melneren.companyuser.mobileapp.model.AddressSearchResultItem
import melneren.companyuser.mobileapp.`object`.AddressSearchType
import melneren.companyuser.mobileapp.`object`.Driver
import melneren.companyuser.mobileapp.`object`.ObjOrder
import melneren.companyuser.mobileapp.`object`.ObjShopList
import melneren.companyuser.mobileapp.service.LocationService
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity

@AndroidEntryPoint
@RequiresApi(Build.VERSION_CODES.M)
class KakaoV2MapViewActivity : Hilt_KakaoV2MapViewActivity() {


    lateinit var binding : ActivityKakaoV2MapBinding
    val mapViewModel : MapViewModel by viewModels()
    /**
     * Assigned from the intent in onCreate, and Delegates.notNull throws if it is read earlier, so
     * initView and displayLocate rely on onCreate setting it first. Values 0 to 5 select what
     * displayLocate draws, and any other value closes the screen.
     */
    private var mapType: Int by Delegates.notNull()
    /**
     * Intent extras that default to 0.0 and are used only by types 4 and 5, where lat is the
     * latitude and lng the longitude.
     */
    private var lat: Double by Delegates.notNull()
    private var lng: Double by Delegates.notNull()
    private var address: String? = null
    /**
     * Stays null until onMapReady, and doWhenMapReady uses it to choose between running an action
     * now and queueing it.
     */
    private var kakaoMap: KakaoMap? = null
    /**
     * Holds actions requested before the map was ready, which onMapReady runs in insertion order.
     * It is then set to null, so a null list means the queue has been drained.
     */
    private var onMapReadyListeners: MutableList<((KakaoMap) -> Unit)>? = mutableListOf()
    /**
     * Holds the latest address search result from the view model collector, and the save button
     * reads it.
     */
    var markerInfo: List<AddressSearchResultItem> = emptyList()
    private var name: String? = null
    private var roadAddress: String? = null
    private var addressDetail: String? = null


    private val locationService: LocationService? by lazy { appCore.locationService }
    /**
     * One holder reused for every fix: setLocate copies the service's current item into it, and
     * crypt_x and crypt_y are then used as longitude and latitude.
     */
    private val gpsLocation = LocationService.GpsItem()

    /**
     * One inflated marker layout shared by every label. Each label call rewrites its text and icon
     * and then snapshots it into a new bitmap, so earlier labels keep their own pixels.
     */
    private val markerStamper: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_marker, null)
    }

    private val markerImageView: ImageView by lazy {
        markerStamper.findViewById<ImageView>(R.id.ivw_marker)
    }

    private val markerTextView: TextView by lazy {
        markerStamper.findViewById<TextView>(R.id.tvw_marker)
    }


    /**
     * Draws one order: a shop marker at departure, a customer marker at arrival, the assigned
     * driver, and a line from departure to arrival. A point is drawn only when both coordinates
     * are above zero, and x is passed as longitude and y as latitude, so x=127.0, y=37.5 puts the
     * shop at latitude 37.5.
     */
    private fun addDisplayMapViewLocate(order: ObjOrder) {

        val dpt_locate_crypt_x = order.dpt_locate_crypt_x
        val dpt_locate_crypt_y = order.dpt_locate_crypt_y


        if (dpt_locate_crypt_x > 0 && dpt_locate_crypt_y > 0) {
            addMarker( order.shop_name,  R.drawable.ic_maker_shop, dpt_locate_crypt_x, dpt_locate_crypt_y)
            // Camera moves apply in call order, so when several orders are drawn the last valid
            // departure point ends up centered.
            moveCamera(dpt_locate_crypt_y, dpt_locate_crypt_x)
        }



        val arv_locate_crypt_x = order.arv_locate_crypt_x
        val arv_locate_crypt_y = order.arv_locate_crypt_y

        if (arv_locate_crypt_x > 0 && arv_locate_crypt_y > 0) {
            // TsUtil picks the label text from the address view type setting and the three arrival
            // fields.
            val locateAddress = TsUtil.getLocateAddress(appCore.appDoc.mAddressViewType, order.arv_locate_name, order.arv_locate_address, order.arv_locate_alternative_address)
            addMarker(locateAddress,  R.drawable.ic_maker_customer, arv_locate_crypt_x, arv_locate_crypt_y)
        }

        // A driver marker is drawn only when the driver id is above zero, labelled with the name
        // followed by the number in parentheses.
        if (order.driver_id > 0) {
            val marker_tag = order.driver_name + "(" + order.driver_num + ")"

            val driver_locate_crypt_x = order.driver_locate_crypt_x
            val driver_locate_crypt_y = order.driver_locate_crypt_y

            if (driver_locate_crypt_x > 0 && driver_locate_crypt_y > 0) {
                addMarker( marker_tag, R.drawable.ic_maker_driver, driver_locate_crypt_x, driver_locate_crypt_y)
            }
        }

        // This runs even when points were skipped, because addPolyLine itself rejects any
        // coordinate that is not above zero.
        addPolyLine(order.state_cd, dpt_locate_crypt_y, dpt_locate_crypt_x, arv_locate_crypt_y, arv_locate_crypt_x)
    }


    /**
     * Works like the order overload but draws no driver marker and leaves the camera alone. Map
     * type 2 uses it for running orders and then centers on a driver instead.
     */
    private fun addDisplayMapViewLocateArv(order: ObjOrder) {

        val dpt_locate_crypt_x = order.dpt_locate_crypt_x
        val dpt_locate_crypt_y = order.dpt_locate_crypt_y


        if (dpt_locate_crypt_x > 0 && dpt_locate_crypt_y > 0) {
            addMarker( order.shop_name,  R.drawable.ic_maker_shop, dpt_locate_crypt_x, dpt_locate_crypt_y)
        }



        val arv_locate_crypt_x = order.arv_locate_crypt_x
        val arv_locate_crypt_y = order.arv_locate_crypt_y

        if (arv_locate_crypt_x > 0 && arv_locate_crypt_y > 0) {
            val locateAddress = TsUtil.getLocateAddress(appCore.appDoc.mAddressViewType, order.arv_locate_name, order.arv_locate_address, order.arv_locate_alternative_address)
            addMarker(locateAddress,  R.drawable.ic_maker_customer, arv_locate_crypt_x, arv_locate_crypt_y)
        }

        addPolyLine(order.state_cd, dpt_locate_crypt_y, dpt_locate_crypt_x, arv_locate_crypt_y, arv_locate_crypt_x)
    }

    /**
     * Renders a detached view into a bitmap. UNSPECIFIED specs let the view take its content size,
     * layout fixes its bounds at the origin, and draw paints it onto a canvas backed by the new
     * bitmap. For example, a 120 by 60 measurement gives an ARGB_8888 bitmap of 120*60*4 = 28,800
     * bytes.
     */
    private fun createBitmapFromView(v: View): Bitmap {
        v.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        v.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)

        val returnedBitmap =
            Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(canvas)
        return returnedBitmap
    }


    /**
     * Hides the action bar's own title and home icons so only the custom toolbar title and back
     * button show. Back goes through the dispatcher, so any registered back callbacks still
     * receive it.
     */
    private fun initToolbarSub() {
        binding.toolbarLayout.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayUseLogoEnabled(false)
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.title_activity_customer_locate_map_view)
        binding.toolbarLayout.toolbarBtnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        ProjectColor.setButtonTint(this, binding.toolbarLayout.viewBtnBack, appCore.appDoc.mSkin)
    }


    private fun initView() {
        // The ready callback stores the map before draining the queue. Queued actions that call
        // doWhenMapReady again therefore run at once instead of adding to the list being iterated.
        binding.mapView.start(object : KakaoMapReadyCallback() {
            override fun onMapReady(kakaoMap: KakaoMap) {
                this@KakaoV2MapViewActivity.kakaoMap = kakaoMap
                
                // 지도가 준비되면 onMapReadyListeners에 등록된 모든 리스너 실행
                onMapReadyListeners?.forEach { listener ->
                    listener(kakaoMap)
                }
                onMapReadyListeners = null  // 리스너 리스트 제거
            }
        })

        // Tints all three map buttons with the back button colour for the current skin.
        val colorStateList = ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(appCore.appDoc.mSkin))
        ViewCompat.setBackgroundTintList(binding.buttonViewMap, colorStateList)
        ViewCompat.setBackgroundTintList(binding.buttonViewMapZoomIn, colorStateList)
        ViewCompat.setBackgroundTintList(binding.buttonViewMapZoomOut, colorStateList)
        
        binding.buttonViewMap.setOnClickListener {
            locationService?.let {
                // Leaves the let block without moving when the service has no fix yet. A fix with
                // a zero coordinate is ignored too.
                val gpsItem = it.getGpsItem() ?: return@let
                gpsLocation.setLocate(gpsItem)
                val (x, y) = Pair(gpsLocation.crypt_x, gpsLocation.crypt_y)
                if (x > 0 && y > 0) {
                    moveCamera(y, x)
                }
            }
        }
        
        binding.buttonViewMapZoomIn.setOnClickListener {
            // Zooms in one step with a 200 ms animation, or queues the zoom if the map is not
            // ready yet.
            doWhenMapReady { map ->
                map.moveCamera(CameraUpdateFactory.zoomIn(), CameraAnimation.from(200, true, true))
            }
        }
        
        binding.buttonViewMapZoomOut.setOnClickListener {
            doWhenMapReady { map ->
                map.moveCamera(CameraUpdateFactory.zoomOut(), CameraAnimation.from(200, true, true))
            }
        }

        binding.btnSaveLocation.setOnClickListener {
            val intent = Intent(this, OrderDetailActivity::class.java)
            // Every item writes the same six keys, so with several items only the last item's
            // values remain. An empty list sends the intent with no location extras.
            markerInfo.forEach { locationInfo ->
                intent.putExtra("LocationInfoName", locationInfo.name)
                intent.putExtra("LocationInfoAddress", locationInfo.address)
                intent.putExtra("LocationInfoRoadAddress", locationInfo.roadAddress)
                intent.putExtra("LocationInfoAddressDetail", locationInfo.addressDetail)
                intent.putExtra("LocationInfoLat", locationInfo.latitude)
                intent.putExtra("LocationInfoLng", locationInfo.longitude)
            }
            // Hands the intent back to the caller with RESULT_CANCELED as the result code, then
            // closes the screen.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }

        // In the address pick mode the given point is drawn once the map is ready, whether or not
        // onResume later gets a GPS fix.
        if (mapType == 5) {
            doWhenMapReady { map ->
                addMarker(address ?: "", R.drawable.ic_maker_customer , lng, lat)
            }
        }
    }


    /**
     * Launches in lifecycleScope with the given context, and the Job it returns belongs to that
     * outer launch.
     */
    protected fun LifecycleOwner.repeatOnStarted(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ) = lifecycleScope.launch(context) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_kakao_v2_map)


        // When the check fails, the screen exits before the extras are read and mapType is left
        // unassigned, so nothing after this line may run.
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        // Extras must be read before initView, which reads mapType. A missing type defaults to 0,
        // which selects the order list view.
        mapType = intent.getIntExtra(getString(R.string.key_map_type), 0)
        lat = intent.getDoubleExtra(getString(R.string.key_map_lat), 0.0)
        lng = intent.getDoubleExtra(getString(R.string.key_map_lng), 0.0)
        address = intent.getStringExtra(getString(R.string.key_map_address))

        initToolbarSub()
        initView()


       // repeatOnLifecycle runs this block each time the activity reaches STARTED; the collection
       // stops at STOP, so no observer is left behind.
       repeatOnStarted(mapViewModel.mainContext() ) {

            // Each emission replaces markerInfo. Because setArriveMarker clears the label layer
            // for every item, only the last item's marker and address stay shown when there are
            // several. The save panel is shown for a non-empty result and is not hidden again
            // here.
            mapViewModel.selectedMarkerInfo.asFlow().collect {
                markerInfo = it
                it.forEach {
                    setArriveMarker(it.address, it.latitude, it.longitude)
                    binding.tvSaveLocation.text = it.address
                }

                if(it.isNotEmpty()) {
                    binding.layoutSaveLocation.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        // Redraws only when the location service has a fix. Without one, the loading state and the
        // map content stay as they are.
        locationService?.let {
            val gpsItem = it.getGpsItem()
            if (gpsItem != null) {
                gpsLocation.setLocate(gpsItem)
                displayLoading(false)
                displayLocate()
            }
        }
    }


    private fun displayLocate() {

        // Runs once the map is ready. It centers on the GPS fix, then clears all labels and shapes
        // so repeated resumes do not stack duplicates, and then draws the content for mapType.
        doWhenMapReady { map ->
            // null 체크 및 안전한 호출
            controlMapMove(gpsLocation.crypt_x, gpsLocation.crypt_y)
            map.labelManager?.layer?.removeAll()
            map.shapeManager?.layer?.removeAll()

            when (mapType) {
                0 -> {
                    val mapList = appCore.appDoc.mMapOrderList
                    // An empty list closes the screen instead of showing an empty map.
                    if (mapList.isNotEmpty()) {
                        mapList.filterNotNull().forEach { order ->
                            addDisplayMapViewLocate(order)
                        }
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                1 -> {
                    val mapList = appCore.appDoc.mMapDriverList
                    if (mapList.isNotEmpty()) {
                        mapList.filterNotNull().let {
                            it.forEach { driver ->
                                addDisplayMapViewLocate(driver)
                            }
                            // The camera moves only when there is a single driver; with more, it
                            // stays on the GPS position.
                            if (it.size == 1) {
                                it.first().let { driver ->
                                    moveCamera(driver.locateY, driver.locateX)
                                }
                            }
                        }
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                2 -> {
                    // Type 2 draws running orders without moving the camera, then draws every
                    // driver and centers on the last driver entry. A null last entry leaves the
                    // camera on the GPS fix.
                    appCore.appDoc.mMapOrderList.filterNotNull().filter {
                        it.isRunningOrder()
                    }.forEach { order ->
                        addDisplayMapViewLocateArv(order)
                    }

                    appCore.appDoc.mMapDriverList.filterNotNull().forEach {
                        addDisplayMapViewLocate(it)
                    }

                    appCore.appDoc.mMapDriverList.lastOrNull()?.let {
                        moveCamera(it.locateY, it.locateX)
                    }
                }
                3 -> {
                    val mapList = appCore.appDoc.mMapShopList
                    if (mapList.isNotEmpty()) {
                        mapList.filterNotNull().let {
                            it.forEach { shop ->
                                addDisplayMapViewLocate(shop)
                            }
                            if (it.size == 1) {

                                it.first().let { shop ->
                                    moveCamera(shop.locate_y, shop.locate_x)
                                }
                            }
                        }
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                // Types 4 and 5 draw the intent's point, passing lng as longitude and lat as
                // latitude.
                4 -> {
                    addMarker(address ?: "", R.drawable.ic_maker_shop, lng, lat)
                    moveCamera(lat, lng)
                }
                5 -> {
                    addMarker(address ?: "", R.drawable.ic_maker_customer, lng, lat)
                    moveCamera(lat, lng)
                    // The map is already ready inside this block, so the tap handler is registered
                    // at once. Each tap sends the tapped coordinate to the view model as a
                    // coordinate search, and the result comes back through the collector in
                    // onCreate.
                    doWhenMapReady {  // 지도가 로드되면
                        map.setOnMapClickListener { _, position, _, _ ->
                            mapViewModel.requestMapSearchValue(AddressSearchType.COORD, position.latitude, position.longitude)
                        }
                    }
                }
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }


    /**
     * Returns only when both coordinates are at or below zero, so a shop with x=127.0 and y=0
     * still gets a marker.
     */
    private fun addDisplayMapViewLocate(shop: ObjShopList.Item) {
        val locate_x = shop.locate_x
        val locate_y = shop.locate_y
        if (locate_x <= 0 && locate_y <= 0) {
            return
        }
        addMarker(shop.shop_name, R.drawable.ic_maker_shop, locate_x, locate_y)
    }


    /**
     * Uses the same rule as the shop overload: a driver is skipped only when both locateX and
     * locateY are at or below zero.
     */
    private fun addDisplayMapViewLocate(driver: Driver) {
        val locateX = driver.locateX
        val locateY = driver.locateY
        if (locateX <= 0 && locateY <= 0) {
            return
        }
        addMarker(driver.driverName, R.drawable.ic_maker_driver, locateX, locateY)
    }


    /**
     * The work is queued until the map is ready and skipped when the label manager or its layer is
     * null. The name is parsed as HTML, so markup in a label shows as styled text.
     */
    private fun addMarker(name: String, @DrawableRes resId: Int, longitude : Double, latitude : Double){
        doWhenMapReady { map ->  // 지도가 로드되면
            // LabelLayer가 준비되었는지 확인
            val labelLayer = map.labelManager?.layer ?: return@doWhenMapReady

            markerTextView.text = Html.fromHtml(name)
            markerImageView.setImageResource(resId)
            // 레이블을 위한 스타일로 커스텀 뷰 -> Bitmap
            val bitmap: Bitmap = createBitmapFromView(markerStamper)

            // 레이블을 위한 스타일 생성
            val styles: LabelStyles = LabelStyles.from(LabelStyle.from(bitmap).setApplyDpScale(false))

            labelLayer.addLabel(LabelOptions.from(LatLng.from(latitude, longitude)).setStyles(styles))
        }
    }


    /**
     * Draws a straight line from start to end, coloured by ObjOrder.getStateRGBColor for the order
     * state, 4 wide with a 1-wide black outline. Nothing is drawn unless all four coordinates are
     * above zero.
     */
    private fun addPolyLine(orderStateCode : Int, startLat : Double, startLong: Double, endLat: Double, endLong : Double){
        doWhenMapReady { map ->  // 지도가 로드되면
            // 좌표가 모두 유효할 때만 ShapeLayer에 추가
            if(startLat > 0 && startLong > 0 && endLat > 0 && endLong > 0) {
                val layer = map.shapeManager?.layer ?: return@doWhenMapReady

                val lineColors = ObjOrder.getStateRGBColor(orderStateCode)

                val line = LatLng.from(startLat, startLong)
                val line2 = LatLng.from(endLat, endLong)

                // 라인 스타일 생성
                val polylineStyle = PolylineStyle.from(4f, lineColors, 1f, Color.BLACK)
                // 폴리라인 옵션 생성
                val options: PolylineOptions = PolylineOptions.from().setMapPoints(MapPoints.fromLatLng(line, line2)).setStylesSet(PolylineStylesSet.from(PolylineStyles.from(polylineStyle)))
                // 레이어에 폴리라인 추가
                layer.addPolyline(options)
            }
        }
    }


    /**
     * Takes x first, like the GPS holder, and centers at latitude y and longitude x without
     * animation.
     */
    private fun controlMapMove(x: Double, y: Double) {
        doWhenMapReady { map ->
            map.moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(y, x)))
        }
    }


    /**
     * The single entry point for map work: it runs the action now if the map exists and otherwise
     * appends it to the queue. Once onMapReady has run, kakaoMap is set before the queue becomes
     * null, so a null queue is never reached here.
     */
    private fun doWhenMapReady(action: (KakaoMap) -> Unit) {
        val map = kakaoMap
        if (map != null) {
            // 지도가 준비된 경우 즉시 실행
            action(map)
        } else {
            // 지도가 아직 준비되지 않은 경우 리스너 등록
            onMapReadyListeners?.add(action)
        }
    }


    /**
     * Takes latitude first, unlike controlMapMove, and centers without animation.
     */
    private fun moveCamera(lat: Double, lng: Double) {
        doWhenMapReady { map ->
            map.moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(lat, lng)))
        }
    }


    /**
     * Replaces every label with one customer marker. Here x is used as latitude and y as
     * longitude, which matches the collector passing latitude and then longitude.
     */
    fun setArriveMarker(name: String?, x: Double, y: Double) {
        doWhenMapReady { map ->  // 지도가 로드되면
            // LabelLayer가 준비되었는지 확인
            val labelLayer = map.labelManager?.layer ?: return@doWhenMapReady

            labelLayer.removeAll()

            markerTextView.text = Html.fromHtml(name)
            markerImageView.setImageResource(R.drawable.ic_maker_customer)
            // 레이블을 위한 스타일로 커스텀 뷰 -> Bitmap
            val bitmap: Bitmap = createBitmapFromView(markerStamper)

            // 레이블을 위한 스타일 생성
            val styles: LabelStyles = LabelStyles.from(LabelStyle.from(bitmap).setApplyDpScale(false))

            labelLayer.addLabel(LabelOptions.from(LatLng.from(x, y)).setStyles(styles))
        }
    }

}
