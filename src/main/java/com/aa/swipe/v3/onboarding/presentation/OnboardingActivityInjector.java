/*
 * Entry point that OnboardingBaseActivity.inject() reaches by casting the generated component; it
 * fills the activity passed in.
 */
package com.aa.swipe.v3.onboarding.presentation;

public interface OnboardingActivityInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
