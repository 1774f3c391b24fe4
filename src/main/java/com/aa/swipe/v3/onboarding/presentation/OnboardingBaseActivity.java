package com.aa.swipe.v3.onboarding.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class OnboardingBaseActivity extends BaseSwipeActivity {
  /**
   * Keeps inject() to a single run, however often the listener or a subclass calls it.
   */
  private boolean injected = false;

  public OnboardingBaseActivity() {
    super();
    // Injection does not happen in the constructor. It is deferred until a Context is available,
    // when the listener calls inject().
    _initHiltInternal();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingActivityInjector) ((ut.c_2) ut.e_2.a(this)).generatedComponent()).injectOnboardingActivity((OnboardingActivity) ut.e_2.a(this));
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new f.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
}
