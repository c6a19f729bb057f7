/*
 * Hilt entry point in the activity component whose single method injects dependencies into a
 * ShopDetailActivity instance.
 */
package melneren.companyuser.mobileapp.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ShopDetailActivity.class)
@GeneratedEntryPoint
public interface ShopDetailActivity_GeneratedInjector  {
  void injectShopDetailActivity(ShopDetailActivity shopDetailActivity);
}
