/*
 * Retrofit POST address search whose parameters travel as custom headers. The caller builds the
 * body, and the response comes back as a raw Gson JsonObject.
 */
package melneren.companyuser.mobileapp.event

import com.google.gson.JsonObject

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GeoApi {
    @POST("map/WebGeoAPIV2_1.aspx")
    fun requestAddressSearch(
        @Header("__wt") searchType: String,
        @Header("__mt") mapType: String,
        @Header("__co") companyId: Int,
        @Header("__sh") shopId: Int,
        @Header("__db") includeRegisteredAddress: Boolean,
        @Body data: RequestBody
    ): Call<JsonObject>
}
