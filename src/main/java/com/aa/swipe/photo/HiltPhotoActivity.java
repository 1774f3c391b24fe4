/*
 * Runs Hilt field injection for PhotoActivity through its generated component. The constructor
 * registers a context-available listener that calls inject, and the injected flag limits injection
 * to one run per instance.
 */
package com.aa.swipe.photo;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class HiltPhotoActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public HiltPhotoActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is in place before any context-available
    // callback fires.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltPhotoActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // This is a known unsoundness in the cast from Object to GeneratedComponent.
    if (!injected) {
      // Set before injecting, so a second callback, or a throwing inject, never runs injection
      // again.
      injected = true;
      ((PhotoActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PhotoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
