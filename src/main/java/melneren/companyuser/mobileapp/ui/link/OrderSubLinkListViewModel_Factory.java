/*
 * Builds OrderSubLinkListViewModel for Dagger from four providers: one repository and three
 * coroutine contexts, qualified as the main, IO and default dispatchers. The constructor only
 * stores the providers. Each get call pulls a value from every provider and passes them to
 * newInstance. Whether those values are shared or fresh is decided by the providers, not by this
 * factory.
 */
package melneren.companyuser.mobileapp.ui.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata({
    "melneren.companyuser.mobileapp.di.MainDispatcher",
    "melneren.companyuser.mobileapp.di.IoDispatcher",
    "melneren.companyuser.mobileapp.di.DefaultDispatcher"
})
@DaggerGenerated
public final class OrderSubLinkListViewModel_Factory implements Factory<OrderSubLinkListViewModel> {
  private final Provider<OrderSubLinkListRepository> repositoryProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultContextProvider;

  public OrderSubLinkListViewModel_Factory(
      Provider<OrderSubLinkListRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public OrderSubLinkListViewModel get() {
    // The argument order must match the ViewModel constructor: repository, then the main, IO and
    // default contexts. The three CoroutineContext arguments share one type, so swapping them
    // would still compile but would run work on the wrong dispatcher.
    return newInstance(repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
  }

  public static OrderSubLinkListViewModel_Factory create(
      Provider<OrderSubLinkListRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultContextProvider) {
    return new OrderSubLinkListViewModel_Factory(repositoryProvider, mainContextProvider, ioContextProvider, defaultContextProvider);
  }

  // Static, so a caller that already holds the dependencies can build the ViewModel without
  // wrapping them in providers.
  public static OrderSubLinkListViewModel newInstance(OrderSubLinkListRepository repository,
      CoroutineContext mainContext, CoroutineContext ioContext, CoroutineContext defaultContext) {
    return new OrderSubLinkListViewModel(repository, mainContext, ioContext, defaultContext);
  }
}
