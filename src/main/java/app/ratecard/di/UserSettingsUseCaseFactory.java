/*
 * Supplies a GetRewardAdEligibilityUseCase by passing a coroutine scope provider, the
 * UserSettingsManager, the profile repo and the MemberBalanceManager to
 * RateCardModule.createGetRewardAdEligibilityUseCase. Each get() resolves the four providers and
 * delegates to the static provide method. That method throws a NullPointerException instead of
 * returning a null use case.
 */
package app.ratecard.di;

import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserSettingsUseCaseFactory implements Factory<GetRewardAdEligibilityUseCase> {
  private final RateCardModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * The same AffinityProfileRepo type also feeds ProfileIdUseCaseFactory. MemberBalanceManager
   * also feeds MemberRateCardUseCaseFactory and RateCardRepositoryFactory2. Whether these
   * factories share one instance depends on how those types are bound.
   */
  private final Provider<AffinityProfileRepo> profileRepoProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private UserSettingsUseCaseFactory(RateCardModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<AffinityProfileRepo> profileRepoProvider,
      Provider<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public GetRewardAdEligibilityUseCase get() {
    // The providers are resolved left to right, matching the module method's parameter order.
    return provideUserSettingsUseCase(module, scopeProvider.get(), userSettingsManagerProvider.get(), profileRepoProvider.get(), memberManagerProvider.get());
  }

  public static GetRewardAdEligibilityUseCase provideUserSettingsUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider, UserSettingsManager userSettingsManager,
      AffinityProfileRepo profileRepo, MemberBalanceManager memberBalanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.createGetRewardAdEligibilityUseCase(scopeProvider, userSettingsManager, profileRepo, memberBalanceManager));
  }
}
