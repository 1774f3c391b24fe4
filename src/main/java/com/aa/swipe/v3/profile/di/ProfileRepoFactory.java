/*
 * Dagger factory that builds a ProfileRepositoryImpl from an ExpiringCache of ProfileTimestamp and
 * a DispatcherProvider. get resolves both, and provideRepo passes them to
 * ProfileRepositoryModule.INSTANCE.createProfileRepository, rejecting a null result.
 */
package com.aa.swipe.v3.profile.di;

import app.profile.model2.ProfileTimestamp;

import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.profile.data.repo.ProfileRepositoryImpl;

import coroutine.dispatch.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepoFactory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ExpiringCache<ProfileTimestamp>> memCacheProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private ProfileRepoFactory(Provider<ExpiringCache<ProfileTimestamp>> memCacheProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // The cache provider is resolved on every call, so whether repositories share one cache
    // depends on how that provider is bound, not on this class.
    return provideRepo(memCacheProvider.get(), scopeProvider.get());
  }

  /**
   * @param memCache In-memory timestamp cache.
   * @param scope Dispatcher provider.
   */
  public static ProfileRepositoryImpl provideRepo(ExpiringCache<ProfileTimestamp> memCache,
      DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(ProfileRepositoryModule.INSTANCE.createProfileRepository(memCache, scope));
  }
}
