/*
 * Dagger factory for RetrofitRepository. get() takes a Context from the provider, qualified as the
 * application context, and builds a new repository on each call, since nothing here caches it.
 */
package melneren.companyuser.mobileapp.retrofit;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitRepository_Factory implements Factory<RetrofitRepository> {
  private final Provider<Context> contextProvider;

  public RetrofitRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitRepository get() {
    return newInstance(contextProvider.get());
  }

  // create wraps a provider for injection, while newInstance builds directly from an already
  // resolved Context.
  public static RetrofitRepository_Factory create(Provider<Context> contextProvider) {
    return new RetrofitRepository_Factory(contextProvider);
  }

  public static RetrofitRepository newInstance(Context context) {
    return new RetrofitRepository(context);
  }
}
