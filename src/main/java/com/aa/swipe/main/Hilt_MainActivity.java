/*
 * Injects MainActivity's members once its context exists: the constructor registers a listener
 * that calls inject, which gets the activity component and hands this activity to it.
 */
package com.aa.swipe.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity {
  /**
   * Set on the first inject, so any later call returns early and the members are never injected
   * twice.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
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

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    // The component is taken from this activity as a GeneratedComponentManagerHolder and used
    // through MainActivity_GeneratedInjector.
    MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    injector.injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
  }

}
