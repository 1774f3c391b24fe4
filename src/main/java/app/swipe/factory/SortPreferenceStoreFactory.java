/*
 * Builds a SortPreferenceStore through SwlyModule, fed by the ExpiringCache<Integer> that its
 * provider supplies. get resolves the cache first, then hands it to the static
 * provideSortPreferenceStore, which rejects a null store with NullPointerException.
 */
package app.swipe.factory;

import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SortPreferenceStoreFactory implements Factory<SortPreferenceStore> {
  private final Provider<ExpiringCache<Integer>> memCacheProvider;

  private SortPreferenceStoreFactory(Provider<ExpiringCache<Integer>> memCacheProvider) {
    this.memCacheProvider = memCacheProvider;
  }

  @Override
  public SortPreferenceStore get() {
    // The cache provider is queried on every get, not once at construction.
    return provideSortPreferenceStore(memCacheProvider.get());
  }

  public static SortPreferenceStore provideSortPreferenceStore(
      ExpiringCache<Integer> memCache) {
    return Preconditions.checkNotNullFromProvides(SwlyModule.INSTANCE.provideSortPreferenceStore(memCache));
  }
}
