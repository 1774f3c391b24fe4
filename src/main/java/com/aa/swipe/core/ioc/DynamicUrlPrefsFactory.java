/*
 * Dagger factory for DynamicUrlPrefs: each get() resolves the Context and passes it to
 * AppModule.provideDynamicUrlPrefs, and checkNotNullFromProvides throws if the module returns
 * null. No instance is kept, so repeated calls each reach the module.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import app.network.urls.DynamicUrlPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DynamicUrlPrefsFactory implements Factory<DynamicUrlPrefs> {
  private final Provider<Context> contextProvider;

  private DynamicUrlPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicUrlPrefs get() {
    return provideDynamicUrlPrefs(contextProvider.get());
  }

  public static DynamicUrlPrefs provideDynamicUrlPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDynamicUrlPrefs(context));
  }
}
