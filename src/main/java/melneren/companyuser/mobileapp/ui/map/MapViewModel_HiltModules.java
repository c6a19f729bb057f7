/*
 * Registers MapViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule, in
 * the ViewModel component, puts MapViewModel into a map of ViewModel bindings keyed by its fully
 * qualified class name. KeyModule, in the activity-retained component, adds that same name to a
 * key set. The two strings must stay identical for the entries to match.
 */
package melneren.companyuser.mobileapp.ui.map;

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
    topLevelClass = MapViewModel.class
)
public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("melneren.companyuser.mobileapp.ui.map.MapViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above.
      return "melneren.companyuser.mobileapp.ui.map.MapViewModel";
    }
  }
}
