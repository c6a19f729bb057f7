/*
 * Exposes KeyModule's class-name key as a Factory. get() and the static provide() both return the
 * module's string after a null check, and create() hands out one shared instance.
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
public final class SharedSettingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedSettingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(SharedSettingDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation builds the instance once, on first use, with no explicit lock, and the
   * factory has no fields that would differ between callers.
   */
  private static final class InstanceHolder {
    private static final SharedSettingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSettingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
