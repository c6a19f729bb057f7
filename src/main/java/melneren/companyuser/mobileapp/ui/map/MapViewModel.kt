/*
 * Runs an address lookup for the map screen. requestMapSearchValue builds a JSON coordinate query,
 * asks MapRepository for matching addresses, and stores the returned list in a state flow that the
 * screen observes as LiveData. Only successful responses replace the stored list; API errors are
 * logged and other results are ignored.
 */
package melneren.companyuser.mobileapp.ui.map

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.model.AddressSearchResultItem
import melneren.companyuser.mobileapp.`object`.AddressSearchType
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.base.BaseViewModel

@HiltViewModel
class MapViewModel @Inject constructor(
    private val repository: MapRepository,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultDispatcher: CoroutineContext
):BaseViewModel(
    mainContext = mainContext,
    ioContext = ioContext,
    defaultContext = defaultDispatcher
) {

    /**
     * Holds the latest successful result list. It starts empty, so observers see an empty list
     * until a search succeeds.
     */
    private val _selectedMarkerInfo = MutableStateFlow<List<AddressSearchResultItem>>(emptyList())

    /**
     * Omitted coordinates default to 0.0, so a query for the point 0,0 is still sent.
     */
    fun requestMapSearchValue(
        type:AddressSearchType,
        latitude:Double = 0.0,
        longitude:Double = 0.0
    ){
        // The request and its collection both run in this coroutine on the injected IO context,
        // within the view model's scope.
        viewModelScope.launch(ioContext) {
            // map type 1 is Naver, anything else is Kakao
            val mapType = if(appCore!!.appDoc.mMapType != 1) "Kakao" else "Naver"
            // The address fields are sent empty and WGS84 is used for both input and output.
            // Coordinates are sent as quoted strings, so latitude 37.5 and longitude 127.0 become
            // "Latitude":"37.5" and "Longitude":"127.0".
            val requestString =  "{\"Address\":\"\",\"RoadAddress\":\"\",\"AddressDetail\":\"\",\"InCoord\":\"WGS84\",\"OutCoord\":\"WGS84\",\"Longitude\":\"${longitude}\",\"Latitude\":\"${latitude}\",\"Radius\":0}"
            // The JSON text is encoded as UTF-8 bytes, Kotlin's default, and labelled
            // application/octet-stream.
            val requestBody =requestString.toByteArray().toRequestBody("application/octet-stream".toMediaType())
            // When there is no order detail, company and shop ids fall back to 0.
            repository.getAddressSearch(
                data = requestBody,
                searchType = type.typeName,
                mapType = mapType,
                companyId = appCore?.appDoc?.mOrderDetail?.company_id?:0,
                shopId = appCore?.appDoc?.mOrderDetail?.shop_id?:0
            ).collectLatest { apiResult ->
                when(apiResult){
                    is ResultApi.Success -> { _selectedMarkerInfo.value = apiResult.data.list }
                    is ResultApi.ApiError -> { Log.e("Error","에러 발생")}
                    else -> {}
                }

            }
        }
    }

    /**
     * Each read wraps the state flow in a new LiveData, which delivers the current list first and
     * then later updates.
     */
    val selectedMarkerInfo:LiveData<List<AddressSearchResultItem>>
        get() = _selectedMarkerInfo.asLiveData()

}
