package app.di4;

import android.content.Context;

import com.app.swipe.boost.domain.BoostStateProvider;
import com.app.swipe.main.MemberBalanceManager;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostContextFactory implements vt.c_2<BoostStateProvider> {
  private final BoostProvidersModule module;

  private final vt.g_2<Context> contextProvider;

  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  private final vt.g_2<MemberBalanceManager> memberManagerProvider;

  private BoostContextFactory(BoostProvidersModule module,
      vt.g_2<Context> contextProvider, vt.g_2<CoroutineScopeProvider> scopeProvider,
      vt.g_2<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public BoostStateProvider get() {
    // Context, scope and member manager are resolved on each call, in that order, before the
    // module runs.
    return newInstance(module, contextProvider.get(), scopeProvider.get(), memberManagerProvider.get());
  }

  /**
   * Static, so callers holding resolved dependencies can build the provider directly.
   */
  public static BoostStateProvider newInstance(BoostProvidersModule module, Context context,
      CoroutineScopeProvider scope, MemberBalanceManager memberManager) {
    return vt.f_2.d(module.provideBoostInitUseCase(context, scope, memberManager));
  }
}
