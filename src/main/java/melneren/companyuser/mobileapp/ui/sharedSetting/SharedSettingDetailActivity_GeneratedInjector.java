/*
 * Declares the entry point that the activity component implements, so
 * Hilt_SharedSettingDetailActivity can cast its component to this type and inject
 * SharedSettingDetailActivity.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharedSettingDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SharedSettingDetailActivity_GeneratedInjector {
  void injectSharedSettingDetailActivity(SharedSettingDetailActivity sharedSettingDetailActivity);
}
