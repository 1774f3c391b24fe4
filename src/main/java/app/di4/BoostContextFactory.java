/*
 * Dagger factory for BoostStateProvider, built by the held BoostProvidersModule's
 * provideBoostInitUseCase from an Android Context, a CoroutineScopeProvider and the
 * MemberBalanceManager. The module instance is fixed at construction, while the other three
 * dependencies come from providers that are resolved on each get().
 */
package app.di4;

import android.content.Context;

import com.app.swipe.boost.domain.BoostStateProvider;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostContextFactory implements dagger.internal.Factory<BoostStateProvider> {
  /**
   * Module whose provideBoostInitUseCase builds the result; newInstance also takes it explicitly,
   * so the object can be built without any providers.
   */
  private final BoostProvidersModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

  private BoostContextFactory(BoostProvidersModule module,
      dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
      dagger.internal.Provider<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public BoostStateProvider get() {
    return newInstance(module, contextProvider.get(), scopeProvider.get(), memberManagerProvider.get());
  }

  public static BoostStateProvider newInstance(BoostProvidersModule module, Context context,
      CoroutineScopeProvider scope, MemberBalanceManager memberManager) {
    // Throws NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBoostInitUseCase(context, scope, memberManager));
  }
}
