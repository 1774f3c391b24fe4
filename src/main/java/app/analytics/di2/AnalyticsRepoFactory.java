package app.analytics.di2;

import android.content.Context;

import com.aa.swipe.analytics.repo.AnalyticsDataSource;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.app.swipe.main.AppPreferences;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies the AnalyticsDataSource built by provideAnalyticsConfigRepo.
 */
public final class AnalyticsRepoFactory implements c_2<AnalyticsDataSource> {
  private final g_2<Context> contextProvider;

  /**
   * Yields AppPreferences, passed to create as appConfiguration.
   */
  private final g_2<AppPreferences> appConfigurationProvider;

  /**
   * Yields ConfigurationHolder, passed to create as configManager.
   */
  private final g_2<ConfigurationHolder> configManagerProvider;

  private AnalyticsRepoFactory(g_2<Context> contextProvider,
      g_2<AppPreferences> appConfigurationProvider,
      g_2<ConfigurationHolder> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static AnalyticsDataSource create(Context context, AppPreferences appConfiguration,
      ConfigurationHolder configManager) {
    return f_2.d(AnalyticsModule2.INSTANCE.provideAnalyticsConfigRepo(context, appConfiguration, configManager));
  }

  @Override
  public AnalyticsDataSource get() {
    return create(contextProvider.get(), appConfigurationProvider.get(), configManagerProvider.get());
  }
}
