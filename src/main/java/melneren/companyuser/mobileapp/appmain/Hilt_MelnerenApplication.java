/*
 * Builds the application-wide Dagger component on demand and injects MelnerenApplication's own
 * fields from it when the app starts. onCreate calls injectApplication. That casts
 * generatedComponent() to MelnerenApplication_GeneratedInjector and passes itself in.
 * generatedComponent() comes from the component manager, whose supplier builds
 * DaggerMelnerenApplication_HiltComponents_SingletonC around an ApplicationContextModule that
 * wraps this application.
 */
package melneren.companyuser.mobileapp.appmain;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the application class. It builds the singleton component and injects MelnerenApplication's
 * fields from it.
 */
abstract class Hilt_MelnerenApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting so that a repeated call to the protected injectApplication, from a
   * subclass or anywhere else, skips a second injection.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    // Runs before super.onCreate so the injected fields are already filled when any onCreate logic
    // further down the chain reads them.
    injectApplication();
    super.onCreate();
  }

  // This is a known unsafe cast, but is safe in the only usage scenario.
  @SuppressWarnings("unchecked")
  protected void injectApplication() {
    if (!injected) {
      injected = true;
      ((MelnerenApplication_GeneratedInjector) this.generatedComponent())
          .injectMelnerenApplication(UnsafeCasts.<MelnerenApplication>unsafeCast(this));
    }
  }

  private final ApplicationComponentManager componentManager =
  new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Passing this application to ApplicationContextModule is what lets the component supply the
      // application context to its bindings.
      return DaggerMelnerenApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MelnerenApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
