package com.aa.swipe.core.ioc;

import android.content.Context;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class ContextFactory implements c_2<Context> {
  private final ContextModule module;

  private final g_2<Context> contextProvider;

  private ContextFactory(ContextModule module, g_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // Unlike the other factories, this calls the ContextModule instance it holds rather than
    // AppModule.INSTANCE, so that module must be supplied at construction.
    return provideContext(module, contextProvider.get());
  }

  public static Context provideContext(ContextModule instance, Context context) {
    return f_2.d(instance.provideContext(context));
  }
}
