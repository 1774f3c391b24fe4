package com.aa.swipe.core.ioc;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.elvodex.util.AppPreferences;

/**
 * Supplies the SwipeCountManager from AppPreferences and UserSettingsManager. AppPreferences is
 * fetched first, so if its get() throws, UserSettingsManager is never requested.
 */
public final class AdsManagerFactory implements vt.c_2<SwipeCountManager> {
  private final vt.g_2<AppPreferences> prefsProvider;

  private final vt.g_2<UserSettingsManager> userSettingsManagerProvider;

  private AdsManagerFactory(vt.g_2<AppPreferences> prefsProvider,
      vt.g_2<UserSettingsManager> userSettingsManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SwipeCountManager get() {
    return newInstance(prefsProvider.get(), userSettingsManagerProvider.get());
  }

  public static SwipeCountManager newInstance(AppPreferences prefs,
      UserSettingsManager userSettingsManager) {
    return vt.f_2.d(AppModule.INSTANCE.provideSwipeCountManager(prefs, userSettingsManager));
  }
}
