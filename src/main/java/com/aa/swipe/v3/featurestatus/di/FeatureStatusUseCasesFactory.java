package com.aa.swipe.v3.featurestatus.di;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase;
import featurestatus.FeatureStatusSource;
import boost.BoostHandler;
import subscription.SubscriptionSummaryStore;
import galterex.GalteRexRepo;
import coroutine.dispatch.DispatcherProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the refresh use case from the feature status, boost, super-like and subscription sources
 * and a dispatcher provider.
 */
public final class FeatureStatusUseCasesFactory implements c_2<RefreshFeatureStatusUseCase> {
  private final g_2<FeatureStatusSource> featuresStatusRepoProvider;

  private final g_2<BoostHandler> boostRepoProvider;

  private final g_2<GalteRexRepo> galteRexRepoProvider;

  private final g_2<SubscriptionSummaryStore> subscriptionSummaryRepoProvider;

  private final g_2<DispatcherProvider> scopeProvider;

  private final g_2<MemberBalanceManager> memberManagerProvider;

  private FeatureStatusUseCasesFactory(g_2<FeatureStatusSource> featuresStatusRepoProvider,
      g_2<BoostHandler> boostRepoProvider, g_2<GalteRexRepo> galteRexRepoProvider,
      g_2<SubscriptionSummaryStore> subscriptionSummaryRepoProvider,
      g_2<DispatcherProvider> scopeProvider,
      g_2<MemberBalanceManager> memberManagerProvider) {
    this.featuresStatusRepoProvider = featuresStatusRepoProvider;
    this.boostRepoProvider = boostRepoProvider;
    this.galteRexRepoProvider = galteRexRepoProvider;
    this.subscriptionSummaryRepoProvider = subscriptionSummaryRepoProvider;
    this.scopeProvider = scopeProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public RefreshFeatureStatusUseCase get() {
    // memberManagerProvider goes in as a provider, not a value, so this method never resolves
    // MemberBalanceManager itself. Every other dependency is resolved on each call.
    return provideFeatureStatusUseCases(featuresStatusRepoProvider.get(), boostRepoProvider.get(), galteRexRepoProvider.get(), subscriptionSummaryRepoProvider.get(), scopeProvider.get(), memberManagerProvider);
  }

  /**
   * Only the last parameter takes a provider. The others must already be resolved instances.
   */
  public static RefreshFeatureStatusUseCase provideFeatureStatusUseCases(
      FeatureStatusSource featuresStatusRepo, BoostHandler boostRepo,
      GalteRexRepo galteRexRepo, SubscriptionSummaryStore subscriptionSummaryRepo,
      DispatcherProvider scope, au.a_2<MemberBalanceManager> memberManager) {
    return f_2.d(FeatureStatusModule.INSTANCE.createStatusUseCase(featuresStatusRepo, boostRepo, galteRexRepo, subscriptionSummaryRepo, scope, memberManager));
  }
}
