/*
 * Base activity that fills in its dependencies once a context exists. The constructor registers a
 * context listener, and that listener calls inject, which casts this activity to PortalsActivity
 * and hands it to the component returned by generatedComponent.
 */
package com.aa.swipe.portals.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class PortalsActivityBase extends com.aa.swipe.core.BaseSwipeActivity {
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before the activity's context becomes available.
   */
  public PortalsActivityBase() {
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

  // Injects the activity's members once, through the generated component.
  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((PortalsActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPortalsActivity((PortalsActivity) UnsafeCasts.unsafeCast(this));
  }
}
