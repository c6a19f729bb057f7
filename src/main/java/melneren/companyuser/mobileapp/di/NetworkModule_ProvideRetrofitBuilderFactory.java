/*
 * Dagger factory for NetworkModule.provideRetrofitBuilder. create wraps the OkHttpClient provider.
 * Each get call asks that provider for the client and runs the module method again, so nothing is
 * cached here and every get returns a new builder.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(clientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
    // checkNotNullFromProvides throws if the module returns null, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitBuilder(client));
  }
}
