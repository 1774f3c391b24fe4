/*
 * Supplies a RewardAdFinishedUseCase built by RateCardModule.createRewardAdFinishedUseCase from a
 * coroutine scope provider, the UserSettingsManager and the MemberBalanceManager. Every get()
 * resolves the three providers and routes them through the static provide method. Other callers
 * can build the same object by calling that method with their own instances.
 */
package app.ratecard.di;

import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MemberRateCardUseCaseFactory implements Factory<RewardAdFinishedUseCase> {
  private final RateCardModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * The field is named memberManagerProvider, but its type is MemberBalanceManager, and that type
   * is what the module method receives.
   */
  private final Provider<MemberBalanceManager> memberManagerProvider;

  private MemberRateCardUseCaseFactory(RateCardModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public RewardAdFinishedUseCase get() {
    return provideMemberRateCardUseCase(module, scopeProvider.get(), userSettingsManagerProvider.get(), memberManagerProvider.get());
  }

  public static RewardAdFinishedUseCase provideMemberRateCardUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider, UserSettingsManager userSettingsManager,
      MemberBalanceManager memberBalanceManager) {
    // The module decides whether a new use case is created on each call; this class adds only the
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.createRewardAdFinishedUseCase(scopeProvider, userSettingsManager, memberBalanceManager));
  }
}
