/*
 * Registers LocateSetupViewModel with Hilt's ViewModel lookup in two parts. KeyModule adds the
 * ViewModel's class name to a key set in the activity-retained component. BindsModule puts the
 * ViewModel itself into a string-keyed map in the ViewModel component.
 */
package melneren.companyuser.mobileapp.ui.locate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = LocateSetupViewModel.class
)
public final class LocateSetupViewModel_HiltModules {
  private LocateSetupViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The StringKey must equal the string KeyModule.provide returns; otherwise the key listed in
     * the set would not find this entry in the map.
     */
    @Binds
    @IntoMap
    @StringKey("melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LocateSetupViewModel vm);
  }
}
