/*
 * Dagger factory for RateCardDiscountRepository. It gathers the rate card service, a coroutine
 * scope provider, the local currency repo and a RateCardDiscountMapper, then passes them to
 * RateCardModule.createRateCardDiscountsRepository. get() resolves every provider on each call and
 * delegates to the static provide method. Callers that already hold the four objects can call that
 * method directly.
 */
package app.ratecard.di;

import com.aa.swipe.billing.repository.LocalCurrencyRepo;
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService;
import com.aa.swipe.ratecard.repositories.RateCardDiscountMapper;
import com.aa.swipe.ratecard.repositories.RateCardDiscountRepository;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscountsRepositoryFactory implements Factory<RateCardDiscountRepository> {
  private final RateCardModule module;

  private final Provider<AffinityRateCardService> serviceProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<LocalCurrencyRepo> localCurrencyRepoProvider;

  private final Provider<RateCardDiscountMapper> mapperProvider;

  private DiscountsRepositoryFactory(RateCardModule module,
      Provider<AffinityRateCardService> serviceProvider,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<LocalCurrencyRepo> localCurrencyRepoProvider,
      Provider<RateCardDiscountMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.localCurrencyRepoProvider = localCurrencyRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RateCardDiscountRepository get() {
    // The providers are resolved left to right, in the same order as the parameters of
    // createRateCardDiscountsRepository. A failure in any provider stops the call before the
    // module runs.
    return provideDiscountsRepository(module, serviceProvider.get(), scopeProvider.get(), localCurrencyRepoProvider.get(), mapperProvider.get());
  }

  public static RateCardDiscountRepository provideDiscountsRepository(RateCardModule instance,
      AffinityRateCardService service, CoroutineScopeProvider scopeProvider,
      LocalCurrencyRepo localCurrencyRepo, RateCardDiscountMapper mapper) {
    // checkNotNullFromProvides makes a null module result fail right here with a
    // NullPointerException, so a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.createRateCardDiscountsRepository(service, scopeProvider, localCurrencyRepo, mapper));
  }
}
