/*
 * Gives ShopDetailActivity a lazily created activity component and injects its members. The
 * constructor registers a listener so injectMembers runs once the context becomes available.
 * Injection asks generatedComponent, which reads the component manager created on first use. The
 * injected flag makes any later call do nothing.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

abstract class Hilt_ShopDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {

  Hilt_ShopDetailActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * volatile, together with the locked second null check in componentManager, ensures that only
   * one manager is created when threads race.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ShopDetailActivity_GeneratedInjector) generatedComponent()).injectShopDetailActivity(UnsafeCasts.<ShopDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Wraps the base factory so default view models come from the activity's injection-aware
   * factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This is the only place the manager is created, and it is overridable.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
