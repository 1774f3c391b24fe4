/*
 * Supplies a LoadRewardAdUseCase to Dagger by handing a Context and a CoroutineScopeProvider to
 * RateCardModule.createLoadRewardAdUseCase. The factory caches nothing: every get() asks the
 * providers and the module again, so whether callers share one use case depends on the module and
 * bindings.
 */
package app.ratecard.di;

import android.content.Context;

import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextUseCaseFactory implements Factory<LoadRewardAdUseCase> {
  private final RateCardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private ContextUseCaseFactory(RateCardModule module, Provider<Context> contextProvider,
      Provider<CoroutineScopeProvider> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LoadRewardAdUseCase get() {
    return provideContextUseCase(module, contextProvider.get(), scopeProvider.get());
  }

  public static LoadRewardAdUseCase provideContextUseCase(RateCardModule instance, Context context,
      CoroutineScopeProvider scopeProvider) {
    // A null from the module method becomes a NullPointerException here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.createLoadRewardAdUseCase(context, scopeProvider));
  }
}
