/*
 * Holds providers for the session store, notification client and preferences. Its static methods
 * write a NotificationClient and an AppPreferences directly into a CaptureNotificationFragment's
 * fields, one method per field.
 */
package com.aa.swipe.capturenotification.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.util.AppPreferences;

import dagger.internal.Provider;

public final class NotificationMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<AppPreferences> prefsProvider;

  private NotificationMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<NotificationClient> notifyClientProvider,
      Provider<AppPreferences> prefsProvider) {
    this.userIdProvider = userIdProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Direct field write: the field must be reachable from this package, and a null argument is
   * stored unchanged.
   */
  public static void injectNotifyClient(CaptureNotificationFragment instance,
      NotificationClient notifyClient) {
    instance.notifyClient = notifyClient;
  }

  /**
   * Uses the AppPreferences type from com.aa.swipe.util, and assigns it to the fragment's prefs
   * field as given.
   */
  public static void injectPrefs(CaptureNotificationFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
