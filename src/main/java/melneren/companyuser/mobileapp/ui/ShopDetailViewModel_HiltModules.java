/*
 * Registers ShopDetailViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, in the view model component, puts the view model into a map keyed by its fully
 * qualified class name. KeyModule, in the activity-retained component, adds that same string to
 * the key set. The two string literals match, so a key from the set finds its map entry. Both
 * holders have private constructors and are used only through their annotated members.
 */
package melneren.companyuser.mobileapp.ui;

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
    topLevelClass = ShopDetailViewModel.class
)
public final class ShopDetailViewModel_HiltModules {
  private ShopDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("melneren.companyuser.mobileapp.ui.ShopDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ShopDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule; changing one without the other leaves the
      // key set naming no map entry.
      return "melneren.companyuser.mobileapp.ui.ShopDetailViewModel";
    }
  }
}
