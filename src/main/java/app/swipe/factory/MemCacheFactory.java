package app.swipe.factory;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import vt.c_2;
import vt.f_2;

/**
 * Takes no inputs, and every get call goes through provideMemCache.
 */
public final class MemCacheFactory implements c_2<ExpiringCache<Integer>> {
  @Override
  public ExpiringCache<Integer> get() {
    return provideMemCache();
  }

  public static ExpiringCache<Integer> provideMemCache() {
    return f_2.d(SwlyModule.INSTANCE.provideMemCache());
  }
}
