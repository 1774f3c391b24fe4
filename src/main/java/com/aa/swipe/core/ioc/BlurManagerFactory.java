package com.aa.swipe.core.ioc;

import android.content.Context;
import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.util.blur.BlurUtil;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class BlurManagerFactory implements c_2<BlurUtil> {
  private final g_2<Context> contextProvider;

  private final g_2<CoroutineScopeProvider> scopeManagerProvider;

  private BlurManagerFactory(g_2<Context> contextProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider) {
    this.contextProvider = contextProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public BlurUtil get() {
    // The Context and the coroutine scope provider are both fetched on each call. They are passed
    // to AppModule in the order provideBlurUtil declares.
    return provideBlurUtil(contextProvider.get(), scopeManagerProvider.get());
  }

  public static BlurUtil provideBlurUtil(Context context, CoroutineScopeProvider scopeManager) {
    return f_2.d(AppModule.INSTANCE.provideBlurUtil(context, scopeManager));
  }
}
