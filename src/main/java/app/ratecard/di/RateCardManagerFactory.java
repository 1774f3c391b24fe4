/*
 * Builds the RateCardStateProvider for Dagger. get resolves seven dependency providers and passes
 * them, with the held module instance, to the module's createRateCardFlowUseCase, whose result
 * must be non-null. The static provideRateCardManager lets the same construction run with values
 * already in hand, and get simply delegates to it. Nothing is cached here, so each get call
 * repeats the module call.
 */
package app.ratecard.di;

import android.content.Context;

import app.coroutine.scope.CoroutineScopeProvider;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.ratecard.domain.IsRateCardModernizationEnabledUseCase;
import com.aa.swipe.ratecard.domain.RateCardStateProvider;
import com.aa.swipe.ratecard.domain.RewardAdFacade;
import com.aa.swipe.ratecard.repositories.RateCardRepository;
import app.featureflags.PhoenixFeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardManagerFactory implements Factory<RateCardStateProvider> {
  private final RateCardUseCaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RateCardRepository> rateCardRepoProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<RewardAdFacade> rewardAdFacadeProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<IsRateCardModernizationEnabledUseCase> isRateCardModernizationEnabledUseCaseProvider;

  /**
   * Only stores references; no provider is asked for a value here, so resolving dependencies waits
   * until get runs.
   */
  private RateCardManagerFactory(RateCardUseCaseModule module,
      Provider<Context> contextProvider, Provider<RateCardRepository> rateCardRepoProvider,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<RewardAdFacade> rewardAdFacadeProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<IsRateCardModernizationEnabledUseCase> isRateCardModernizationEnabledUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rateCardRepoProvider = rateCardRepoProvider;
    this.scopeProvider = scopeProvider;
    this.rewardAdFacadeProvider = rewardAdFacadeProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.isRateCardModernizationEnabledUseCaseProvider = isRateCardModernizationEnabledUseCaseProvider;
  }

  @Override
  public RateCardStateProvider get() {
    // Providers are queried in argument order, context first and the modernization use case last,
    // and their values go straight to the static method; if any provider throws, the module is
    // never called.
    return provideRateCardManager(module, contextProvider.get(), rateCardRepoProvider.get(), scopeProvider.get(), rewardAdFacadeProvider.get(), memberManagerProvider.get(), phoenixFeatureProvider.get(), isRateCardModernizationEnabledUseCaseProvider.get());
  }

  /**
   * Static so the module method can be called without a factory instance. The module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RateCardStateProvider provideRateCardManager(RateCardUseCaseModule instance,
      Context context, RateCardRepository rateCardRepo, CoroutineScopeProvider scope,
      RewardAdFacade rewardAdFacade, MemberBalanceManager memberManager,
      PhoenixFeatureProvider phoenixFeature,
      IsRateCardModernizationEnabledUseCase isRateCardModernizationEnabledUseCase) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning, so callers can rely on getting a non-null RateCardStateProvider.
    return Preconditions.checkNotNullFromProvides(instance.createRateCardFlowUseCase(context, rateCardRepo, scope, rewardAdFacade, memberManager, phoenixFeature, isRateCardModernizationEnabledUseCase));
  }
}
