package com.aa.swipe.v3.featurestatus.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;
import app.features.FeaturesStatus2;
import vt.c_2;
import vt.f_2;

public final class FeatureStatusCacheFactory implements c_2<ExpiringCache<FeaturesStatus2>> {
  @Override
  public ExpiringCache<FeaturesStatus2> get() {
    return provideFeatureStatusCache();
  }

  /**
   * Takes no dependencies, so the cache comes solely from FeatureStatusModule.
   */
  public static ExpiringCache<FeaturesStatus2> provideFeatureStatusCache() {
    return f_2.d(FeatureStatusModule.INSTANCE.provideMemCache());
  }
}
