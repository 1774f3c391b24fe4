/*
 * Builds the RefreshFeatureStatusUseCase from a feature-status source, boost handler,
 * GalteRexRepo, subscription summary store, dispatcher provider and member balance manager. get()
 * resolves the first five providers to instances. It passes them, together with the member balance
 * provider itself, to FeatureStatusModule.INSTANCE.createStatusUseCase via the static method,
 * which rejects a null result.
 */
package com.aa.swipe.v3.featurestatus.di;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase;
import featurestatus.FeatureStatusSource;
import boost.BoostHandler;
import subscription.SubscriptionSummaryStore;
import com.aa.swipe.galterex.modal.viewmodel.GalteRexRepo;
import coroutine.dispatch.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureStatusUseCasesFactory implements Factory<RefreshFeatureStatusUseCase> {
  private final Provider<FeatureStatusSource> featuresStatusRepoProvider;

  private final Provider<BoostHandler> boostRepoProvider;

  private final Provider<GalteRexRepo> galteRexRepoProvider;

  private final Provider<SubscriptionSummaryStore> subscriptionSummaryRepoProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  /**
   * Kept as a provider and never resolved in this class; the module receives the provider and
   * controls when a MemberBalanceManager is obtained.
   */
  private final Provider<MemberBalanceManager> memberManagerProvider;

  private FeatureStatusUseCasesFactory(Provider<FeatureStatusSource> featuresStatusRepoProvider,
      Provider<BoostHandler> boostRepoProvider, Provider<GalteRexRepo> galteRexRepoProvider,
      Provider<SubscriptionSummaryStore> subscriptionSummaryRepoProvider,
      Provider<DispatcherProvider> scopeProvider,
      Provider<MemberBalanceManager> memberManagerProvider) {
    this.featuresStatusRepoProvider = featuresStatusRepoProvider;
    this.boostRepoProvider = boostRepoProvider;
    this.galteRexRepoProvider = galteRexRepoProvider;
    this.subscriptionSummaryRepoProvider = subscriptionSummaryRepoProvider;
    this.scopeProvider = scopeProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public RefreshFeatureStatusUseCase get() {
    // Each call asks every provider again; whether that yields fresh or shared instances depends
    // on how those providers are scoped.
    return provideFeatureStatusUseCases(featuresStatusRepoProvider.get(), boostRepoProvider.get(), galteRexRepoProvider.get(), subscriptionSummaryRepoProvider.get(), scopeProvider.get(), memberManagerProvider);
  }

  /**
   * memberManager is typed as javax.inject.Provider, and the field's provider is passed to it
   * directly without being resolved.
   */
  public static RefreshFeatureStatusUseCase provideFeatureStatusUseCases(
      FeatureStatusSource featuresStatusRepo, BoostHandler boostRepo,
      GalteRexRepo galteRexRepo, SubscriptionSummaryStore subscriptionSummaryRepo,
      DispatcherProvider scope, javax.inject.Provider<MemberBalanceManager> memberManager) {
    return Preconditions.checkNotNullFromProvides(FeatureStatusModule.INSTANCE.createStatusUseCase(featuresStatusRepo, boostRepo, galteRexRepo, subscriptionSummaryRepo, scope, memberManager));
  }
}
