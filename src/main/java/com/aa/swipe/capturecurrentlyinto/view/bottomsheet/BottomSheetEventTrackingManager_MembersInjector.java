package com.aa.swipe.capturecurrentlyinto.view.bottomsheet;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import vt.g_2;

public final class BottomSheetEventTrackingManager_MembersInjector {
  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private BottomSheetEventTrackingManager_MembersInjector(g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * This writes the field directly with no check, so a null argument is stored as null.
   */
  public static void injectEventTrackingManager(DordaRiaBottomSheet instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
