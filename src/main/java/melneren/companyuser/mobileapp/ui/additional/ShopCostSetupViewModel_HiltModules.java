/*
 * Registers ShopCostSetupViewModel with Hilt in two halves that share one string key. KeyModule
 * adds the class name to the key set in the activity-retained component, and BindsModule maps the
 * same name to the instance in the ViewModel component. The two strings must match exactly, or the
 * factory cannot pair the key with the binding.
 */
package melneren.companyuser.mobileapp.ui.additional;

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
    topLevelClass = ShopCostSetupViewModel.class
)
public final class ShopCostSetupViewModel_HiltModules {
  /**
   * The private constructor means this class is never instantiated; it only holds the two modules.
   */
  private ShopCostSetupViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds below.
      return "melneren.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds adds no code of its own; Dagger maps the key to the injected ShopCostSetupViewModel as
     * a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("melneren.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ShopCostSetupViewModel vm);
  }
}
