package app.ratecard.di;

import com.aa.swipe.billing.repository.LocalCurrencyRepo;
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService;
import com.aa.swipe.ratecard.repositories.RateCardDiscountMapper;
import com.aa.swipe.ratecard.repositories.RateCardDiscountRepository;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds RateCardDiscountRepository from the rate card service, a scope provider, the local
 * currency repo and a discount mapper.
 */
public final class DiscountsRepositoryFactory implements c_2<RateCardDiscountRepository> {
  private final RateCardModule module;

  private final g_2<AffinityRateCardService> serviceProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<LocalCurrencyRepo> localCurrencyRepoProvider;

  private final g_2<RateCardDiscountMapper> mapperProvider;

  private DiscountsRepositoryFactory(RateCardModule module,
      g_2<AffinityRateCardService> serviceProvider,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<LocalCurrencyRepo> localCurrencyRepoProvider,
      g_2<RateCardDiscountMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.localCurrencyRepoProvider = localCurrencyRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RateCardDiscountRepository get() {
    // The four providers are queried on each call, left to right. A failing provider stops the
    // ones after it.
    return provideDiscountsRepository(module, serviceProvider.get(), scopeProvider.get(), localCurrencyRepoProvider.get(), mapperProvider.get());
  }

  public static RateCardDiscountRepository provideDiscountsRepository(RateCardModule instance,
      AffinityRateCardService service, CoroutineScopeProvider scopeProvider,
      LocalCurrencyRepo localCurrencyRepo, RateCardDiscountMapper mapper) {
    // The order service, scope, currency repo, mapper must match
    // createRateCardDiscountsRepository.
    return f_2.d(instance.createRateCardDiscountsRepository(service, scopeProvider, localCurrencyRepo, mapper));
  }
}
