/*
 * Component contract that injects members into a CaptureDatingFragment;
 * OnboardingIntentActivityBase invokes it.
 */
package com.aa.swipe.onboarding.intent.view;

public interface OnboardingIntentInjector {
  void inject(CaptureDatingFragment fragment);
}
