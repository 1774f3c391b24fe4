/*
 * AppCompat activity base that wires Hilt itself. It lazily creates one ActivityComponentManager
 * per activity and injects once when a context becomes available. It also routes the default
 * ViewModel factory through Hilt and ties a SavedStateHandleHolder to the lifecycle. The holder is
 * fetched in onCreate after super.onCreate and cleared in onDestroy after super.onDestroy.
 */
package com.aa.swipe.v3.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class PreferencesActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Public and non-final so a subclass can supply a different manager. componentManager calls it
   * only under the lock, and only while the field is still null.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public PreferencesActivityBase() {
    _initHiltInternal();
  }

  /**
   * Both constructors register the injection listener; this one also passes the layout id on to
   * AppCompatActivity.
   */
  public PreferencesActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PreferencesActivityBase.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only when the application is a dagger.hilt.internal.GeneratedComponentManager. Otherwise the holder stays null and onDestroy skips
    // it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder reported invalid gets the activity's default ViewModel creation extras before it
      // is used.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Read into a local so the null check and the clear act on the same reference.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which it keeps as the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Unlocked fast path; the second check under the lock keeps two threads from both creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PreferencesActivityInjector) generatedComponent()).injectActivity((PreferencesActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    initSavedStateHandleHolder();
  }
}
