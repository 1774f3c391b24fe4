package app.di4;

import com.app.swipe.boost.domain.BoostSyncer;
import com.app.swipe.boost.repo.BoostRepository;

import app.coroutine.scope.CoroutineScopeProvider;

/**
 * Builds a BoostSyncer through provideBoostCountUseCase on the shared BoostDomainModule.INSTANCE.
 */
public final class BoostSessionFactory implements vt.c_2<BoostSyncer> {
  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  private final vt.g_2<BoostRepository> boostRepositoryProvider;

  private BoostSessionFactory(vt.g_2<CoroutineScopeProvider> scopeProvider,
      vt.g_2<BoostRepository> boostRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostSyncer get() {
    // Both providers are resolved on every call.
    return newInstance(scopeProvider.get(), boostRepositoryProvider.get());
  }

  public static BoostSyncer newInstance(CoroutineScopeProvider scope,
      BoostRepository boostRepository) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostCountUseCase(scope, boostRepository));
  }
}
