package app.ratecard.di;

import android.content.Context;

import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds LoadRewardAdUseCase from an Android Context and a coroutine scope provider through
 * RateCardModule.
 */
public final class ContextUseCaseFactory implements c_2<LoadRewardAdUseCase> {
  private final RateCardModule module;

  private final g_2<Context> contextProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private ContextUseCaseFactory(RateCardModule module, g_2<Context> contextProvider,
      g_2<CoroutineScopeProvider> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LoadRewardAdUseCase get() {
    // The Context is fetched from its provider on each call rather than stored in the factory.
    return provideContextUseCase(module, contextProvider.get(), scopeProvider.get());
  }

  public static LoadRewardAdUseCase provideContextUseCase(RateCardModule instance, Context context,
      CoroutineScopeProvider scopeProvider) {
    return f_2.d(instance.createLoadRewardAdUseCase(context, scopeProvider));
  }
}
