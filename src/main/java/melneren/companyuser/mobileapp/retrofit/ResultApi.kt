/*
 * Models a request outcome as a closed set of states, so a when over it can be exhaustive.
 */
package melneren.companyuser.mobileapp.retrofit

sealed class ResultApi<out T> {
    class Loading<out T>: ResultApi<T>()
    class Success<out T>(val data: T, val code: Int = 0): ResultApi<T>()
    class ApiError<out T>(val message: String, val code: Int = 0) : ResultApi<T>()
    class NullResult<out T>: ResultApi<T>()
}
