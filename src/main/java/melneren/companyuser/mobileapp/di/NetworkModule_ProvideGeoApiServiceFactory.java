/*
 * Builds the GeoRetrofitService by taking a Retrofit from the injected provider and handing it to
 * NetworkModule, which turns it into the service. Control runs from get to the retrofit provider
 * to the static provideGeoApiService, where a null service causes an exception.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import melneren.companyuser.mobileapp.retrofit.GeoRetrofitService;

/**
 * The Singleton scope marker tells the container to cache the result; the factory itself keeps no
 * cache and calls the module on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideGeoApiServiceFactory implements Factory<GeoRetrofitService> {
  // Held as a provider rather than a Retrofit, so the Retrofit is fetched only when get runs, not
  // when the factory is constructed.
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGeoApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeoRetrofitService get() {
    return provideGeoApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGeoApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGeoApiServiceFactory(retrofitProvider);
  }

  public static GeoRetrofitService provideGeoApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGeoApiService(retrofit));
  }
}
