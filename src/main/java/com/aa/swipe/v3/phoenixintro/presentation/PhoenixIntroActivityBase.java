/*
 * Activity base that defers Hilt injection until the activity has a context. The constructor
 * registers a context-available listener, the listener calls inject, and inject runs the
 * component's injectActivity once, guarded by the injected flag.
 */
package com.aa.swipe.v3.phoenixintro.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class PhoenixIntroActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public PhoenixIntroActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PhoenixIntroActivityBase.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns any later call, from the listener or from elsewhere, into a no-op.
    if (!injected) {
      // Set before injecting, so a re-entrant call made during injection does nothing. Both casts
      // below succeed only if this object is a GeneratedComponentManagerHolder and a
      // PhoenixIntroActivity.
      injected = true;
      ((PhoenixIntroActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectActivity((PhoenixIntroActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
