/*
 * Builds a SuperLikeSaver by passing an ExpiringCache of LikesPlusCount and a DispatcherProvider
 * to GalteRexModule.INSTANCE.createRepository, and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.aa.swipe.v3.galterex.di;

import app.superlike.SuperLikeSaver;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import coroutine.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import superlike.model.LikesPlusCount;

public final class GalteRexRepositoryFactory implements Factory<SuperLikeSaver> {
  private final Provider<ExpiringCache<LikesPlusCount>> memCacheProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private GalteRexRepositoryFactory(Provider<ExpiringCache<LikesPlusCount>> memCacheProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SuperLikeSaver get() {
    // Calls both providers on each get(), so whether the cache and dispatcher are shared between
    // repositories depends on those providers, not on this factory.
    return newInstance(memCacheProvider.get(), scopeProvider.get());
  }

  public static SuperLikeSaver newInstance(ExpiringCache<LikesPlusCount> memCache,
      DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(GalteRexModule.INSTANCE.createRepository(memCache, scope));
  }
}
