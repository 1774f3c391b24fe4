package app.swipe.factory;

import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds a SortPreferenceStore on top of an Integer ExpiringCache.
 */
public final class SortPreferenceStoreFactory implements c_2<SortPreferenceStore> {
  private final g_2<ExpiringCache<Integer>> memCacheProvider;

  private SortPreferenceStoreFactory(g_2<ExpiringCache<Integer>> memCacheProvider) {
    this.memCacheProvider = memCacheProvider;
  }

  @Override
  public SortPreferenceStore get() {
    // The cache provider is asked on each call, so whether stores share one cache depends on that
    // provider.
    return provideSortPreferenceStore(memCacheProvider.get());
  }

  public static SortPreferenceStore provideSortPreferenceStore(
      ExpiringCache<Integer> memCache) {
    return f_2.d(SwlyModule.INSTANCE.provideSortPreferenceStore(memCache));
  }
}
