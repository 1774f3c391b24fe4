/*
 * Supplies the feature-status ExpiringCache. get() forwards to the static provider method, which
 * asks FeatureStatusModule.INSTANCE.provideMemCache for the cache.
 */
package com.aa.swipe.v3.featurestatus.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;
import app.features.FeaturesStatus2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureStatusCacheFactory implements Factory<ExpiringCache<FeaturesStatus2>> {
  @Override
  public ExpiringCache<FeaturesStatus2> get() {
    return provideFeatureStatusCache();
  }

  public static ExpiringCache<FeaturesStatus2> provideFeatureStatusCache() {
    // checkNotNullFromProvides throws if the module returns null, so injected consumers never
    // receive a null cache.
    return Preconditions.checkNotNullFromProvides(FeatureStatusModule.INSTANCE.provideMemCache());
  }
}
