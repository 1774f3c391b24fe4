/*
 * Gives an AppCompatActivity a lazily built Hilt activity component and injects the activity into
 * it once a context is available. The componentManager method builds the ActivityComponentManager
 * on first use. The generatedComponent method reads the component from that manager, and inject
 * casts the component to the BaseActivity entry point. Both constructors register the same
 * injection listener. The default view-model factory is wrapped so that Hilt can supply view
 * models.
 */
package com.aa.swipe.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects {@link BaseActivity} through Hilt.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that a thread reading it as non-null also sees a fully built
   * manager. The double-checked locking in componentManager depends on this.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * This is a private lock object, so outside code cannot contend for the monitor that guards
   * manager creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * This is set before the injector runs, so inject does its work only once per activity.
   */
  private boolean injected = false;

  public Hilt_BaseActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, inside the lock,
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    // This method is public and overridable, so a subclass can supply another manager. The
    // componentManager method calls it at most once, while holding the lock.
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once.
   */
  public void inject() {
    if (!injected) {
      // The flag is set first, so a repeat call made while injection is running returns
      // immediately.
      injected = true;
      ((BaseActivity_GeneratedInjector) generatedComponent()).injectBaseActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call goes through componentManager, which builds the manager if needed, so this
    // works before any explicit setup.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's own default factory is passed as the delegate, and Hilt's factory wraps it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
