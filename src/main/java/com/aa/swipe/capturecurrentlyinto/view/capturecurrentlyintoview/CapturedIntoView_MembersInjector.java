package com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.image.ImageLoader;
import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;

import vt.g_2;

/**
 * Each static inject method writes one fragment field directly with no checks; a null argument is
 * stored as null.
 */
public final class CapturedIntoView_MembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<ImageLoader> imageLoaderProvider;

  private final g_2<AppPreferences> prefsProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * The providers are kept in fields, while the static inject methods take plain values instead of
   * providers.
   */
  private CapturedIntoView_MembersInjector(g_2<SessionStore> userIdProvider,
      g_2<ImageLoader> imageLoaderProvider, g_2<AppPreferences> prefsProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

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
