package com.aa.swipe.v3.featurestatus.di;

import com.aa.swipe.network.domains.config.service.ConfigService;
import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository;
import app.features.FeaturesStatus2;
import coroutine.dispatch.DispatcherProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the feature status repository over the config service and an ExpiringCache of
 * FeaturesStatus2.
 */
public final class FeatureStatusDataRepoFactory implements c_2<FeatureStatusRepository> {
  private final g_2<ConfigService> serviceProvider;

  private final g_2<ExpiringCache<FeaturesStatus2>> memCacheProvider;

  private final g_2<DispatcherProvider> scopeProvider;

  private FeatureStatusDataRepoFactory(g_2<ConfigService> serviceProvider,
      g_2<ExpiringCache<FeaturesStatus2>> memCacheProvider,
      g_2<DispatcherProvider> scopeProvider) {
    this.serviceProvider = serviceProvider;
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FeatureStatusRepository get() {
    // serviceProvider is passed unresolved, so ConfigService is never obtained here. The cache and
    // dispatcher are resolved on every call.
    return provideFeatureStatusDataRepo(serviceProvider, memCacheProvider.get(), scopeProvider.get());
  }

  public static FeatureStatusRepository provideFeatureStatusDataRepo(
      au.a_2<ConfigService> service, ExpiringCache<FeaturesStatus2> memCache,
      DispatcherProvider scope) {
    return f_2.d(FeatureStatusModule.INSTANCE.createFeaturesStatusRepo(service, memCache, scope));
  }
}
