/*
 * Dagger factory for AdvancedFilterAccessChecker, built by
 * AdvancedFiltersModule.provideCheckEntitlementUseCase from a PhoenixFeatureProvider, a
 * SubscriptionSummaryStore and a MemberBalanceManager. The checker it produces is the input
 * AdvancedFilterModelMapperFactory needs for the EntitlementFilterMapper. That mapper in turn
 * feeds the observer, toggle, apply, fetch and initialize factories.
 */
package advancedfilters.di;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker;
import app.featureflags.PhoenixFeatureProvider;
import subscription.SubscriptionSummaryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckEntitlementUseCaseFactory implements Factory<AdvancedFilterAccessChecker> {
  private final AdvancedFiltersModule module;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<SubscriptionSummaryStore> subscriptionSummaryRepoProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private CheckEntitlementUseCaseFactory(AdvancedFiltersModule module,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<SubscriptionSummaryStore> subscriptionSummaryRepoProvider,
      Provider<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.subscriptionSummaryRepoProvider = subscriptionSummaryRepoProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public AdvancedFilterAccessChecker get() {
    // Each call asks the three providers again in field order; nothing is cached, so the checker's
    // lifetime depends on the binding's scope.
    return provideCheckEntitlementUseCase(module, phoenixFeatureProvider.get(), subscriptionSummaryRepoProvider.get(), memberManagerProvider.get());
  }

  public static AdvancedFilterAccessChecker provideCheckEntitlementUseCase(
      AdvancedFiltersModule instance, PhoenixFeatureProvider phoenixFeatureProvider,
      SubscriptionSummaryStore subscriptionSummaryRepo, MemberBalanceManager memberManager) {
    // A null checker from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckEntitlementUseCase(phoenixFeatureProvider, subscriptionSummaryRepo, memberManager));
  }
}
