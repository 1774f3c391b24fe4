/*
 * Holds providers for the session store, notification client, app configuration and preferences.
 * Its static methods each write one of three dependencies straight into a
 * CaptureNotificationPermissionFragment's field: the configuration, the notification client and
 * the preferences.
 */
package com.aa.swipe.capturenotification.view;

import com.app.swipe.main.AppConfiguration;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;

import dagger.internal.Provider;

public final class ReminderMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Fully qualified because this preferences type comes from com.elvodex.util, not the
   * com.aa.swipe.util type used by NotificationMembersInjector.
   */
  private final Provider<com.elvodex.util.AppPreferences> prefsProvider;

  private ReminderMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<NotificationClient> notifyClientProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<com.elvodex.util.AppPreferences> prefsProvider) {
    this.userIdProvider = userIdProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Assigns the configuration directly, so the fragment's field must be visible in this package. A
   * null value is stored as given.
   */
  public static void injectAppConfiguration(CaptureNotificationPermissionFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Same direct write for the notification client, with no check on the argument.
   */
  public static void injectNotifyClient(CaptureNotificationPermissionFragment instance,
      NotificationClient notifyClient) {
    instance.notifyClient = notifyClient;
  }

  /**
   * Takes the com.elvodex.util preferences type, which must match the fragment's prefs field
   * declaration.
   */
  public static void injectPrefs(CaptureNotificationPermissionFragment instance,
      com.elvodex.util.AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
