package com.aa.swipe.core.ioc;

import settingstracker.SettingsTracker;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The class is named for a tracking manager but produces a SettingsTracker. The
 * EventTrackingManager is one of its two inputs, alongside UserSettingsManager.
 */
public final class TrackingManagerFactory implements c_2<SettingsTracker> {
  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private final g_2<EventTrackingManager> trackingManagerProvider;

  private TrackingManagerFactory(g_2<UserSettingsManager> userSettingsManagerProvider,
      g_2<EventTrackingManager> trackingManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SettingsTracker get() {
    // Both inputs are fetched on each call. Their types differ, so swapping the two arguments
    // fails to compile.
    return provideSettingsTracker(userSettingsManagerProvider.get(), trackingManagerProvider.get());
  }

  public static SettingsTracker provideSettingsTracker(UserSettingsManager userSettingsManager,
      EventTrackingManager trackingManager) {
    return f_2.d(AppModule.INSTANCE.provideSettingsTracker(userSettingsManager, trackingManager));
  }
}
