/*
 * Produces a Retrofit by fetching a Retrofit.Builder from the injected provider on each get and
 * passing it to NetworkModule.provideGeoRetrofit. A null result raises an exception instead of
 * being returned.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideGeoRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideGeoRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is requested here, not at construction, so building happens on each get unless
    // the container caches the Retrofit under its Singleton scope.
    return provideGeoRetrofit(builderProvider.get());
  }

  public static NetworkModule_ProvideGeoRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideGeoRetrofitFactory(builderProvider);
  }

  public static Retrofit provideGeoRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGeoRetrofit(builder));
  }
}
