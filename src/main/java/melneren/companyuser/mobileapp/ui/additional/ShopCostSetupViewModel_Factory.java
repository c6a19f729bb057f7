/*
 * Dagger factory for ShopCostSetupViewModel. It holds a provider for the repository and one for
 * each of the three coroutine contexts. Every get() pulls a fresh value from each provider and
 * passes them to newInstance, so each call yields a new view model.
 */
package melneren.companyuser.mobileapp.ui.additional;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Three of the four constructor parameters share the CoroutineContext type. These qualifiers are
 * what tell the main, IO and default bindings apart.
 */
@ScopeMetadata
@QualifierMetadata({
    "melneren.companyuser.mobileapp.di.MainDispatcher",
    "melneren.companyuser.mobileapp.di.IoDispatcher",
    "melneren.companyuser.mobileapp.di.DefaultDispatcher"
})
@DaggerGenerated
public final class ShopCostSetupViewModel_Factory implements Factory<ShopCostSetupViewModel> {
  // Holding providers instead of values defers each lookup until get(), which also fixes the scope
  // each value comes from.
  private final Provider<ShopCostSetupRepository> repositoryProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public ShopCostSetupViewModel_Factory(
      Provider<ShopCostSetupRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ShopCostSetupViewModel get() {
    // The argument order must match the view model constructor: repository, then the main, IO and
    // default contexts. Swapping two contexts would still compile.
    return newInstance(repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  public static ShopCostSetupViewModel_Factory create(
      Provider<ShopCostSetupRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new ShopCostSetupViewModel_Factory(repositoryProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  // Builds the view model from ready values without any provider, and get() calls it.
  public static ShopCostSetupViewModel newInstance(ShopCostSetupRepository repository,
      CoroutineContext mainContext, CoroutineContext ioContext, CoroutineContext defaultDispatcher) {
    return new ShopCostSetupViewModel(repository, mainContext, ioContext, defaultDispatcher);
  }
}
