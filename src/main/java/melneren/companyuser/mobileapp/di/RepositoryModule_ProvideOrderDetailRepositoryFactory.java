/*
 * Supplies a MapRepository built by RepositoryModule.provideOrderDetailRepository from a
 * GeoRetrofitService, so the binding's name and its returned type differ. get pulls the service
 * from the injected provider and forwards it to the static method, which throws an exception if
 * the module returns null.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import melneren.companyuser.mobileapp.retrofit.GeoRetrofitService;
import melneren.companyuser.mobileapp.ui.map.MapRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideOrderDetailRepositoryFactory implements Factory<MapRepository> {
  // This dependency is the geo service, not the RetrofitRepository used by the other repository
  // factories here. It is read only when get runs.
  private final Provider<GeoRetrofitService> geoRetrofitServiceProvider;

  public RepositoryModule_ProvideOrderDetailRepositoryFactory(
      Provider<GeoRetrofitService> geoRetrofitServiceProvider) {
    this.geoRetrofitServiceProvider = geoRetrofitServiceProvider;
  }

  @Override
  public MapRepository get() {
    return provideOrderDetailRepository(geoRetrofitServiceProvider.get());
  }

  public static RepositoryModule_ProvideOrderDetailRepositoryFactory create(
      Provider<GeoRetrofitService> geoRetrofitServiceProvider) {
    return new RepositoryModule_ProvideOrderDetailRepositoryFactory(geoRetrofitServiceProvider);
  }

  // Under ViewModelScoped the container reuses the result within one ViewModel; called directly,
  // this static method calls the module every time.
  public static MapRepository provideOrderDetailRepository(GeoRetrofitService geoRetrofitService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderDetailRepository(geoRetrofitService));
  }
}
