package com.aa.swipe.v3.profile.di;

import app.profile.model2.ProfileTimestamp;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import vt.c_2;
import vt.f_2;

public final class ProfileMemCacheFactory implements c_2<ExpiringCache<ProfileTimestamp>> {
  @Override
  public ExpiringCache<ProfileTimestamp> get() {
    return provideMemCache();
  }

  /**
   * Takes no inputs; each call goes to createMemCache, and this factory holds no cache.
   */
  public static ExpiringCache<ProfileTimestamp> provideMemCache() {
    return f_2.d(ProfileRepositoryModule.INSTANCE.createMemCache());
  }
}
