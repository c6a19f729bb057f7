/*
 * Supplies the CoroutineContext tagged with the IoDispatcher qualifier. Both get and the static
 * provideIoContext reach DispatcherModule and throw an exception if it returns null.
 */
package melneren.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("melneren.companyuser.mobileapp.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvideIoContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideIoContext();
  }

  public static DispatcherModule_ProvideIoContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static entry point usable without a factory instance. No result is kept, so every call,
  // including each get, asks the module again.
  public static CoroutineContext provideIoContext() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoContext());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideIoContextFactory INSTANCE = new DispatcherModule_ProvideIoContextFactory();
  }
}
