package com.aa.swipe.capturenotification.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.util.AppPreferences;

import vt.g_2;

/**
 * Each static method sets one CaptureNotificationFragment field, so those fields must stay
 * package-visible.
 */
public final class NotificationMembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<AppPreferences> prefsProvider;

  private NotificationMembersInjector(g_2<SessionStore> userIdProvider,
      g_2<NotificationClient> notifyClientProvider,
      g_2<AppPreferences> prefsProvider) {
    this.userIdProvider = userIdProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Stored as given; a second call replaces the earlier client.
   */
  public static void injectNotifyClient(CaptureNotificationFragment instance,
      NotificationClient notifyClient) {
    instance.notifyClient = notifyClient;
  }

  /**
   * Independent of injectNotifyClient; either call order gives the same result.
   */
  public static void injectPrefs(CaptureNotificationFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
