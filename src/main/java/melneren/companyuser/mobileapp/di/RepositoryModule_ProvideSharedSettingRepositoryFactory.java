/*
 * Supplies a SharedSettingRepository by passing the RetrofitRepository from the injected provider
 * to RepositoryModule.provideSharedSettingRepository. The result is null-checked before it is
 * returned. The ViewModelScoped marker lets the container share one repository within a ViewModel,
 * while this factory calls the module on every get.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import melneren.companyuser.mobileapp.retrofit.RetrofitRepository;
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSharedSettingRepositoryFactory implements Factory<SharedSettingRepository> {
  private final Provider<RetrofitRepository> repositoryProvider;

  public RepositoryModule_ProvideSharedSettingRepositoryFactory(
      Provider<RetrofitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SharedSettingRepository get() {
    // The provider is queried first; if it throws, the module is never called.
    return provideSharedSettingRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideSharedSettingRepositoryFactory create(
      Provider<RetrofitRepository> repositoryProvider) {
    return new RepositoryModule_ProvideSharedSettingRepositoryFactory(repositoryProvider);
  }

  // This is the single place where the module is invoked and its result checked, so get and direct
  // callers receive the same non-null guarantee.
  public static SharedSettingRepository provideSharedSettingRepository(
      RetrofitRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSharedSettingRepository(repository));
  }
}
