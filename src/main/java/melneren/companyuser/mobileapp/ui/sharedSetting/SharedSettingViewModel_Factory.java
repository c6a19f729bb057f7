/*
 * Builds SharedSettingViewModel from a repository provider and three coroutine-context providers.
 * get() calls get() on each provider and forwards the values to newInstance, which invokes the
 * constructor. create() is a static alternative to the public constructor. The qualifier metadata
 * names the three dispatcher qualifiers that distinguish the otherwise identical CoroutineContext
 * bindings.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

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
  "melneren.companyuser.mobileapp.di.DefaultDispatcher"
})
@DaggerGenerated
public final class SharedSettingViewModel_Factory implements Factory<SharedSettingViewModel> {
  private final Provider<SharedSettingRepository> repositoryProvider;

  // The main, IO and default providers all have type Provider<CoroutineContext>, so they are kept
  // apart only by argument order and qualifier. A swapped order compiles silently.
  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public SharedSettingViewModel_Factory(Provider<SharedSettingRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public SharedSettingViewModel get() {
    // A new ViewModel results from each call, and provider scoping decides whether the repository
    // and contexts are reused.
    return newInstance(repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  public static SharedSettingViewModel_Factory create(
      Provider<SharedSettingRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new SharedSettingViewModel_Factory(repositoryProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  public static SharedSettingViewModel newInstance(SharedSettingRepository repository,
      CoroutineContext mainContext, CoroutineContext ioContext,
      CoroutineContext defaultDispatcher) {
    // The argument order must follow the SharedSettingViewModel constructor exactly.
    return new SharedSettingViewModel(repository, mainContext, ioContext, defaultDispatcher);
  }
}
