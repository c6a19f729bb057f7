/*
 * Supplies a ShopCostSetupRepository, which RepositoryModule builds from a RetrofitRepository
 * taken from the injected provider, and throws if the module returns null. create and the
 * constructor only store the provider, so nothing is built until get runs. The ViewModelScoped
 * marker leaves reuse within a ViewModel to the container.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import melneren.companyuser.mobileapp.retrofit.RetrofitRepository;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideShopCostSetupRepositoryFactory implements Factory<ShopCostSetupRepository> {
  private final Provider<RetrofitRepository> repositoryProvider;

  public RepositoryModule_ProvideShopCostSetupRepositoryFactory(
      Provider<RetrofitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopCostSetupRepository get() {
    return provideShopCostSetupRepository(repositoryProvider.get());
  }

  // create allocates a fresh factory on each call because every such factory holds its own
  // provider. The dependency-free dispatcher factories instead share one instance.
  public static RepositoryModule_ProvideShopCostSetupRepositoryFactory create(
      Provider<RetrofitRepository> repositoryProvider) {
    return new RepositoryModule_ProvideShopCostSetupRepositoryFactory(repositoryProvider);
  }

  public static ShopCostSetupRepository provideShopCostSetupRepository(
      RetrofitRepository repository) {
    // A null from the module triggers an exception here, so consumers of this binding can rely on
    // a non-null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShopCostSetupRepository(repository));
  }
}
