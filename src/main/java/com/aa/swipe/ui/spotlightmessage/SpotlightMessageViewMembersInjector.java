/*
 * Static setters that store each dependency straight into a field of SpotlightMessageView, so
 * those fields cannot be private.
 */
package com.aa.swipe.ui.spotlightmessage;

import app.spotlight.SpotlightBadgeManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;

public final class SpotlightMessageViewMembersInjector {
  /**
   * Private, so the class is never instantiated and only its static setters are used.
   */
  private SpotlightMessageViewMembersInjector() {
  }

  public static void injectEventTrackingManager(SpotlightMessageView instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectNotesSpotlightConfigRepository(SpotlightMessageView instance,
      SpotlightBadgeManager notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }
}
