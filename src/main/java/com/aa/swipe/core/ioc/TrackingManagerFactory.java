package com.aa.swipe.core.ioc;

import settingstracker.SettingsTracker;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The class is named for a tracking manager but produces a SettingsTracker. The
 * EventTrackingManager is one of its two inputs, alongside UserSettingsManager.
 */
public final class TrackingManagerFactory implements Factory<SettingsTracker> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<EventTrackingManager> trackingManagerProvider;

  private TrackingManagerFactory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<EventTrackingManager> trackingManagerProvider) {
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
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsTracker(userSettingsManager, trackingManager));
  }
}
