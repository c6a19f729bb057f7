/*
 * Supplies a LocateSetupRepository by fetching a RetrofitRepository from the injected provider and
 * passing it to RepositoryModule, which builds the repository; a null result raises an exception.
 * The ViewModelScoped marker means the container keeps one result per ViewModel, while this
 * factory keeps no cache and calls the module on each get.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import melneren.companyuser.mobileapp.retrofit.RetrofitRepository;
import melneren.companyuser.mobileapp.ui.locate.LocateSetupRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideLocateSetupRepositoryFactory implements Factory<LocateSetupRepository> {
  // The provider is stored and queried only inside get, so constructing this factory does not yet
  // request the RetrofitRepository.
  private final Provider<RetrofitRepository> repositoryProvider;

  public RepositoryModule_ProvideLocateSetupRepositoryFactory(
      Provider<RetrofitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocateSetupRepository get() {
    return provideLocateSetupRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideLocateSetupRepositoryFactory create(
      Provider<RetrofitRepository> repositoryProvider) {
    return new RepositoryModule_ProvideLocateSetupRepositoryFactory(repositoryProvider);
  }

  public static LocateSetupRepository provideLocateSetupRepository(RetrofitRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocateSetupRepository(repository));
  }
}
