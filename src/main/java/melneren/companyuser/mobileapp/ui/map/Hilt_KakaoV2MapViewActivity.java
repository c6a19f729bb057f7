/*
 * Creates one ActivityComponentManager per activity lazily and injects dependencies into
 * KakaoV2MapViewActivity exactly once, when the activity's context first becomes available. The
 * constructor adds a context-available listener that calls inject(). inject() gets the injector
 * from generatedComponent(), which is backed by componentManager(), and the injected flag makes
 * any later call do nothing. getDefaultViewModelProviderFactory returns the activity factory from
 * DefaultViewModelFactories, built on top of the default one.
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

public abstract class Hilt_KakaoV2MapViewActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Flipped before the injector call, so a second inject() returns immediately.
     */
    private boolean injected = false;

    /**
     * volatile so the double-checked read in componentManager() never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Dedicated lock for creating the manager, kept apart from the activity's monitor.
     */
    private final Object componentManagerLock = new Object();

    /** Returns the component manager, creating it on first use. */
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

    /** Creates the component manager. This method can be overridden to change the creation process. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Hilt entry point for injection; injects only once.
     */
    protected void inject() {
        if (!injected) {
            // The component is cast to this activity's injector interface, and unsafeCast narrows
            // this to KakaoV2MapViewActivity without checking.
            injected = true;
            ((KakaoV2MapViewActivity_GeneratedInjector) generatedComponent())
                    .injectKakaoV2MapViewActivity(UnsafeCasts.<KakaoV2MapViewActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, so view models for this activity go through the
        // activity factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    Hilt_KakaoV2MapViewActivity() {
        super();
        // The listener is registered in the constructor so it exists before onCreate, when the
        // context becomes available and inject() runs.
        _initHiltInternal();
    }
}
