/*
 * Keeps providers for a SessionStore and an EventTrackingManager, and offers a static setter that
 * writes an EventTrackingManager into an AreYouSureFragment.
 */
package com.aa.swipe.conversation.areyousure.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class AreYouSureFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private AreYouSureFragmentMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * Plain field write with no check: null is stored as is, and a second call overwrites the first.
   */
  public static void injectEventTrackingManager(AreYouSureFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
