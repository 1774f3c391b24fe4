/*
 * Assigns an EventTrackingManager directly to a DatingIntentFragment's eventTrackingManager field
 * through the static injectEventTrackingManager. It has no null check, so a later call overwrites
 * an earlier value.
 */
package com.aa.swipe.onboarding.intent.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import dagger.internal.Provider;

public final class OnboardingViewMembersInjector {
  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private OnboardingViewMembersInjector(
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  public static void injectEventTrackingManager(DatingIntentFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
