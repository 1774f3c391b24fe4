package app.di4;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.analytics.repo.EventRepo;
import com.app.swipe.boost.domain.BoostLevelResolver;
import com.app.swipe.boost.domain.PowerBoostVisibleFacade;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostSwiperFactory implements vt.c_2<PowerBoostVisibleFacade> {
  private final vt.g_2<SwipeCountManager> swipeCounterProvider;

  private final vt.g_2<MemberBalanceManager> memberManagerProvider;

  /**
   * Supplies the BoostLevelResolver that reaches the module as powerBoostSwiperModel.
   */
  private final vt.g_2<BoostLevelResolver> getPowerBoostSwiperModelProvider;

  private final vt.g_2<InteractionsRepository> interactionsRepoProvider;

  private final vt.g_2<EventRepo> eventRepoProvider;

  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  private BoostSwiperFactory(vt.g_2<SwipeCountManager> swipeCounterProvider,
      vt.g_2<MemberBalanceManager> memberManagerProvider,
      vt.g_2<BoostLevelResolver> getPowerBoostSwiperModelProvider,
      vt.g_2<InteractionsRepository> interactionsRepoProvider,
      vt.g_2<EventRepo> eventRepoProvider, vt.g_2<CoroutineScopeProvider> scopeProvider) {
    this.swipeCounterProvider = swipeCounterProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.getPowerBoostSwiperModelProvider = getPowerBoostSwiperModelProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.eventRepoProvider = eventRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PowerBoostVisibleFacade get() {
    // The interactions repository goes in as its provider, not resolved, so get never obtains that
    // repository itself; the other five are resolved on every call.
    return newInstance(swipeCounterProvider.get(), memberManagerProvider.get(), getPowerBoostSwiperModelProvider.get(), interactionsRepoProvider, eventRepoProvider.get(), scopeProvider.get());
  }

  public static PowerBoostVisibleFacade newInstance(SwipeCountManager swipeCounter,
      MemberBalanceManager memberManager, BoostLevelResolver powerBoostSwiperModel,
      au.a_2<InteractionsRepository> interactionsRepo, EventRepo eventRepo,
      CoroutineScopeProvider scope) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostSwipeCounterUseCase(swipeCounter, memberManager, powerBoostSwiperModel, interactionsRepo, eventRepo, scope));
  }
}
