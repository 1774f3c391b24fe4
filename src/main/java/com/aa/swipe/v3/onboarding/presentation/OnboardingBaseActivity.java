/*
 * Abstract base that has Hilt inject an OnboardingActivity once a context is available. The
 * constructor registers a listener that calls inject(), and the injected flag turns later calls
 * into no-ops. inject() casts this to OnboardingActivity, so a subclass that is not one fails with
 * ClassCastException.
 */
package com.aa.swipe.v3.onboarding.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class OnboardingBaseActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public OnboardingBaseActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so if injection throws, later calls skip it rather than
    // retrying.
    if (!injected) {
      injected = true;
      ((OnboardingActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnboardingActivity((OnboardingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void _initHiltInternal() {
    // Registered from the constructor so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
