/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects fields into a NaverMapViewActivity.
 */
package melneren.companyuser.mobileapp.ui.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NaverMapViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NaverMapViewActivity_GeneratedInjector {
  void injectNaverMapViewActivity(NaverMapViewActivity naverMapViewActivity);
}
