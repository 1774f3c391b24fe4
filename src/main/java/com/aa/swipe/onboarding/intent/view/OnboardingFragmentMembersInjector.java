/*
 * Assigns an EventTrackingManager to a CaptureEducationFragment's eventTrackingManager field
 * through the static injectEventTrackingManager, which needs no instance of this class.
 */
package com.aa.swipe.onboarding.intent.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Provider;

public final class OnboardingFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private OnboardingFragmentMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  public static void injectEventTrackingManager(CaptureEducationFragment instance,
      EventTrackingManager eventTrackingManager) {
    // A direct field write with no null check: a null tracker is stored as given, and any prior
    // value is replaced.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
