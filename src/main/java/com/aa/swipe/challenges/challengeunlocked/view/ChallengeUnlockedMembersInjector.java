package com.aa.swipe.challenges.challengeunlocked.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import vt.g_2;

/**
 * Only the static method does any work; nothing in this class calls the private constructor.
 */
public final class ChallengeUnlockedMembersInjector {
  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private ChallengeUnlockedMembersInjector(g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  public static void injectEventTrackingManager(ChallengeUnlockedBottomSheetFragment instance,
      EventTrackingManager eventTrackingManager) {
    // This is a direct field write, so the fragment's field cannot be private.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
