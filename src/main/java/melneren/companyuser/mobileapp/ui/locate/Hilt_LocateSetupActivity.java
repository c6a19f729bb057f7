/*
 * Connects LocateSetupActivity to Hilt's activity component. The constructor registers a
 * context-available listener. When that listener fires, injectMembers gets the component through
 * the lazily created componentManager and asks it to fill the activity's injected members. The
 * default ViewModel factory is also routed through Hilt, so ViewModels registered in its map can
 * be created here.
 */
package melneren.companyuser.mobileapp.ui.locate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public abstract class Hilt_LocateSetupActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked lock in componentManager hands a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if injectMembers is reached more than once, for example from
   * a subclass call as well as the listener.
   */
  private boolean injected = false;

  Hilt_LocateSetupActivity() {
    super();
    _initHiltInternal();
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((LocateSetupActivity_GeneratedInjector) generatedComponent()).injectLocateSetupActivity((LocateSetupActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
    // locked retest stops two racing threads from each creating one.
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
    // Injection is put off until the activity has a context rather than run inside the
    // constructor.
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
    // Wraps the superclass factory, so ViewModels keyed in Hilt's map are built by Hilt and any
    // other ViewModel falls back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
