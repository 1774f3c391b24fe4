package app.ratecard.di;

import com.aa.swipe.billing.repository.LocalCurrencyRepo;
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService;
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository;
import com.aa.swipe.ratecard.repositories.RateCardMapper;
import com.aa.swipe.ratecard.repositories.RateCardRepository;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds RateCardRepository. Besides the service, it needs the area id repository, member balance
 * manager, scope provider, response mapper and local currency repo.
 */
public final class RateCardRepositoryFactory2 implements c_2<RateCardRepository> {
  private final RateCardModule module;

  private final g_2<AffinityRateCardService> serviceProvider;

  private final g_2<RateCardAreaIdRepository> areaIdRepoProvider;

  private final g_2<MemberBalanceManager> memberManagerProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<RateCardMapper> mapperProvider;

  private final g_2<LocalCurrencyRepo> localCurrencyUseCaseProvider;

  private RateCardRepositoryFactory2(RateCardModule module,
      g_2<AffinityRateCardService> serviceProvider,
      g_2<RateCardAreaIdRepository> areaIdRepoProvider,
      g_2<MemberBalanceManager> memberManagerProvider,
      g_2<CoroutineScopeProvider> scopeProvider, g_2<RateCardMapper> mapperProvider,
      g_2<LocalCurrencyRepo> localCurrencyUseCaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.areaIdRepoProvider = areaIdRepoProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.scopeProvider = scopeProvider;
    this.mapperProvider = mapperProvider;
    this.localCurrencyUseCaseProvider = localCurrencyUseCaseProvider;
  }

  @Override
  public RateCardRepository get() {
    // The six providers are resolved on every call, left to right. One that throws keeps the
    // providers after it from being queried.
    return provideRateCardRepository(module, serviceProvider.get(), areaIdRepoProvider.get(), memberManagerProvider.get(), scopeProvider.get(), mapperProvider.get(), localCurrencyUseCaseProvider.get());
  }

  public static RateCardRepository provideRateCardRepository(RateCardModule instance,
      AffinityRateCardService service, RateCardAreaIdRepository areaIdRepo,
      MemberBalanceManager memberBalanceManager, CoroutineScopeProvider scopeProvider,
      RateCardMapper mapper, LocalCurrencyRepo localCurrencyUseCase) {
    // The order service, area id repo, balance manager, scope, mapper, currency repo must match
    // createRateCardRepository.
    return f_2.d(instance.createRateCardRepository(service, areaIdRepo, memberBalanceManager, scopeProvider, mapper, localCurrencyUseCase));
  }
}
