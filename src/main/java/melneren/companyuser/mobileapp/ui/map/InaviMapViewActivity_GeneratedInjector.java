/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects fields into an InaviMapViewActivity.
 */
package melneren.companyuser.mobileapp.ui.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InaviMapViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InaviMapViewActivity_GeneratedInjector {
  void injectInaviMapViewActivity(InaviMapViewActivity inaviMapViewActivity);
}
