/*
 * Registers SharedSettingViewModel with Hilt's ViewModel lookup. KeyModule contributes the class
 * name to the key set in the activity-retained component, and BindsModule puts the ViewModel into
 * a map under the same name in the ViewModel component.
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
    topLevelClass = SharedSettingViewModel.class
)
public final class SharedSettingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value and the StringKey on binds must stay identical, because the key set and the map
      // are matched only by that name.
      return "melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingViewModel";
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
    @StringKey("melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingViewModel")
    public abstract ViewModel binds(SharedSettingViewModel sharedSettingViewModel);
  }

  private SharedSettingViewModel_HiltModules() {
  }
}
