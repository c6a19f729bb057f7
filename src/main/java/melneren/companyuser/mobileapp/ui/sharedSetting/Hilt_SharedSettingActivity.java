/*
 * Injects dependencies into SharedSettingActivity once its context becomes available. The
 * constructor registers a listener that calls inject(). inject() resolves the activity component
 * through a component manager that is created lazily once per instance, then casts the component
 * to SharedSettingActivity_GeneratedInjector. The default ViewModel factory is wrapped so that
 * Hilt ViewModels come from the same graph.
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

public abstract class Hilt_SharedSettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag is set before the injector runs, so a second context callback returns without
   * re-injecting.
   */
  private boolean injected = false;

  Hilt_SharedSettingActivity() {
    super();
    _initHiltInternal();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SharedSettingActivity_GeneratedInjector injector = ((SharedSettingActivity_GeneratedInjector) this.generatedComponent());
      injector.injectSharedSettingActivity(UnsafeCasts.<SharedSettingActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read skips locking after the first creation, and the inner check inside the
    // lock stops two threads from both calling createComponentManager.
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
    // The superclass factory stays as a fallback for ViewModels that are not known to Hilt.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
