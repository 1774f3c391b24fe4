/*
 * Injects RateCardActivity through Hilt once a context is available. The constructor registers a
 * listener, and that listener's callback calls inject(). inject() casts this activity to reach its
 * generated component, then has that component inject it.
 */
package com.aa.swipe.ratecard.ui;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RateCardActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public RateCardActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once a context is attached to the activity
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag is set before the component call. A repeated inject() therefore does nothing, even
    // if the first injection threw.
    if (!injected) {
      injected = true;
      ((RateCardActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectRateCardActivity((RateCardActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
