/*
 * Provides the IO, Main and Default coroutine contexts, each told apart by its qualifier
 * annotation. All three share one SupervisorJob, so a failing child does not cancel its siblings.
 * Each context also carries a handler that reports uncaught exceptions to Crashlytics.
 */
package melneren.companyuser.mobileapp.di

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Lives as long as the object, so cancelling it stops work in all three contexts.
     */
    private val supervisorJob = SupervisorJob()
    private val job = Job()

    /**
     * Each provider calls this directly, so every context gets its own handler instance.
     */
    @Singleton
    fun exceptionHandler(): CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.stackTrace.asList().forEach {
                    it.toString()
                }
                // Sends the throwable to Crashlytics as a non-fatal report.
                Firebase.crashlytics.recordException(exception)
            }
        }

    @IoDispatcher
    @Provides
    fun provideIoContext(): CoroutineContext {
        return Dispatchers.IO + supervisorJob + exceptionHandler()
    }

    @MainDispatcher
    @Provides
    fun provideMainContext(): CoroutineContext {
        return Dispatchers.Main + supervisorJob + exceptionHandler()
    }

    @DefaultDispatcher
    @Provides
    fun provideDefaultContext(): CoroutineContext {
        return Dispatchers.Default + supervisorJob + exceptionHandler()
    }
}
