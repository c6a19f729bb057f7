/*
 * Entry point installed in the activity component; the Hilt base activity casts its component to
 * this interface and calls injectOrderSubLinkListActivity to fill its fields.
 */
package melneren.companyuser.mobileapp.ui.link;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderSubLinkListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderSubLinkListActivity_GeneratedInjector {
  void injectOrderSubLinkListActivity(OrderSubLinkListActivity orderSubLinkListActivity);
}
