/*
 * Injects dependencies into SharedSettingDetailActivity after its context is available. The
 * constructor registers a context listener, that listener calls inject(), and inject() casts the
 * lazily resolved activity component to the matching injector interface. The component manager is
 * built at most once per instance under double-checked locking. The overridden default factory
 * lets Hilt ViewModels resolve from this graph.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_SharedSettingDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag makes inject() run its body once per instance, even if context callbacks repeat.
   */
  private boolean injected = false;

  Hilt_SharedSettingDetailActivity() {
    super();
    _initHiltInternal();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SharedSettingDetailActivity_GeneratedInjector injector = ((SharedSettingDetailActivity_GeneratedInjector) this.generatedComponent());
      injector.injectSharedSettingDetailActivity(UnsafeCasts.<SharedSettingDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids the lock on every call, and the second, inside the lock, makes
    // sure that only one manager is ever stored.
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
    // The incoming superclass factory is kept as the fallback for ViewModels that are not bound
    // through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
