package com.aa.swipe.conversation.areyousure.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class AreYouSureFragmentMembersInjector {
  /**
   * Despite its name, this holds a SessionStore provider.
   */
  private final g_2<SessionStore> userIdProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private AreYouSureFragmentMembersInjector(g_2<SessionStore> userIdProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * This writes straight into the fragment's field, so that field must stay non-final and visible
   * within this package.
   */
  public static void injectEventTrackingManager(AreYouSureFragment instance,
      EventTrackingManager eventTrackingManager) {
    // There is no null check, so a null argument is stored as is.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
