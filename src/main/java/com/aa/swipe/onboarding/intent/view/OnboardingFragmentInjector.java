/*
 * Component contract that injects members into a CaptureEducationFragment; OnboardingFragmentBase
 * invokes it.
 */
package com.aa.swipe.onboarding.intent.view;

public interface OnboardingFragmentInjector {
  void inject(CaptureEducationFragment fragment);
}
