/*
 * Dagger factory that builds an AnalyticsDataSource. Each get() pulls a Context, AppPreferences
 * and ConfigurationHolder from its providers and passes them, in that order, to
 * AnalyticsModule2.INSTANCE.provideAnalyticsConfigRepo through the static create method.
 */
package app.analytics.di2;

import android.content.Context;

import com.aa.swipe.analytics.repo.AnalyticsDataSource;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.app.swipe.main.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsRepoFactory implements Factory<AnalyticsDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  private final Provider<ConfigurationHolder> configManagerProvider;

  private AnalyticsRepoFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<ConfigurationHolder> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static AnalyticsDataSource create(Context context, AppPreferences appConfiguration,
      ConfigurationHolder configManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule2.INSTANCE.provideAnalyticsConfigRepo(context, appConfiguration, configManager));
  }

  @Override
  public AnalyticsDataSource get() {
    // Providers are read on every call, so whether repeated calls share instances depends on how
    // those providers are scoped.
    return create(contextProvider.get(), appConfigurationProvider.get(), configManagerProvider.get());
  }
}
