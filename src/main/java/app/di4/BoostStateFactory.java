package app.di4;

import com.app.swipe.boost.domain.BoostSyncManager;
import com.app.swipe.boost.domain.PeriodicBoostScheduler;
import com.app.swipe.boost.repo.BoostRepository;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostStateFactory implements vt.c_2<BoostSyncManager> {
  private final BoostProvidersModule module;

  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  /**
   * Supplies the PeriodicBoostScheduler that reaches the module as setupBoost.
   */
  private final vt.g_2<PeriodicBoostScheduler> setupBoostProvider;

  private final vt.g_2<BoostRepository> boostRepositoryProvider;

  private BoostStateFactory(BoostProvidersModule module,
      vt.g_2<CoroutineScopeProvider> scopeProvider,
      vt.g_2<PeriodicBoostScheduler> setupBoostProvider,
      vt.g_2<BoostRepository> boostRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.setupBoostProvider = setupBoostProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostSyncManager get() {
    // All three providers are resolved on every call, in argument order, before the module method
    // runs.
    return newInstance(module, scopeProvider.get(), setupBoostProvider.get(), boostRepositoryProvider.get());
  }

  public static BoostSyncManager newInstance(BoostProvidersModule module,
      CoroutineScopeProvider scope, PeriodicBoostScheduler setupBoost,
      BoostRepository boostRepository) {
    return vt.f_2.d(module.provideBoostStateUseCase(scope, setupBoost, boostRepository));
  }
}
