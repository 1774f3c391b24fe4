/*
 * Assigns values straight into CaptureDordaRiaFragment's fields through static setters, one per
 * field: eventTrackingManager, imageLoader and prefs. The setters need no instance of this class.
 */
package com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.image.ImageLoader;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;

import dagger.internal.Provider;

public final class CapturedIntoView_MembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * Private, so instances can only be built from within this class, and it stores each provider
   * without checking it.
   */
  private CapturedIntoView_MembersInjector(Provider<SessionStore> userIdProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppPreferences> prefsProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * Each setter writes without checks: a null instance throws NullPointerException, and a null
   * value is stored as is.
   */
  public static void injectEventTrackingManager(CaptureDordaRiaFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectImageLoader(CaptureDordaRiaFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPrefs(CaptureDordaRiaFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
