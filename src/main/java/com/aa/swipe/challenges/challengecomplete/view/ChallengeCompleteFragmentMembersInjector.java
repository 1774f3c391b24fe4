package com.aa.swipe.challenges.challengecomplete.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import vt.g_2;

/**
 * The static method writes the field directly, so it must stay visible to this package.
 */
public final class ChallengeCompleteFragmentMembersInjector {
  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private ChallengeCompleteFragmentMembersInjector(
      g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  public static void injectEventTrackingManager(
      ChallengeCompleteFragment instance,
      EventTrackingManager eventTrackingManager) {
    // Stored as given, with no null check.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
