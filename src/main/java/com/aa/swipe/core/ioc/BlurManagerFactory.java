/*
 * Dagger factory for BlurUtil: each get() resolves the Context and the CoroutineScopeProvider, in
 * that order, and passes them to AppModule.provideBlurUtil, whose result must be non-null or
 * checkNotNullFromProvides throws.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.util.blur.BlurUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BlurManagerFactory implements Factory<BlurUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private BlurManagerFactory(Provider<Context> contextProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider) {
    this.contextProvider = contextProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public BlurUtil get() {
    return provideBlurUtil(contextProvider.get(), scopeManagerProvider.get());
  }

  /**
   * Static and public, so callers that already hold both values can skip the provider lookups.
   */
  public static BlurUtil provideBlurUtil(Context context, CoroutineScopeProvider scopeManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBlurUtil(context, scopeManager));
  }
}
