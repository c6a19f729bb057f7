/*
 * Entry point installed in the activity component; the Hilt base activity casts its component to
 * this interface and calls injectLocateSetupActivity to fill its fields.
 */
package melneren.companyuser.mobileapp.ui.locate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocateSetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocateSetupActivity_GeneratedInjector {
  void injectLocateSetupActivity(LocateSetupActivity locateSetupActivity);
}
