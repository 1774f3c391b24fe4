/*
 * Component contract that injects members into an OnboardingDialog; OnboardingDialogBase invokes
 * it.
 */
package com.aa.swipe.onboarding.intent.view;

public interface OnboardingDialogInjector {
  void inject(OnboardingDialog dialog);
}
