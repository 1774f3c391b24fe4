/*
 * Supplies the ExpiringCache<Integer> from SwlyModule; get and the static provideMemCache share
 * one path, so each get call asks the module again.
 */
package app.swipe.factory;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemCacheFactory implements Factory<ExpiringCache<Integer>> {
  @Override
  public ExpiringCache<Integer> get() {
    return provideMemCache();
  }

  public static ExpiringCache<Integer> provideMemCache() {
    return Preconditions.checkNotNullFromProvides(SwlyModule.INSTANCE.provideMemCache());
  }
}
