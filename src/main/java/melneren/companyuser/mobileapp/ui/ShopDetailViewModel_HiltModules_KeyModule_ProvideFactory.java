/*
 * Supplies the view model key string to Dagger as a Factory of String. get and provide both return
 * KeyModule.provide, checked to be non-null, and create always returns one shared factory
 * instance.
 */
package melneren.companyuser.mobileapp.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShopDetailViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on the first create call, so the shared instance is built
  // lazily and only once, with thread safety given by JVM class initialization.
  private static final class InstanceHolder {
    private static final ShopDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
