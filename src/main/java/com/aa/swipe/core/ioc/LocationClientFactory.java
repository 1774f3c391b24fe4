/*
 * Builds a LocationClient by fetching a Context, UserSettingsManager, CoroutineScopeProvider and
 * AppConfiguration from their providers on each get() call and passing them, in that order, to
 * AppModule.INSTANCE.provideLocationClient. checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.AppConfiguration;
import app.coroutine.scope.CoroutineScopeProvider;

public final class LocationClientFactory implements dagger.internal.Factory<LocationClient> {
  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final dagger.internal.Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Only stores the four providers; none is called until get(), so construction cannot fail on a
   * dependency.
   */
  private LocationClientFactory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider,
      dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider,
      dagger.internal.Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LocationClient get() {
    // The providers are called left to right, so an exception from contextProvider, for instance,
    // stops the other three from being fetched.
    return newInstance(contextProvider.get(), userSettingsManagerProvider.get(), scopeManagerProvider.get(), appConfigurationProvider.get());
  }

  public static LocationClient newInstance(Context context, UserSettingsManager userSettingsManager,
      CoroutineScopeProvider scopeManager, AppConfiguration appConfiguration) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationClient(context, userSettingsManager, scopeManager, appConfiguration));
  }
}
