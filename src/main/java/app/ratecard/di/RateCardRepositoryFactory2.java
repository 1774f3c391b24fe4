/*
 * Assembles a RateCardRepository for Dagger from six dependencies: the rate card service, the area
 * id repository, the MemberBalanceManager, a coroutine scope provider, a RateCardMapper and the
 * local currency repo. get() resolves the providers in that order and passes the results to
 * RateCardModule.createRateCardRepository through the static provide method. That method throws if
 * the module returns null. Between calls the factory holds only the module and the providers.
 */
package app.ratecard.di;

import com.aa.swipe.billing.repository.LocalCurrencyRepo;
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService;
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository;
import com.aa.swipe.ratecard.repositories.RateCardMapper;
import com.aa.swipe.ratecard.repositories.RateCardRepository;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardRepositoryFactory2 implements Factory<RateCardRepository> {
  private final RateCardModule module;

  private final Provider<AffinityRateCardService> serviceProvider;

  private final Provider<RateCardAreaIdRepository> areaIdRepoProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<RateCardMapper> mapperProvider;

  /**
   * The name mentions a use case, but the type is LocalCurrencyRepo, and it is handed to the
   * module as the last argument.
   */
  private final Provider<LocalCurrencyRepo> localCurrencyUseCaseProvider;

  private RateCardRepositoryFactory2(RateCardModule module,
      Provider<AffinityRateCardService> serviceProvider,
      Provider<RateCardAreaIdRepository> areaIdRepoProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<CoroutineScopeProvider> scopeProvider, Provider<RateCardMapper> mapperProvider,
      Provider<LocalCurrencyRepo> localCurrencyUseCaseProvider) {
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
    // Every provider's get() runs before the module call. A failure building any dependency aborts
    // before createRateCardRepository is reached.
    return provideRateCardRepository(module, serviceProvider.get(), areaIdRepoProvider.get(), memberManagerProvider.get(), scopeProvider.get(), mapperProvider.get(), localCurrencyUseCaseProvider.get());
  }

  public static RateCardRepository provideRateCardRepository(RateCardModule instance,
      AffinityRateCardService service, RateCardAreaIdRepository areaIdRepo,
      MemberBalanceManager memberBalanceManager, CoroutineScopeProvider scopeProvider,
      RateCardMapper mapper, LocalCurrencyRepo localCurrencyUseCase) {
    // The arguments follow the module method's parameter order. Each of the six has a distinct
    // type, so two of them cannot be silently swapped here.
    return Preconditions.checkNotNullFromProvides(instance.createRateCardRepository(service, areaIdRepo, memberBalanceManager, scopeProvider, mapper, localCurrencyUseCase));
  }
}
