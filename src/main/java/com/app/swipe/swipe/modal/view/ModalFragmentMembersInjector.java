/*
 * Holds providers for a SessionStore and an EventTrackingManager, and offers a static setter that
 * writes an EventTrackingManager straight into an ExistingUserEducationalModalFragment.
 */
package com.app.swipe.swipe.modal.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class ModalFragmentMembersInjector  {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private ModalFragmentMembersInjector(
      Provider<SessionStore> userIdProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }


  public static void injectEventTrackingManager(ExistingUserEducationalModalFragment instance,
      EventTrackingManager eventTrackingManager) {
    // This is a direct field write, so the fragment's eventTrackingManager must not be private; no
    // null check is made, and a later call overwrites the earlier value.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
