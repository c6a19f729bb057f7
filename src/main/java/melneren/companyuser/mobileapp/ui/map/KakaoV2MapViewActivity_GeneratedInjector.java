/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects fields into a KakaoV2MapViewActivity instance.
 */
package melneren.companyuser.mobileapp.ui.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KakaoV2MapViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KakaoV2MapViewActivity_GeneratedInjector {
  void injectKakaoV2MapViewActivity(KakaoV2MapViewActivity kakaoV2MapViewActivity);
}
