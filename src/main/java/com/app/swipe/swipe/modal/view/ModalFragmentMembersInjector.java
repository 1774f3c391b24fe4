package com.app.swipe.swipe.modal.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class ModalFragmentMembersInjector  {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private ModalFragmentMembersInjector(
      g_2<SessionStore> userIdProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }


  /**
   * Assigns the fragment's field directly, so that field cannot be private. Null is stored as
   * given.
   */
  public static void injectEventTrackingManager(ExistingUserEducationalModalFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
