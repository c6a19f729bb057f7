/*
 * Wraps one geo service address-search call in a cold flow that emits a single ResultApi and runs
 * the request on the IO dispatcher. Nothing is sent until a caller collects the flow, and each new
 * collection sends the request again.
 */
package melneren.companyuser.mobileapp.ui.map

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import melneren.companyuser.mobileapp.model.AddressSearchResultList
import melneren.companyuser.mobileapp.retrofit.GeoRetrofitService
import melneren.companyuser.mobileapp.retrofit.ResultApi

class MapRepository constructor(private val geoRetrofitService: GeoRetrofitService) {
    fun getAddressSearch(data:RequestBody,
                         searchType:String,
                         mapType: String,
                         companyId: Int,
                         shopId: Int
                         ): Flow<ResultApi<AddressSearchResultList>> = flow {
        // Registered addresses are always included. The service's result is emitted unchanged,
        // whether it is a success or an error.
        emit( geoRetrofitService.requestAddressSearch(
            searchType = searchType,
            mapType = mapType,
            companyId = companyId,
            shopId = shopId,
            includeRegisteredAddress = true,
            data = data
        ))

    }.flowOn(Dispatchers.IO)
}
