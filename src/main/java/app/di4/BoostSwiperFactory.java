/*
 * Dagger factory for PowerBoostVisibleFacade, built by
 * BoostDomainModule.INSTANCE.provideBoostSwipeCounterUseCase from a swipe counter, the member
 * balance manager, a BoostLevelResolver, the interactions repository, an event repository and a
 * coroutine scope. get() resolves five of its six providers. It passes the interactions repository
 * provider itself, so this factory never resolves that dependency.
 */
package app.di4;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.analytics.repo.EventRepo;
import com.app.swipe.boost.domain.BoostLevelResolver;
import com.app.swipe.boost.domain.PowerBoostVisibleFacade;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostSwiperFactory implements dagger.internal.Factory<PowerBoostVisibleFacade> {
  private final dagger.internal.Provider<SwipeCountManager> swipeCounterProvider;

  private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

  /**
   * Provider of the BoostLevelResolver type that BoostMemberFactory builds; its value is passed to
   * the module as powerBoostSwiperModel.
   */
  private final dagger.internal.Provider<BoostLevelResolver> getPowerBoostSwiperModelProvider;

  /**
   * Kept as a provider and forwarded unresolved; dagger.internal.Provider extends
   * javax.inject.Provider, which is the type newInstance accepts.
   */
  private final dagger.internal.Provider<InteractionsRepository> interactionsRepoProvider;

  private final dagger.internal.Provider<EventRepo> eventRepoProvider;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  private BoostSwiperFactory(dagger.internal.Provider<SwipeCountManager> swipeCounterProvider,
      dagger.internal.Provider<MemberBalanceManager> memberManagerProvider,
      dagger.internal.Provider<BoostLevelResolver> getPowerBoostSwiperModelProvider,
      dagger.internal.Provider<InteractionsRepository> interactionsRepoProvider,
      dagger.internal.Provider<EventRepo> eventRepoProvider, dagger.internal.Provider<CoroutineScopeProvider> scopeProvider) {
    this.swipeCounterProvider = swipeCounterProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.getPowerBoostSwiperModelProvider = getPowerBoostSwiperModelProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.eventRepoProvider = eventRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PowerBoostVisibleFacade get() {
    // interactionsRepoProvider is passed without get(), so resolving the repository is left to the
    // code that receives the provider.
    return newInstance(swipeCounterProvider.get(), memberManagerProvider.get(), getPowerBoostSwiperModelProvider.get(), interactionsRepoProvider, eventRepoProvider.get(), scopeProvider.get());
  }

  public static PowerBoostVisibleFacade newInstance(SwipeCountManager swipeCounter,
      MemberBalanceManager memberManager, BoostLevelResolver powerBoostSwiperModel,
      javax.inject.Provider<InteractionsRepository> interactionsRepo, EventRepo eventRepo,
      CoroutineScopeProvider scope) {
    // A null return from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostSwipeCounterUseCase(swipeCounter, memberManager, powerBoostSwiperModel, interactionsRepo, eventRepo, scope));
  }
}
