/*
 * Gives the map activity its Hilt dependencies. The constructor registers a listener that calls
 * injectActivity once the activity has a context. That call gets the component from the lazily
 * built ActivityComponentManager and injects through NaverMapViewActivity_GeneratedInjector. The
 * same manager serves generatedComponent, and the default ViewModel factory is wrapped so Hilt
 * view models can be built.
 */
package melneren.companyuser.mobileapp.ui.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import melneren.companyuser.mobileapp.ui.base.BaseActivity;

abstract class Hilt_NaverMapViewActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_NaverMapViewActivity() {
    super();
    _initHiltInternal();
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((NaverMapViewActivity_GeneratedInjector) this.generatedComponent()).injectNaverMapViewActivity(
          (NaverMapViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two managers; volatile makes the stored reference visible to the other thread.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private  void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
