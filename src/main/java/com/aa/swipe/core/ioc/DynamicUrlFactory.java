package com.aa.swipe.core.ioc;

import app.launch.AppConfigFactory;
import app.network.urls.DynamicUrlPrefs;

/**
 * Yields the AppConfigFactory that provideDynamicUrlHandler builds from a DynamicUrlPrefs, fetched
 * on every get() call.
 */
public final class DynamicUrlFactory implements vt.c_2<AppConfigFactory> {
  private final vt.g_2<DynamicUrlPrefs> dynamicUrlPrefsProvider;

  private DynamicUrlFactory(vt.g_2<DynamicUrlPrefs> dynamicUrlPrefsProvider) {
    this.dynamicUrlPrefsProvider = dynamicUrlPrefsProvider;
  }

  @Override
  public AppConfigFactory get() {
    return newInstance(dynamicUrlPrefsProvider.get());
  }

  public static AppConfigFactory newInstance(DynamicUrlPrefs dynamicUrlPrefs) {
    return vt.f_2.d(AppModule.INSTANCE.provideDynamicUrlHandler(dynamicUrlPrefs));
  }
}
