/*
 * Supplies the CoroutineContext tagged with the MainDispatcher qualifier from DispatcherModule and
 * null-checks the module's result. The factory holds no fields, so create hands back one shared
 * instance instead of allocating a new one.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("melneren.companyuser.mobileapp.di.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvideMainContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideMainContext();
  }

  public static DispatcherModule_ProvideMainContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from provideMainContext makes checkNotNullFromProvides throw, so consumers never
  // receive a null context.
  public static CoroutineContext provideMainContext() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainContext());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideMainContextFactory INSTANCE = new DispatcherModule_ProvideMainContextFactory();
  }
}
