/*
 * Holds providers for the session store and the event tracking manager. Its static helper writes
 * the tracking manager straight into the fragment's field.
 */
package com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class InterstitialMembersFactory {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * The constructor is private, so nothing outside this class can create an instance.
   */
  private InterstitialMembersFactory(Provider<SessionStore> userIdProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  public static void injectEventTrackingManager(DordaRiaInterstitialFragment instance,
      EventTrackingManager eventTrackingManager) {
    // Assigns the field directly, so the field on DordaRiaInterstitialFragment must be visible
    // within this package and not final.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
