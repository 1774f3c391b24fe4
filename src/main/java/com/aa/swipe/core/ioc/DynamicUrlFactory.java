/*
 * Builds an AppConfigFactory by passing the DynamicUrlPrefs fetched on each get() call to
 * AppModule.INSTANCE.provideDynamicUrlHandler; the static newInstance does the same for a caller
 * that already holds DynamicUrlPrefs.
 */
package com.aa.swipe.core.ioc;

import app.launch.AppConfigFactory;
import app.network.urls.DynamicUrlPrefs;

public final class DynamicUrlFactory implements dagger.internal.Factory<AppConfigFactory> {
  private final dagger.internal.Provider<DynamicUrlPrefs> dynamicUrlPrefsProvider;

  private DynamicUrlFactory(dagger.internal.Provider<DynamicUrlPrefs> dynamicUrlPrefsProvider) {
    this.dynamicUrlPrefsProvider = dynamicUrlPrefsProvider;
  }

  @Override
  public AppConfigFactory get() {
    return newInstance(dynamicUrlPrefsProvider.get());
  }

  public static AppConfigFactory newInstance(DynamicUrlPrefs dynamicUrlPrefs) {
    // A null from provideDynamicUrlHandler makes checkNotNullFromProvides throw
    // NullPointerException instead of returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDynamicUrlHandler(dynamicUrlPrefs));
  }
}
