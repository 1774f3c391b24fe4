/*
 * Supplies a SubscriptionFeaturesRepository for Dagger by handing a coroutine scope provider, the
 * rate card service, app preferences, an area-id repository and a feature provider to the module's
 * createRateCardConfigRepository. get resolves the five providers and delegates to the static
 * method, which rejects a null result. Each get call repeats the module call.
 */
package app.ratecard.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.app.swipe.main.AppPreferences;
import com.aa.swipe.network.domains.ratecard.service.RateCardService;
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository;
import com.aa.swipe.ratecard.repositories.SubscriptionFeaturesRepository;
import app.featureflags.PhoenixFeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardRepositoryFactory implements Factory<SubscriptionFeaturesRepository> {
  private final RateCardUseCaseModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<RateCardService> serviceProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  private final Provider<RateCardAreaIdRepository> rateCardAreaIdRepoProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  /**
   * Stores the module and five providers without resolving any of them, so dependencies are only
   * fetched when get runs.
   */
  private RateCardRepositoryFactory(RateCardUseCaseModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<RateCardService> serviceProvider,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<RateCardAreaIdRepository> rateCardAreaIdRepoProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.rateCardAreaIdRepoProvider = rateCardAreaIdRepoProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  @Override
  public SubscriptionFeaturesRepository get() {
    // Values are fetched in parameter order, scope first and feature provider last; a failure in
    // any provider stops the call before the module is reached.
    return provideRateCardRepository(module, scopeProvider.get(), serviceProvider.get(), appConfigurationProvider.get(), rateCardAreaIdRepoProvider.get(), phoenixFeatureProvider.get());
  }

  /**
   * Static entry that forwards to the module. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SubscriptionFeaturesRepository provideRateCardRepository(
      RateCardUseCaseModule instance, CoroutineScopeProvider scope,
      RateCardService service, AppPreferences appConfiguration,
      RateCardAreaIdRepository rateCardAreaIdRepo, PhoenixFeatureProvider phoenixFeature) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.createRateCardConfigRepository(scope, service, appConfiguration, rateCardAreaIdRepo, phoenixFeature));
  }
}
