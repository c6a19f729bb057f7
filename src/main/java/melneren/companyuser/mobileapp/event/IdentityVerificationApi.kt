/*
 * Retrofit calls that start an identity verification and later query its status, with the channel
 * filled into the URL path. Both take a caller-built body and return raw JSON as a Gson
 * JsonObject.
 */
package melneren.companyuser.mobileapp.event

import com.google.gson.JsonObject

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IdentityVerificationApi {
    @POST("personalverification/v1/{verifyChannel}/identityRequest")
    fun getVerifyRequestInfo(
        @Path("verifyChannel") verifyChannel: String,
        @Body data: RequestBody
    ): Call<JsonObject>

    @POST("personalverification/v1/{verifyChannel}/identityStatus")
    fun getVerifyResultInfo(
        @Path("verifyChannel") verifyChannel: String,
        @Body data: RequestBody
    ): Call<JsonObject>
}
