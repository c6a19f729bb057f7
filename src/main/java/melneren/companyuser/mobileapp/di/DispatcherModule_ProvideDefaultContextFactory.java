/*
 * Supplies the CoroutineContext tagged with the DefaultDispatcher qualifier by asking the
 * DispatcherModule singleton and rejecting a null answer. The factory has no dependencies or
 * state, so one shared instance serves all callers.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("melneren.companyuser.mobileapp.di.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvideDefaultContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideDefaultContext();
  }

  public static DispatcherModule_ProvideDefaultContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static so a caller can get the context without a factory instance; nothing is cached, so each
  // call asks the module again.
  public static CoroutineContext provideDefaultContext() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultContext());
  }

  // The JVM initialises this nested holder class only on first use, so the single factory instance
  // is built lazily and only once.
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideDefaultContextFactory INSTANCE = new DispatcherModule_ProvideDefaultContextFactory();
  }
}
