/*
 * Sets DordaRiaBottomSheet's eventTrackingManager field directly through a static method, and a
 * null instance throws NullPointerException.
 */
package com.aa.swipe.capturecurrentlyinto.view.bottomsheet;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import dagger.internal.Provider;

public final class BottomSheetEventTrackingManager_MembersInjector {
  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private BottomSheetEventTrackingManager_MembersInjector(Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * Writes the field without any null check, so a null eventTrackingManager is stored as is.
   */
  public static void injectEventTrackingManager(DordaRiaBottomSheet instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
