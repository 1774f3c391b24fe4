package com.aa.swipe.core.ioc;

import app.ads.AdsInitializer;
import android.content.Context;

/**
 * Supplies an AdsInitializer, made by provideContextHelper from the Context fetched on each get()
 * call.
 */
public final class LibraryClientFactory implements vt.c_2<AdsInitializer> {
  private final vt.g_2<Context> contextProvider;

  private LibraryClientFactory(vt.g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static AdsInitializer newInstance(Context context) {
    return vt.f_2.d(AppModule.INSTANCE.provideContextHelper(context));
  }
}
