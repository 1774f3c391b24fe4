/*
 * Builds a RewardAdCoordinator for Dagger through RateCardModule.createPrepareRewardAdUseCase. It
 * feeds that method a coroutine scope provider, the profile repo, a SessionProvider, a
 * SessionStore and a String. get() resolves all five providers on every call, in argument order,
 * and the static method rejects a null result with a NullPointerException.
 */
package app.ratecard.di;

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.ratecard.domain.RewardAdCoordinator;
import com.elvodex.network.id.SessionProvider;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileIdUseCaseFactory implements Factory<RewardAdCoordinator> {
  private final RateCardModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<AffinityProfileRepo> profileRepoProvider;

  private final Provider<SessionProvider> appIdProvider;

  private final Provider<SessionStore> userIdProvider;

  /**
   * Supplies a plain String. Only its place in the argument list ties it to the module method's
   * last parameter.
   */
  private final Provider<String> siteIdProvider;

  private ProfileIdUseCaseFactory(RateCardModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<AffinityProfileRepo> profileRepoProvider, Provider<SessionProvider> appIdProvider,
      Provider<SessionStore> userIdProvider, Provider<String> siteIdProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.appIdProvider = appIdProvider;
    this.userIdProvider = userIdProvider;
    this.siteIdProvider = siteIdProvider;
  }

  @Override
  public RewardAdCoordinator get() {
    return provideProfileIdUseCase(module, scopeProvider.get(), profileRepoProvider.get(), appIdProvider.get(), userIdProvider.get(), siteIdProvider.get());
  }

  /**
   * The parameters keep their provider-style names, but they hold resolved objects: the
   * SessionProvider, the SessionStore and the String themselves, not Dagger providers. They are
   * passed on in the order received.
   */
  public static RewardAdCoordinator provideProfileIdUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider, AffinityProfileRepo profileRepo,
      SessionProvider appIdProvider, SessionStore userIdProvider, String siteIdProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createPrepareRewardAdUseCase(scopeProvider, profileRepo, appIdProvider, userIdProvider, siteIdProvider));
  }
}
