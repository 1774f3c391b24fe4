package com.aa.swipe.core.ioc;

import android.content.Context;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class AppIdFactory implements c_2<String> {
  private final g_2<Context> contextProvider;

  private AppIdFactory(g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The string is produced from the Context on every call. Nothing here caches it.
    return provideStringResource(contextProvider.get());
  }

  public static String provideStringResource(Context context) {
    return f_2.d(AppModule.INSTANCE.provideStringResource(context));
  }
}
