/*
 * Builds MapViewModel instances for Dagger from one repository and three coroutine contexts. The
 * constructor or create stores four providers. Each get call pulls a value from every provider and
 * passes them to newInstance, which calls the MapViewModel constructor. The three CoroutineContext
 * providers share one type, so only their argument position tells them apart. The qualifiers
 * listed in the annotation mark the main, IO and default bindings they come from.
 */
package melneren.companyuser.mobileapp.ui.map;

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
public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<MapRepository> repositoryProvider;

  private final Provider<CoroutineContext> mainContextProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public MapViewModel_Factory(Provider<MapRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainContextProvider = mainContextProvider;
    this.ioContextProvider = ioContextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MapViewModel get() {
    // Argument order must match the MapViewModel constructor: repository, then main, IO and
    // default context. Swapping two same-typed providers would still compile but would pass the
    // wrong context.
    return newInstance(repositoryProvider.get(), mainContextProvider.get(), ioContextProvider.get(), defaultDispatcherProvider.get());
  }

  public static MapViewModel_Factory create(Provider<MapRepository> repositoryProvider,
      Provider<CoroutineContext> mainContextProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new MapViewModel_Factory(repositoryProvider, mainContextProvider, ioContextProvider, defaultDispatcherProvider);
  }

  // Lets a caller that already holds the four values build a view model without providers.
  public static MapViewModel newInstance(MapRepository repository, CoroutineContext mainContext,
      CoroutineContext ioContext, CoroutineContext defaultDispatcher) {
    return new MapViewModel(repository, mainContext, ioContext, defaultDispatcher);
  }
}
