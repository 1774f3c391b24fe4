/*
 * Dagger factory without dependencies. get delegates to provideMemCache, which asks
 * ProfileRepositoryModule.INSTANCE.createMemCache for an ExpiringCache of ProfileTimestamp and
 * rejects null.
 */
package com.aa.swipe.v3.profile.di;

import app.profile.model2.ProfileTimestamp;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMemCacheFactory implements Factory<ExpiringCache<ProfileTimestamp>> {
  @Override
  public ExpiringCache<ProfileTimestamp> get() {
    // The factory holds no instance, so each get calls createMemCache again.
    return provideMemCache();
  }

  public static ExpiringCache<ProfileTimestamp> provideMemCache() {
    return Preconditions.checkNotNullFromProvides(ProfileRepositoryModule.INSTANCE.createMemCache());
  }
}
