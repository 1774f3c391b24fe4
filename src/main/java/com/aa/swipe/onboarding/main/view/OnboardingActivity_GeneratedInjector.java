/*
 * Hilt entry point in the activity component for injecting an OnboardingActivity;
 * Hilt_OnboardingActivity.inject casts the component to this type.
 */
package com.aa.swipe.onboarding.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingActivity.class
)
@GeneratedEntryPoint
public interface OnboardingActivity_GeneratedInjector {
  /**
   * A call sets the given activity's injected fields from the activity component.
   */
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
