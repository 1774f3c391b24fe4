package com.aa.swipe.core.ioc;

import app.network.ApiRegistry;
import app.network.urls.DynamicUrlPrefs;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater;
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository;
import com.aa.swipe.swiper.database.CallaRoDao;
import com.elvodex.util.AppPreferences;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the ConfigurationSettingsUpdater from eight dependencies. All of them are fetched on
 * every get(), and nothing here keeps the result between calls.
 */
public final class ConfigApiFactory implements c_2<ConfigurationSettingsUpdater> {
  private final g_2<AppPreferences> prefsProvider;

  private final g_2<DynamicUrlPrefs> dynamicUrlPrefsProvider;

  private final g_2<CallaRoDao> callaRoItemDaoProvider;

  private final g_2<SettingsManager> settingsManagerProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private final g_2<ApiRegistry> networkClientProvider;

  private final g_2<SwipeConfigRepository> appConfigurationProvider;

  private final g_2<AffinityConfigRepository> configServiceProvider;

  private ConfigApiFactory(g_2<AppPreferences> prefsProvider,
      g_2<DynamicUrlPrefs> dynamicUrlPrefsProvider,
      g_2<CallaRoDao> callaRoItemDaoProvider,
      g_2<SettingsManager> settingsManagerProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider,
      g_2<ApiRegistry> networkClientProvider,
      g_2<SwipeConfigRepository> appConfigurationProvider,
      g_2<AffinityConfigRepository> configServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.dynamicUrlPrefsProvider = dynamicUrlPrefsProvider;
    this.callaRoItemDaoProvider = callaRoItemDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.networkClientProvider = networkClientProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ConfigurationSettingsUpdater get() {
    // Arguments are passed by position, but all eight types differ, so a reordering fails to
    // compile instead of mixing up sources.
    return provideConfigApi(prefsProvider.get(), dynamicUrlPrefsProvider.get(), callaRoItemDaoProvider.get(), settingsManagerProvider.get(), userSettingsManagerProvider.get(), networkClientProvider.get(), appConfigurationProvider.get(), configServiceProvider.get());
  }

  /**
   * The parameter names do not follow the types here. networkClient is an ApiRegistry,
   * appConfiguration is a SwipeConfigRepository, and configService is an AffinityConfigRepository.
   */
  public static ConfigurationSettingsUpdater provideConfigApi(AppPreferences prefs,
      DynamicUrlPrefs dynamicUrlPrefs, CallaRoDao callaRoItemDao,
      SettingsManager settingsManager, UserSettingsManager userSettingsManager,
      ApiRegistry networkClient, SwipeConfigRepository appConfiguration,
      AffinityConfigRepository configService) {
    return f_2.d(AppModule.INSTANCE.provideConfigApi(prefs, dynamicUrlPrefs, callaRoItemDao, settingsManager, userSettingsManager, networkClient, appConfiguration, configService));
  }
}
