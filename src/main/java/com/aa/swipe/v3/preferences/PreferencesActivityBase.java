package com.aa.swipe.v3.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import rt.h_2;

public abstract class PreferencesActivityBase extends j.c_2 implements ut.c_2 {
  private volatile rt.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Overridable. componentManager() calls it at most once per activity instance.
   */
  public rt.a_2 createComponentManager() {
    return new rt.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private h_2 savedStateHandleHolder;

  private boolean injected = false;

  public PreferencesActivityBase() {
    _initHiltInternal();
  }

  public PreferencesActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new f.b_2() {
      @Override
      public void a(Context context) {
        PreferencesActivityBase.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only when the application is a ut.b_2. Otherwise the holder stays null and onDestroy skips
    // it.
    if (getApplication() instanceof ut.b_2) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Copied to a local so the null check and the call use the same value.
    h_2 holder = savedStateHandleHolder;
    if (holder != null) {
      holder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qt.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking. The volatile field means the unlocked read sees a fully built manager,
   * and the lock limits creation to one instance.
   */
  public final rt.a_2 componentManager() {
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
    // The flag is set before injecting, so later context callbacks do not inject twice.
    if (!injected) {
      injected = true;
      ((PreferencesActivityInjector) generatedComponent()).injectActivity((PreferencesActivity) ut.e_2.a(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // The holder is set up only after super.onCreate has returned.
    initSavedStateHandleHolder();
  }
}
