/*
 * Dagger factory that returns a Context: each get() reads the bound Context, runs it through the
 * provideContext method of the ContextModule given at construction, and rejects a null result.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<Context> {
  /**
   * Unlike the AppModule factories, this one calls a module instance that it holds.
   */
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  private ContextFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static Context provideContext(ContextModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
