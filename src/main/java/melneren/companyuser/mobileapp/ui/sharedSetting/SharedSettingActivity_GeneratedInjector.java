/*
 * Declares the entry point that the activity component implements, so Hilt_SharedSettingActivity
 * can cast its component to it and inject SharedSettingActivity.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharedSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SharedSettingActivity_GeneratedInjector {
  void injectSharedSettingActivity(SharedSettingActivity sharedSettingActivity);
}
