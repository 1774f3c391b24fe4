/*
 * Dagger factory for ConfigurationSettingsUpdater, built from eight dependencies: preferences,
 * dynamic URL prefs, a DAO, two settings managers, an ApiRegistry and two config repositories. The
 * constructor only stores the providers; each get() resolves all eight and passes them to
 * provideConfigApi, which forwards them to AppModule.provideConfigApi and rejects a null result.
 */
package com.aa.swipe.core.ioc;

import app.network.ApiRegistry;
import app.network.urls.DynamicUrlPrefs;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater;
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository;
import com.aa.swipe.swiper.database.CallaRoDao;
import com.aa.swipe.util.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigApiFactory implements Factory<ConfigurationSettingsUpdater> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<DynamicUrlPrefs> dynamicUrlPrefsProvider;

  private final Provider<CallaRoDao> callaRoItemDaoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ApiRegistry> networkClientProvider;

  private final Provider<SwipeConfigRepository> appConfigurationProvider;

  private final Provider<AffinityConfigRepository> configServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  private ConfigApiFactory(Provider<AppPreferences> prefsProvider,
      Provider<DynamicUrlPrefs> dynamicUrlPrefsProvider,
      Provider<CallaRoDao> callaRoItemDaoProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ApiRegistry> networkClientProvider,
      Provider<SwipeConfigRepository> appConfigurationProvider,
      Provider<AffinityConfigRepository> configServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.dynamicUrlPrefsProvider = dynamicUrlPrefsProvider;
    this.callaRoItemDaoProvider = callaRoItemDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.networkClientProvider = networkClientProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.configServiceProvider = configServiceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in parameter order,
   * prefsProvider first and configServiceProvider last; if one throws, the later ones are not
   * called and AppModule is never reached.
   */
  @Override
  public ConfigurationSettingsUpdater get() {
    return provideConfigApi(prefsProvider.get(), dynamicUrlPrefsProvider.get(), callaRoItemDaoProvider.get(), settingsManagerProvider.get(), userSettingsManagerProvider.get(), networkClientProvider.get(), appConfigurationProvider.get(), configServiceProvider.get());
  }

  /**
   * Arguments are positional and must keep AppModule.provideConfigApi's order; appConfiguration is
   * the SwipeConfigRepository and configService the AffinityConfigRepository, matching their
   * providers.
   */
  public static ConfigurationSettingsUpdater provideConfigApi(AppPreferences prefs,
      DynamicUrlPrefs dynamicUrlPrefs, CallaRoDao callaRoItemDao,
      SettingsManager settingsManager, UserSettingsManager userSettingsManager,
      ApiRegistry networkClient, SwipeConfigRepository appConfiguration,
      AffinityConfigRepository configService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigApi(prefs, dynamicUrlPrefs, callaRoItemDao, settingsManager, userSettingsManager, networkClient, appConfiguration, configService));
  }
}
