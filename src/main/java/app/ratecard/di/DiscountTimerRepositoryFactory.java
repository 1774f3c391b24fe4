package app.ratecard.di;

import com.aa.swipe.ratecard.repositories.RateCardTimerCache;

import vt.c_2;
import vt.f_2;

/**
 * Needs no providers. The cache comes solely from RateCardModule.createDiscountTimerRepository.
 */
public final class DiscountTimerRepositoryFactory implements c_2<RateCardTimerCache> {
  private final RateCardModule module;

  private DiscountTimerRepositoryFactory(RateCardModule module) {
    this.module = module;
  }

  @Override
  public RateCardTimerCache get() {
    return provideDiscountTimerRepository(module);
  }

  public static RateCardTimerCache provideDiscountTimerRepository(RateCardModule instance) {
    return f_2.d(instance.createDiscountTimerRepository());
  }
}
