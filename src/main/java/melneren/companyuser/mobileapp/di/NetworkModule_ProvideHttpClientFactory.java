/*
 * Creates the OkHttpClient by handing a Context from the injected provider to
 * NetworkModule.provideHttpClient and null-checking the result. The ApplicationContext qualifier
 * metadata marks which Context binding feeds this factory.
 */
package melneren.companyuser.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(contextProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHttpClientFactory(contextProvider);
  }

  // This static form lets a caller that already holds a Context build the client without a
  // provider. The Singleton scope leaves caching to the container, not to this method.
  public static OkHttpClient provideHttpClient(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(context));
  }
}
