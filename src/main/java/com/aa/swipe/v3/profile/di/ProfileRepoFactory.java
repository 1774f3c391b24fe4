package com.aa.swipe.v3.profile.di;

import app.profile.model2.ProfileTimestamp;

import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.profile.data.repo.ProfileRepositoryImpl;

import coroutine.dispatch.DispatcherProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds ProfileRepositoryImpl from the timestamp cache and a DispatcherProvider.
 */
public final class ProfileRepoFactory implements c_2<ProfileRepositoryImpl> {
  private final g_2<ExpiringCache<ProfileTimestamp>> memCacheProvider;

  private final g_2<DispatcherProvider> scopeProvider;

  private ProfileRepoFactory(g_2<ExpiringCache<ProfileTimestamp>> memCacheProvider,
      g_2<DispatcherProvider> scopeProvider) {
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Despite its name, scopeProvider supplies the DispatcherProvider, not a scope.
    return provideRepo(memCacheProvider.get(), scopeProvider.get());
  }

  /**
   * @param memCache In-memory timestamp cache.
   * @param scope Dispatcher provider.
   */
  public static ProfileRepositoryImpl provideRepo(ExpiringCache<ProfileTimestamp> memCache,
      DispatcherProvider scope) {
    // Both values are resolved per call before being handed to createProfileRepository.
    return f_2.d(ProfileRepositoryModule.INSTANCE.createProfileRepository(memCache, scope));
  }
}
