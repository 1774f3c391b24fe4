/*
 * Dagger factory whose get() resolves a UserSettingsManager and an EventTrackingManager, in that
 * order, and hands them to AppModule.provideSettingsTracker; checkNotNullFromProvides rejects a
 * null result.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.feedback.FeedbackPresenter;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The class is named for a tracking manager but produces a FeedbackPresenter (the settings tracker). The
 * EventTrackingManager is one of its two inputs, alongside UserSettingsManager.
 */
public final class TrackingManagerFactory implements Factory<FeedbackPresenter> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<EventTrackingManager> trackingManagerProvider;

  private TrackingManagerFactory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<EventTrackingManager> trackingManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  /**
   * Both providers are read on every call and nothing is stored, so each get() reaches AppModule
   * again.
   */
  @Override
  public FeedbackPresenter get() {
    return provideSettingsTracker(userSettingsManagerProvider.get(), trackingManagerProvider.get());
  }

  /**
   * Argument order is userSettingsManager then trackingManager, matching
   * AppModule.provideSettingsTracker; the static form lets callers pass values they already hold.
   */
  public static FeedbackPresenter provideSettingsTracker(UserSettingsManager userSettingsManager,
      EventTrackingManager trackingManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsTracker(userSettingsManager, trackingManager));
  }
}
