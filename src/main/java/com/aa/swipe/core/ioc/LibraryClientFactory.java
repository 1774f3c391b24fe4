/*
 * Supplies an AdsInitializer built by AppModule.INSTANCE.provideContextHelper from the Context
 * fetched on each get() call.
 */
package com.aa.swipe.core.ioc;

import app.ads.AdsInitializer;
import android.content.Context;

public final class LibraryClientFactory implements dagger.internal.Factory<AdsInitializer> {
  private final dagger.internal.Provider<Context> contextProvider;

  private LibraryClientFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static AdsInitializer newInstance(Context context) {
    // checkNotNullFromProvides throws NullPointerException if provideContextHelper returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextHelper(context));
  }
}
