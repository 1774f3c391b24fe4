/*
 * Builds a DiscountTimerUseCase for Dagger from a CoroutineScopeProvider and a RateCardTimerCache
 * through RateCardModule.createDiscountTimerUseCase. RateCardTimerCache is also the type that
 * DiscountTimerRepositoryFactory produces. The cache arrives through a provider, so each get()
 * receives whatever instance that binding yields at that moment.
 */
package app.ratecard.di;

import com.aa.swipe.ratecard.domain.DiscountTimerUseCase;
import com.aa.swipe.ratecard.repositories.RateCardTimerCache;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscountTimerUseCaseFactory implements Factory<DiscountTimerUseCase> {
  private final RateCardModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider;

  private DiscountTimerUseCaseFactory(RateCardModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.rateCardDiscountTimerRepositoryProvider = rateCardDiscountTimerRepositoryProvider;
  }

  @Override
  public DiscountTimerUseCase get() {
    return provideDiscountTimerUseCase(module, scopeProvider.get(), rateCardDiscountTimerRepositoryProvider.get());
  }

  public static DiscountTimerUseCase provideDiscountTimerUseCase(RateCardModule instance,
      CoroutineScopeProvider scopeProvider,
      RateCardTimerCache rateCardDiscountTimerRepository) {
    // If the module returns null, checkNotNullFromProvides reports it as a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.createDiscountTimerUseCase(scopeProvider, rateCardDiscountTimerRepository));
  }
}
