/*
 * Qualifier for the injected CoroutineContext that runs on Dispatchers.Default.
 */
package melneren.companyuser.mobileapp.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
