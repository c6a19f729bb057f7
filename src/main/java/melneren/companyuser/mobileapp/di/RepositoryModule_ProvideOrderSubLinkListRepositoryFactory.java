/*
 * Supplies an OrderSubLinkListRepository. get takes a RetrofitRepository from the injected
 * provider, and the static provideOrderSubLinkListRepository hands it to RepositoryModule and
 * throws if the module returns null. The factory keeps only the provider, so one
 * RetrofitRepository is requested per get call.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import melneren.companyuser.mobileapp.retrofit.RetrofitRepository;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideOrderSubLinkListRepositoryFactory implements Factory<OrderSubLinkListRepository> {
  // Kept as a provider so the dependency is resolved at each get rather than when the factory is
  // created. Whether the same RetrofitRepository comes back depends on how that provider is
  // scoped.
  private final Provider<RetrofitRepository> repositoryProvider;

  public RepositoryModule_ProvideOrderSubLinkListRepositoryFactory(
      Provider<RetrofitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderSubLinkListRepository get() {
    return provideOrderSubLinkListRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideOrderSubLinkListRepositoryFactory create(
      Provider<RetrofitRepository> repositoryProvider) {
    return new RepositoryModule_ProvideOrderSubLinkListRepositoryFactory(repositoryProvider);
  }

  // Usable without a factory instance, for example when the caller already holds a
  // RetrofitRepository. The ViewModelScoped marker leaves reuse to the container.
  public static OrderSubLinkListRepository provideOrderSubLinkListRepository(
      RetrofitRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderSubLinkListRepository(repository));
  }
}
