/*
 * Builds SharedSettingDetailViewModel for the dependency graph from five providers: a repository,
 * three coroutine contexts and an application Context. get() calls get() on every provider and
 * passes the results to newInstance, the only place the constructor is invoked. create() is a
 * static alternative to the constructor. The qualifier metadata records the qualifiers that tell
 * the three CoroutineContext bindings and the Context apart.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingRepository;

@ScopeMetadata
@QualifierMetadata({
  "melneren.companyuser.mobileapp.di.MainDispatcher",
  "melneren.companyuser.mobileapp.di.IoDispatcher",
  "melneren.companyuser.mobileapp.di.DefaultDispatcher",
  "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class SharedSettingDetailViewModel_Factory implements Factory<SharedSettingDetailViewModel> {
  private final Provider<SharedSettingRepository> repositoryProvider;

  // The three CoroutineContext providers share one type, so only their constructor position
  // separates main, IO and default. Swapping two arguments would still compile but would hand the
  // ViewModel the wrong dispatcher.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  // This is bound under the ApplicationContext qualifier listed above, so it supplies the
  // application context rather than an activity.
  private final Provider<Context> contextProvider;

  public SharedSettingDetailViewModel_Factory(
      Provider<SharedSettingRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedSettingDetailViewModel get() {
    // Each call builds a new ViewModel. Whether its dependencies are shared between calls depends
    // on how the supplied providers are scoped.
    return newInstance(repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get(), contextProvider.get());
  }

  public static SharedSettingDetailViewModel_Factory create(
      Provider<SharedSettingRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider, Provider<Context> contextProvider) {
    return new SharedSettingDetailViewModel_Factory(repositoryProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider, contextProvider);
  }

  public static SharedSettingDetailViewModel newInstance(SharedSettingRepository repository,
      CoroutineContext mainContext, CoroutineContext ioContext,
      CoroutineContext defaultDispatcher, Context context) {
    // The argument order here must match the SharedSettingDetailViewModel constructor position for
    // position.
    return new SharedSettingDetailViewModel(repository, mainContext, ioContext, defaultDispatcher, context);
  }
}
