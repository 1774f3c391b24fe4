package app.ratecard.di;

import com.aa.swipe.ratecard.domain.DiscountTimerUseCase;
import com.aa.swipe.ratecard.repositories.RateCardTimerCache;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds a DiscountTimerUseCase through RateCardModule from a coroutine scope provider and the
 * timer cache.
 */
public final class DiscountTimerUseCaseFactory implements c_2<DiscountTimerUseCase> {
  private final RateCardModule module;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider;

  private DiscountTimerUseCaseFactory(RateCardModule module,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.rateCardDiscountTimerRepositoryProvider = rateCardDiscountTimerRepositoryProvider;
  }

  @Override
  public DiscountTimerUseCase get() {
    // Both providers are queried on every call, and the values they yield at that moment are
    // passed on.
    return provideDiscountTimerUseCase(module, scopeProvider.get(), rateCardDiscountTimerRepositoryProvider.get());
  }

  public static DiscountTimerUseCase provideDiscountTimerUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider,
      RateCardTimerCache rateCardDiscountTimerRepository) {
    // This is static so the same construction can run without a factory instance.
    return f_2.d(instance.createDiscountTimerUseCase(scopeProvider, rateCardDiscountTimerRepository));
  }
}
