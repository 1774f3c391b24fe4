/*
 * Supplies a String produced by AppModule.INSTANCE.provideStringResource2 from the Context fetched
 * on each get() call.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;

public final class StringProviderFactory implements dagger.internal.Factory<String> {
  private final dagger.internal.Provider<Context> contextProvider;

  private StringProviderFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return newInstance(contextProvider.get());
  }

  public static String newInstance(Context context) {
    // checkNotNullFromProvides turns a null String into a NullPointerException, so callers always
    // get a non-null value.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringResource2(context));
  }
}
