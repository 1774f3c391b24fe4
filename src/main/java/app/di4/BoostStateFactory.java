/*
 * Dagger factory producing a BoostSyncManager through the held module's provideBoostStateUseCase,
 * which is given a coroutine scope, a PeriodicBoostScheduler and the BoostRepository. get()
 * resolves the three providers in that order and passes them, together with the module, to
 * newInstance.
 */
package app.di4;

import com.app.swipe.boost.domain.BoostSyncManager;
import com.app.swipe.boost.domain.PeriodicBoostScheduler;
import com.app.swipe.boost.repo.BoostRepository;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostStateFactory implements dagger.internal.Factory<BoostSyncManager> {
  private final BoostProvidersModule module;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  /**
   * Provider of the PeriodicBoostScheduler type that BoostSetupFactory builds; it is resolved on
   * each get(), not at construction.
   */
  private final dagger.internal.Provider<PeriodicBoostScheduler> setupBoostProvider;

  private final dagger.internal.Provider<BoostRepository> boostRepositoryProvider;

  private BoostStateFactory(BoostProvidersModule module,
      dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
      dagger.internal.Provider<PeriodicBoostScheduler> setupBoostProvider,
      dagger.internal.Provider<BoostRepository> boostRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.setupBoostProvider = setupBoostProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostSyncManager get() {
    return newInstance(module, scopeProvider.get(), setupBoostProvider.get(), boostRepositoryProvider.get());
  }

  public static BoostSyncManager newInstance(BoostProvidersModule module,
      CoroutineScopeProvider scope, PeriodicBoostScheduler setupBoost,
      BoostRepository boostRepository) {
    // checkNotNullFromProvides throws NullPointerException if provideBoostStateUseCase returns
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBoostStateUseCase(scope, setupBoost, boostRepository));
  }
}
