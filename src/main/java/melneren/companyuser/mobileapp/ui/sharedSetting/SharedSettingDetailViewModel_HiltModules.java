/*
 * Registers SharedSettingDetailViewModel with Hilt's ViewModel lookup in two halves. KeyModule
 * adds the class name to a key set in the activity-retained component, and BindsModule maps that
 * same name to the ViewModel in the ViewModel component.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SharedSettingDetailViewModel.class
)
public final class SharedSettingDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must be identical to the StringKey on binds, because the key set and the map
      // refer to one ViewModel only through that shared name.
      return "melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailViewModel")
    public abstract ViewModel binds(SharedSettingDetailViewModel sharedSettingDetailViewModel);
  }

  private SharedSettingDetailViewModel_HiltModules() {
  }
}
