/*
 * Static helper that writes an EventTrackingManager straight into a field of a
 * ChallengeUnlockedBottomSheetFragment; the class also holds one provider of that manager, set
 * only by its private constructor.
 */
package com.aa.swipe.challenges.challengeunlocked.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import dagger.internal.Provider;

public final class ChallengeUnlockedMembersInjector {
  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private ChallengeUnlockedMembersInjector(Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  public static void injectEventTrackingManager(ChallengeUnlockedBottomSheetFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
