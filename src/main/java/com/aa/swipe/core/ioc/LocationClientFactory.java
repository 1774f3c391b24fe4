package com.aa.swipe.core.ioc;

import android.content.Context;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.AppConfiguration;
import app.coroutine.scope.CoroutineScopeProvider;

/**
 * Builds the LocationClient from four dependencies, fetched once per get() call in the order
 * Context, UserSettingsManager, CoroutineScopeProvider, AppConfiguration. If one fails, the later
 * ones are never requested. newInstance accepts already-resolved values for callers that bypass
 * the fields.
 */
public final class LocationClientFactory implements vt.c_2<LocationClient> {
  private final vt.g_2<Context> contextProvider;

  private final vt.g_2<UserSettingsManager> userSettingsManagerProvider;

  private final vt.g_2<CoroutineScopeProvider> scopeManagerProvider;

  private final vt.g_2<AppConfiguration> appConfigurationProvider;

  private LocationClientFactory(vt.g_2<Context> contextProvider,
      vt.g_2<UserSettingsManager> userSettingsManagerProvider,
      vt.g_2<CoroutineScopeProvider> scopeManagerProvider,
      vt.g_2<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LocationClient get() {
    return newInstance(contextProvider.get(), userSettingsManagerProvider.get(), scopeManagerProvider.get(), appConfigurationProvider.get());
  }

  public static LocationClient newInstance(Context context, UserSettingsManager userSettingsManager,
      CoroutineScopeProvider scopeManager, AppConfiguration appConfiguration) {
    return vt.f_2.d(AppModule.INSTANCE.provideLocationClient(context, userSettingsManager, scopeManager, appConfiguration));
  }
}
