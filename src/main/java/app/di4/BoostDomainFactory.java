/*
 * Dagger factory that produces a BoostUseCase through the held module's
 * provideBoostCoordinatorUseCase, combining a coroutine scope provider, the member balance manager
 * and the BoostRepository. get() resolves the three providers in argument order and passes them,
 * together with the module, to newInstance.
 */
package app.di4;

import com.app.swipe.boost.domain.BoostUseCase;
import com.app.swipe.boost.repo.BoostRepository;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostDomainFactory implements dagger.internal.Factory<BoostUseCase> {
  private final BoostProvidersModule module;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

  /**
   * The repository comes through a provider like the other dependencies, so which BoostRepository
   * instance is supplied depends on that provider's binding.
   */
  private final dagger.internal.Provider<BoostRepository> boostRepositoryProvider;

  private BoostDomainFactory(BoostProvidersModule module,
      dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
      dagger.internal.Provider<MemberBalanceManager> memberManagerProvider,
      dagger.internal.Provider<BoostRepository> boostRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostUseCase get() {
    return newInstance(module, scopeProvider.get(), memberManagerProvider.get(), boostRepositoryProvider.get());
  }

  public static BoostUseCase newInstance(BoostProvidersModule module, CoroutineScopeProvider scope,
      MemberBalanceManager memberManager, BoostRepository boostRepository) {
    // A null from provideBoostCoordinatorUseCase fails here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBoostCoordinatorUseCase(scope, memberManager, boostRepository));
  }
}
