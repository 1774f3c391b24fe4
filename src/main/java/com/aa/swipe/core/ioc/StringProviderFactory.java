package com.aa.swipe.core.ioc;

import android.content.Context;

/**
 * Supplies a String, not a provider, made from the Context by provideStringResource2 on each call.
 */
public final class StringProviderFactory implements vt.c_2<String> {
  private final vt.g_2<Context> contextProvider;

  private StringProviderFactory(vt.g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return newInstance(contextProvider.get());
  }

  public static String newInstance(Context context) {
    return vt.f_2.d(AppModule.INSTANCE.provideStringResource2(context));
  }
}
