/*
 * Entry point of the activity component. injectMembers casts generatedComponent() to this
 * interface and calls it, and Dagger fills the activity's injected fields.
 */
package melneren.companyuser.mobileapp.ui.additional;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShopCostSetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShopCostSetupActivity_GeneratedInjector {
  void injectShopCostSetupActivity(ShopCostSetupActivity shopCostSetupActivity);
}
