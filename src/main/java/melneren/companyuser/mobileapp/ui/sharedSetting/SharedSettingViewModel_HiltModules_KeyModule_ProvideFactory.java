/*
 * Wraps KeyModule's class-name key as a Factory. get() delegates to the static provide(), which
 * null-checks the module's value, and create() returns a single shared instance.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SharedSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null from the @Provides method raises an exception here, so the key set never receives null.
    return Preconditions.checkNotNullFromProvides(SharedSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the stateless instance once, on first access, through class
   * initialisation instead of explicit locking.
   */
  private static final class InstanceHolder {
    private static final SharedSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
