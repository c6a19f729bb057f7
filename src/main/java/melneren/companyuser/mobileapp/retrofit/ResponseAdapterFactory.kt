/*
 * Lets Retrofit wrap only Call<ResultApi<X>> return types and parse X as the body. Returning null
 * for any other type makes Retrofit try its next factory.
 */
package melneren.companyuser.mobileapp.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (Call::class.java != getRawType(returnType)) {
            return null
        }
        // A raw Call with no type argument makes check throw IllegalStateException.
        check(returnType is ParameterizedType)

        val resultApi = getParameterUpperBound(0, returnType)
        if (getRawType(resultApi) != ResultApi::class.java) {
            return null
        }

        check(resultApi is ParameterizedType)
        // For Call<ResultApi<ProcedureResult>>, this yields ProcedureResult, which ResponseCall
        // compares against.
        val responseBodyType = getParameterUpperBound(0, resultApi)
        return ResponseAdapter<Any>(responseBodyType)
    }
}
