package app.di4;

import com.app.swipe.boost.domain.BoostUseCase;
import com.app.swipe.boost.repo.BoostRepository;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostDomainFactory implements vt.c_2<BoostUseCase> {
  private final BoostProvidersModule module;

  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  private final vt.g_2<MemberBalanceManager> memberManagerProvider;

  private final vt.g_2<BoostRepository> boostRepositoryProvider;

  private BoostDomainFactory(BoostProvidersModule module,
      vt.g_2<CoroutineScopeProvider> scopeProvider,
      vt.g_2<MemberBalanceManager> memberManagerProvider,
      vt.g_2<BoostRepository> boostRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostUseCase get() {
    // All three providers are resolved on every call, in argument order; no instance is kept here.
    return newInstance(module, scopeProvider.get(), memberManagerProvider.get(), boostRepositoryProvider.get());
  }

  /**
   * Static, so callers holding resolved dependencies can build the use case directly.
   */
  public static BoostUseCase newInstance(BoostProvidersModule module, CoroutineScopeProvider scope,
      MemberBalanceManager memberManager, BoostRepository boostRepository) {
    return vt.f_2.d(module.provideBoostCoordinatorUseCase(scope, memberManager, boostRepository));
  }
}
