/*
 * Dagger factory that builds a BoostSyncer from a coroutine scope provider and the
 * BoostRepository, delegating to BoostDomainModule.INSTANCE.provideBoostCountUseCase.
 */
package app.di4;

import com.app.swipe.boost.domain.BoostSyncer;
import com.app.swipe.boost.repo.BoostRepository;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostSessionFactory implements dagger.internal.Factory<BoostSyncer> {
  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  private final dagger.internal.Provider<BoostRepository> boostRepositoryProvider;

  private BoostSessionFactory(dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
      dagger.internal.Provider<BoostRepository> boostRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostSyncer get() {
    // The scope is resolved before the repository on each call, and each call asks the module for
    // a result again.
    return newInstance(scopeProvider.get(), boostRepositoryProvider.get());
  }

  public static BoostSyncer newInstance(CoroutineScopeProvider scope,
      BoostRepository boostRepository) {
    // Throws NullPointerException on a null module result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostCountUseCase(scope, boostRepository));
  }
}
