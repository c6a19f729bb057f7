/*
 * Declares one suspending POST that sends an address search body with identifying headers.
 * Retrofit treats a suspend return type as the body of a Call, so this matches what
 * ResponseAdapterFactory wraps.
 */
package melneren.companyuser.mobileapp.retrofit

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import melneren.companyuser.mobileapp.model.AddressSearchResultList

interface GeoRetrofitService {

    @POST("map/WebGeoAPIV2_1.aspx")
    suspend fun requestAddressSearch(
        @Header("__ak") __ak: String = "YOUR_GEO_API_KEY",
        @Header("__wt") searchType: String,
        @Header("__mt") mapType: String,
        @Header("__co") companyId: Int,
        @Header("__sh") shopId: Int,
        @Header("__db") includeRegisteredAddress: Boolean,
        @Body data: RequestBody
    ): ResultApi<AddressSearchResultList>
}
