/*
 * Component contract that injects members into a DatingIntentFragment; OnboardingViewBase.inject
 * invokes it.
 */
package com.aa.swipe.onboarding.intent.view;

public interface OnboardingViewInjector {
  void inject(DatingIntentFragment fragment);
}
