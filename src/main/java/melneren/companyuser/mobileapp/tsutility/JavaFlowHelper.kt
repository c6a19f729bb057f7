/*
 * Bridges Kotlin flows to Java callers: static helpers launch a coroutine in a given scope that
 * hands each collected value to a callback, and one helper supplies an owner's lifecycle scope to
 * pass in.
 */
package melneren.companyuser.mobileapp.tsutility

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object JavaFlowHelper {
    @JvmStatic
    fun <T> collectInJava(
        scope: CoroutineScope,
        flow: Flow<T>,
        action:  (T) -> Unit
    ) {
        // The launched Job is not returned, so collection ends only when the scope is cancelled or
        // the flow completes.
        scope.launch {
            flow.collect {
                action.invoke(it)
            }
        }
    }

    @JvmStatic
    fun <T> collectWithLifeCycleWithJava(
        scope: CoroutineScope,
        lifeCycle: Lifecycle,
        flow: Flow<T>,
        action:  (T) -> Unit
    ) {
        scope.launch {
            // With the default minimum state of STARTED, collection is cancelled when the
            // lifecycle drops below STARTED and restarts the upstream flow when it returns.
            flow.flowWithLifecycle(lifeCycle).collect {
                action.invoke(it)
            }
        }
    }

    @JvmStatic
    fun getLifeCycleScopeFromOwner(lifeCycleOwner: LifecycleOwner): LifecycleCoroutineScope {
        // This scope is cancelled when the lifecycle is destroyed, which stops any collectors
        // launched in it.
        return lifeCycleOwner.lifecycleScope
    }

}
