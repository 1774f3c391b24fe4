/*
 * Dagger factory for a String: each get() reads a Context from its provider and passes it to
 * AppModule.provideStringResource, and checkNotNullFromProvides throws if that result is null.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  private AppIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideStringResource(contextProvider.get());
  }

  public static String provideStringResource(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringResource(context));
  }
}
