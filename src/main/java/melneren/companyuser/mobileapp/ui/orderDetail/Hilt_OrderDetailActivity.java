/*
 * Injects dependencies into OrderDetailActivity once a context exists. The constructor registers a
 * context listener, the listener calls inject(), and inject() fetches the activity component
 * through a lazily built component manager and casts it to the injector interface. The default
 * ViewModel factory is wrapped so that ViewModels resolve from the same graph.
 */
package melneren.companyuser.mobileapp.ui.orderDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

abstract class Hilt_OrderDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a repeated context callback never injects twice.
   */
  private boolean injected = false;

  Hilt_OrderDetailActivity() {
    super();
    _initHiltInternal();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      OrderDetailActivity_GeneratedInjector injector = ((OrderDetailActivity_GeneratedInjector) this.generatedComponent());
      injector.injectOrderDetailActivity(UnsafeCasts.<OrderDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking: the volatile field lets later calls skip the lock, and the
    // second check stops two threads from each building a manager.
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
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels are resolved first, and the superclass factory serves any others.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
