/*
 * Base class that connects ShopCostSetupActivity to the Hilt activity component. It creates one
 * component manager on first use, shares it with every later generatedComponent() call, and
 * injects the activity's fields once, when the activity reports that its context is available. It
 * also supplies a ViewModel factory that can build Hilt view models for this activity.
 */
package melneren.companyuser.mobileapp.ui.additional;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_ShopCostSetupActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so the double-checked lock in componentManager() never hands out a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag makes injectMembers do its work only on the first call, even if the context callback
   * fires again.
   */
  private boolean injected = false;

  Hilt_ShopCostSetupActivity() {
    super();
    // Only the listener is registered here. Injection waits until ComponentActivity dispatches
    // context availability during onCreate.
    _initHiltInternal();
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ShopCostSetupActivity_GeneratedInjector) generatedComponent()).injectShopCostSetupActivity((ShopCostSetupActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is the lock-free fast path. The second null check inside the lock stops two threads
    // from each creating a manager.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so that Hilt view models keyed for this activity are built from
    // the component, and all other view models fall back to the inherited factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This is the one place that builds the manager, and subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
