package app.ratecard.di;

import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Produces RewardAdFinishedUseCase through RateCardModule from a scope provider, the user settings
 * manager and the member balance manager.
 */
public final class MemberRateCardUseCaseFactory implements c_2<RewardAdFinishedUseCase> {
  private final RateCardModule module;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private final g_2<MemberBalanceManager> memberManagerProvider;

  private MemberRateCardUseCaseFactory(RateCardModule module,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider,
      g_2<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public RewardAdFinishedUseCase get() {
    // Providers are read on each call in constructor order. An exception from one skips the rest.
    return provideMemberRateCardUseCase(module, scopeProvider.get(), userSettingsManagerProvider.get(), memberManagerProvider.get());
  }

  public static RewardAdFinishedUseCase provideMemberRateCardUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider, UserSettingsManager userSettingsManager,
      MemberBalanceManager memberBalanceManager) {
    // Argument order must follow createRewardAdFinishedUseCase.
    return f_2.d(instance.createRewardAdFinishedUseCase(scopeProvider, userSettingsManager, memberBalanceManager));
  }
}
