package app.ratecard.di;

import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies GetRewardAdEligibilityUseCase through
 * RateCardModule.createGetRewardAdEligibilityUseCase from four provided dependencies.
 */
public final class UserSettingsUseCaseFactory implements c_2<GetRewardAdEligibilityUseCase> {
  private final RateCardModule module;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private final g_2<AffinityProfileRepo> profileRepoProvider;

  private final g_2<MemberBalanceManager> memberManagerProvider;

  private UserSettingsUseCaseFactory(RateCardModule module,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider,
      g_2<AffinityProfileRepo> profileRepoProvider,
      g_2<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public GetRewardAdEligibilityUseCase get() {
    // All four providers are read on each call, left to right. If one throws, the later ones are
    // not queried.
    return provideUserSettingsUseCase(module, scopeProvider.get(), userSettingsManagerProvider.get(), profileRepoProvider.get(), memberManagerProvider.get());
  }

  public static GetRewardAdEligibilityUseCase provideUserSettingsUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider, UserSettingsManager userSettingsManager,
      AffinityProfileRepo profileRepo, MemberBalanceManager memberBalanceManager) {
    // Adding a dependency means changing the field, the constructor, get() and this signature
    // together.
    return f_2.d(instance.createGetRewardAdEligibilityUseCase(scopeProvider, userSettingsManager, profileRepo, memberBalanceManager));
  }
}
