package com.aa.swipe.v3.galterex.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import superlike.model.LikesPlusCount;

public final class GalteRexCacheFactory implements Factory<ExpiringCache<LikesPlusCount>> {
  @Override
  public ExpiringCache<LikesPlusCount> get() {
    return provideCache();
  }

  /**
   * Takes no dependencies. Each call, including every get(), asks GalteRexModule.INSTANCE for
   * the cache again.
   */
  public static ExpiringCache<LikesPlusCount> provideCache() {
    return Preconditions.checkNotNullFromProvides(GalteRexModule.INSTANCE.createMemCache());
  }
}
