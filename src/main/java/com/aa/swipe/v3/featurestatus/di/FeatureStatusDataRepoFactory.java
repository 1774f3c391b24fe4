/*
 * Builds the FeatureStatusRepository from a config service, the feature-status cache and a
 * dispatcher provider. get() resolves the cache and the dispatcher from their providers, then
 * hands all three to FeatureStatusModule.INSTANCE.createFeaturesStatusRepo through the static
 * method, which throws on a null result.
 */
package com.aa.swipe.v3.featurestatus.di;

import com.aa.swipe.network.domains.config.service.ConfigService;
import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository;
import app.features.FeaturesStatus2;
import coroutine.dispatch.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureStatusDataRepoFactory implements Factory<FeatureStatusRepository> {
  private final Provider<ConfigService> serviceProvider;

  private final Provider<ExpiringCache<FeaturesStatus2>> memCacheProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private FeatureStatusDataRepoFactory(Provider<ConfigService> serviceProvider,
      Provider<ExpiringCache<FeaturesStatus2>> memCacheProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.serviceProvider = serviceProvider;
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FeatureStatusRepository get() {
    // The ConfigService provider itself is passed, not an instance, so the module code decides
    // whether and when to call get() on it.
    return provideFeatureStatusDataRepo(serviceProvider, memCacheProvider.get(), scopeProvider.get());
  }

  public static FeatureStatusRepository provideFeatureStatusDataRepo(
      javax.inject.Provider<ConfigService> service, ExpiringCache<FeaturesStatus2> memCache,
      DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(FeatureStatusModule.INSTANCE.createFeaturesStatusRepo(service, memCache, scope));
  }
}
