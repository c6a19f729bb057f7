/*
 * Supplies the key-set string from KeyModule.provide to Dagger; checkNotNullFromProvides rejects a
 * null return.
 */
package melneren.companyuser.mobileapp.ui.locate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LocateSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocateSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance, since get holds no state. The holder class
    // builds that instance on first use through JVM class initialization, without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocateSetupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocateSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocateSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
