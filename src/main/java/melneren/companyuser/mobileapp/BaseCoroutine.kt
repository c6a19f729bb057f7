/*
 * Supplies main, default and IO coroutine contexts that share one exception handler. Uncaught
 * exceptions from coroutines launched with these contexts are logged under the BaseCoroutine tag.
 */
package melneren.companyuser.mobileapp

import android.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

object BaseCoroutine {
    /**
     * This is keyed by CoroutineExceptionHandler, so adding it to a dispatcher puts it in the
     * handler slot that coroutines look up.
     */
    private val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(exception)
        }
    }

    private fun handleError(t: Throwable) {
        Log.e("BaseCoroutine", "Uncaught exception in coroutine", t)

    }

    val ui: CoroutineContext = Dispatchers.Main + exceptionHandler
    val default: CoroutineContext = Dispatchers.Default + exceptionHandler
    val io: CoroutineContext = Dispatchers.IO + exceptionHandler
}
