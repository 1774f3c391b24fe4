/*
 * Builds a RewardAdFacade for Dagger from five reward-ad collaborators: an event tracking manager,
 * use cases for loading, finishing and eligibility, and a RewardAdCoordinator. get resolves them
 * and passes them, with the held module, to the static provideRewardAdFacade, which calls
 * createRewardAdFacade and rejects a null result. This factory caches no instance, so each get
 * call builds through the module again.
 */
package app.ratecard.di;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase;
import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase;
import com.aa.swipe.ratecard.domain.RewardAdCoordinator;
import com.aa.swipe.ratecard.domain.RewardAdFacade;
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RewardAdFacadeFactory implements Factory<RewardAdFacade> {
  private final RateCardUseCaseModule module;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<LoadRewardAdUseCase> loadRewardAdUseCaseProvider;

  /**
   * Holds a RewardAdCoordinator provider; its value fills the prepareRewardAd parameter, third in
   * the module call.
   */
  private final Provider<RewardAdCoordinator> prepareRewardAdUseCaseProvider;

  private final Provider<RewardAdFinishedUseCase> rewardAdFinishedUseCaseProvider;

  private final Provider<GetRewardAdEligibilityUseCase> getRewardAdEligibilityUseCaseProvider;

  /**
   * Only stores references; none of the providers is asked for a value until get is called.
   */
  private RewardAdFacadeFactory(RateCardUseCaseModule module,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<LoadRewardAdUseCase> loadRewardAdUseCaseProvider,
      Provider<RewardAdCoordinator> prepareRewardAdUseCaseProvider,
      Provider<RewardAdFinishedUseCase> rewardAdFinishedUseCaseProvider,
      Provider<GetRewardAdEligibilityUseCase> getRewardAdEligibilityUseCaseProvider) {
    this.module = module;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.loadRewardAdUseCaseProvider = loadRewardAdUseCaseProvider;
    this.prepareRewardAdUseCaseProvider = prepareRewardAdUseCaseProvider;
    this.rewardAdFinishedUseCaseProvider = rewardAdFinishedUseCaseProvider;
    this.getRewardAdEligibilityUseCaseProvider = getRewardAdEligibilityUseCaseProvider;
  }

  @Override
  public RewardAdFacade get() {
    // Providers are resolved left to right in the order the module method expects; if one throws,
    // later providers are not queried and no facade is built.
    return provideRewardAdFacade(module, eventTrackingManagerProvider.get(), loadRewardAdUseCaseProvider.get(), prepareRewardAdUseCaseProvider.get(), rewardAdFinishedUseCaseProvider.get(), getRewardAdEligibilityUseCaseProvider.get());
  }

  /**
   * Static entry that only forwards to the module. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RewardAdFacade provideRewardAdFacade(RateCardUseCaseModule instance,
      EventTrackingManager eventTrackingManager, LoadRewardAdUseCase loadRewardAd,
      RewardAdCoordinator prepareRewardAd, RewardAdFinishedUseCase rewardAdFinished,
      GetRewardAdEligibilityUseCase getRewardAdEligibility) {
    // A null facade from the module causes checkNotNullFromProvides to throw a
    // NullPointerException rather than return.
    return Preconditions.checkNotNullFromProvides(instance.createRewardAdFacade(eventTrackingManager, loadRewardAd, prepareRewardAd, rewardAdFinished, getRewardAdEligibility));
  }
}
