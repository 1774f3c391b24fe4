package app.ratecard.di;

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.ratecard.domain.RewardAdCoordinator;
import com.elvodex.network.id.SessionProvider;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class ProfileIdUseCaseFactory implements c_2<RewardAdCoordinator> {
  private final RateCardModule module;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<AffinityProfileRepo> profileRepoProvider;

  private final g_2<SessionProvider> appIdProvider;

  private final g_2<SessionStore> userIdProvider;

  /**
   * This provider yields a String value. It is passed to the module method unchanged.
   */
  private final g_2<String> siteIdProvider;

  private ProfileIdUseCaseFactory(RateCardModule module,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<AffinityProfileRepo> profileRepoProvider, g_2<SessionProvider> appIdProvider,
      g_2<SessionStore> userIdProvider, g_2<String> siteIdProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.appIdProvider = appIdProvider;
    this.userIdProvider = userIdProvider;
    this.siteIdProvider = siteIdProvider;
  }

  @Override
  public RewardAdCoordinator get() {
    // All five providers are resolved on every call, left to right. An exception from one skips
    // the rest.
    return provideProfileIdUseCase(module, scopeProvider.get(), profileRepoProvider.get(), appIdProvider.get(), userIdProvider.get(), siteIdProvider.get());
  }

  public static RewardAdCoordinator provideProfileIdUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider, AffinityProfileRepo profileRepo,
      SessionProvider appIdProvider, SessionStore userIdProvider, String siteIdProvider) {
    // SessionProvider comes before SessionStore. Their distinct types stop a swap from compiling,
    // but the String argument has no such guard.
    return f_2.d(instance.createPrepareRewardAdUseCase(scopeProvider, profileRepo, appIdProvider, userIdProvider, siteIdProvider));
  }
}
