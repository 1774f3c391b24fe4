package com.aa.swipe.core.ioc;

import android.content.Context;
import app.network.urls.DynamicUrlPrefs;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class DynamicUrlPrefsFactory implements c_2<DynamicUrlPrefs> {
  private final g_2<Context> contextProvider;

  private DynamicUrlPrefsFactory(g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicUrlPrefs get() {
    // Each call fetches the Context and asks AppModule for DynamicUrlPrefs. This class keeps no
    // instance between calls.
    return provideDynamicUrlPrefs(contextProvider.get());
  }

  public static DynamicUrlPrefs provideDynamicUrlPrefs(Context context) {
    return f_2.d(AppModule.INSTANCE.provideDynamicUrlPrefs(context));
  }
}
