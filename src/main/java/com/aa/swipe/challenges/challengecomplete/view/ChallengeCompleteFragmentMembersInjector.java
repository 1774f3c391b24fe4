/*
 * Puts an EventTrackingManager into ChallengeCompleteFragment.eventTrackingManager via a static
 * setter, with no instance of this class required.
 */
package com.aa.swipe.challenges.challengecomplete.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import dagger.internal.Provider;

public final class ChallengeCompleteFragmentMembersInjector {
  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private ChallengeCompleteFragmentMembersInjector(
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * Assigns without checks, so a null argument leaves the fragment's eventTrackingManager null.
   */
  public static void injectEventTrackingManager(
      ChallengeCompleteFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
