/*
 * Builds ShopDetailViewModel for Dagger from four providers: a LocateSetupRepository and three
 * CoroutineContexts qualified as main, IO and default dispatchers. create wraps the providers in a
 * new factory. Each get asks every provider again and passes the results to newInstance, which
 * calls the constructor, so each get builds a new view model. The three contexts share one type,
 * so only their position tells them apart.
 */
package melneren.companyuser.mobileapp.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import melneren.companyuser.mobileapp.ui.locate.LocateSetupRepository;

@ScopeMetadata
@QualifierMetadata({
    "melneren.companyuser.mobileapp.di.MainDispatcher",
    "melneren.companyuser.mobileapp.di.IoDispatcher",
    "melneren.companyuser.mobileapp.di.DefaultDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopDetailViewModel_Factory implements Factory<ShopDetailViewModel> {
  private final Provider<LocateSetupRepository> repositoryProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public ShopDetailViewModel_Factory(Provider<LocateSetupRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ShopDetailViewModel get() {
    // Argument order must stay repository, main, IO, default to match the constructor; swapping
    // two contexts would still compile but hand the view model the wrong dispatcher.
    return newInstance(repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  public static ShopDetailViewModel_Factory create(
      Provider<LocateSetupRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider, Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new ShopDetailViewModel_Factory(repositoryProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  public static ShopDetailViewModel newInstance(LocateSetupRepository repository,
      CoroutineContext mainContext, CoroutineContext ioContext,
      CoroutineContext defaultDispatcher) {
    return new ShopDetailViewModel(repository, mainContext, ioContext, defaultDispatcher);
  }
}
