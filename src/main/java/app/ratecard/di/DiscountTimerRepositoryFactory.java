/*
 * Hands Dagger a RateCardTimerCache built by RateCardModule.createDiscountTimerRepository. Nothing
 * is cached here, so each get() returns whatever the module returns, and a null return throws
 * instead of being passed on.
 */
package app.ratecard.di;

import com.aa.swipe.ratecard.repositories.RateCardTimerCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountTimerRepositoryFactory implements Factory<RateCardTimerCache> {
  private final RateCardModule module;

  private DiscountTimerRepositoryFactory(RateCardModule module) {
    this.module = module;
  }

  @Override
  public RateCardTimerCache get() {
    return provideDiscountTimerRepository(module);
  }

  public static RateCardTimerCache provideDiscountTimerRepository(RateCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDiscountTimerRepository());
  }
}
