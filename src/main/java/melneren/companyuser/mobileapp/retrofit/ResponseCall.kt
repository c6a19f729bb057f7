/*
 * Wraps a Retrofit call so that each asynchronous outcome reaches the callback as a successful
 * Response holding a ResultApi, so callers branch on a value instead of catching exceptions.
 * Bodies whose ret_cd is zero or less become ApiError. Only enqueue works; the other members
 * forward to the wrapped call.
 */
package melneren.companyuser.mobileapp.retrofit

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import melneren.companyuser.mobileapp.model.BaseResult
import melneren.companyuser.mobileapp.model.ProcedureResult
import java.lang.reflect.Type

class ResponseCall<T>(
    private val callDelegate: Call<T>,
    private val successType: Type
) : Call<ResultApi<T>> {
    override fun enqueue(callback: Callback<ResultApi<T>>) = callDelegate.enqueue(object: Callback<T>{
        override fun onFailure(call: Call<T> ,t: Throwable ){
            // A transport failure gets code 999 and the throwable's message, or empty text when it
            // has none.
            callback.onResponse(this@ResponseCall, Response.success(ResultApi.ApiError(t.message ?: "", 999)))
            call.cancel()
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Any code outside 2xx, 3xx included, becomes ApiError with the HTTP status message
            // and code.
            when (response.code()) {
                in 200..299 -> {
                    val body = response.body()
                    // A 2xx reply with no body, such as a 204, becomes NullResult.
                    if (body != null) {
                        // a ret_cd of zero or less is a failure reported by the server
                        if(successType == ProcedureResult::class.java) {
                           // This branch is taken only when the declared type is exactly
                           // ProcedureResult. For example, a body with ret_cd 0 yields ApiError
                           // with its ret_msg and the HTTP code.
                           if((body as ProcedureResult).ret_cd > 0) callback.onResponse(this@ResponseCall, Response.success(ResultApi.Success(body, response.code())))
                            else callback.onResponse(this@ResponseCall, Response.success(ResultApi.ApiError(body.ret_msg, response.code())))
                        } else if(body is BaseResult) {
                            // An exception thrown while reading ret_cd is swallowed, and the body
                            // falls through to Success.
                            try {
                                if(body.ret_cd <= 0) {
                                    callback.onResponse(this@ResponseCall, Response.success(ResultApi.ApiError(body.ret_msg, response.code())))
                                    // Returning here skips the Success call below, so the callback
                                    // runs only once.
                                    return
                                }
                            } catch (_: Exception) {
                            }
                            callback.onResponse(this@ResponseCall, Response.success(ResultApi.Success(body, response.code())))
                        } else {
                            callback.onResponse(this@ResponseCall, Response.success(ResultApi.Success(body, response.code())))
                        }
                    } else callback.onResponse(this@ResponseCall, Response.success(ResultApi.NullResult()))
                }
                in 400..409 -> callback.onResponse(this@ResponseCall, Response.success(ResultApi.ApiError(response.message(), response.code())))
                else -> callback.onResponse(this@ResponseCall, Response.success(ResultApi.ApiError(response.message(), response.code())))
            }
        }
    })

    /**
     * Cloning the delegate keeps the same ret_cd screening on the copy.
     */
    override fun clone(): Call<ResultApi<T>> = ResponseCall(callDelegate.clone(), successType)
    override fun cancel() = callDelegate.cancel()
    override fun execute(): Response<ResultApi<T>> = throw UnsupportedOperationException("ResponseCall does not support syncExecute.")

    override fun isCanceled(): Boolean = callDelegate.isCanceled
    override fun isExecuted(): Boolean = callDelegate.isExecuted
    override fun request(): Request = callDelegate.request()
    override fun timeout(): Timeout = callDelegate.timeout()
}
