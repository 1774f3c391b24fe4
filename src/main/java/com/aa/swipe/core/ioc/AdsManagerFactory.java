/*
 * Supplies a SwipeCountManager by fetching AppPreferences and UserSettingsManager from their
 * providers on each get() call and handing both to AppModule.INSTANCE.provideSwipeCountManager;
 * the static newInstance does the same for values a caller already holds.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.util.AppPreferences;

public final class AdsManagerFactory implements dagger.internal.Factory<SwipeCountManager> {
  private final dagger.internal.Provider<AppPreferences> prefsProvider;

  private final dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider;

  private AdsManagerFactory(dagger.internal.Provider<AppPreferences> prefsProvider,
      dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SwipeCountManager get() {
    return newInstance(prefsProvider.get(), userSettingsManagerProvider.get());
  }

  public static SwipeCountManager newInstance(AppPreferences prefs,
      UserSettingsManager userSettingsManager) {
    // checkNotNullFromProvides throws NullPointerException if provideSwipeCountManager returns
    // null, so callers never receive null from this method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSwipeCountManager(prefs, userSettingsManager));
  }
}
