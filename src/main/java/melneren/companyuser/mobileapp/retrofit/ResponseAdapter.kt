/*
 * Plugs ResponseCall into Retrofit, so each call's outcome is handed back as a ResultApi.
 */
package melneren.companyuser.mobileapp.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResponseAdapter<T>(
    private val successType: Type
) : CallAdapter<T, Call<ResultApi<T>>> {
    override fun responseType() = successType
    override fun adapt(call: Call<T>): Call<ResultApi<T>> = ResponseCall(call, successType)
}
