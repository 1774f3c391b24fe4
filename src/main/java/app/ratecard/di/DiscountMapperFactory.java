/*
 * Dagger factory that needs nothing beyond the module. Each get() calls
 * RateCardModule.createRateCardMapper and returns the RateCardDiscountMapper it produces, or
 * throws a NullPointerException if that call returns null.
 */
package app.ratecard.di;

import com.aa.swipe.ratecard.repositories.RateCardDiscountMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountMapperFactory implements Factory<RateCardDiscountMapper> {
  private final RateCardModule module;

  private DiscountMapperFactory(RateCardModule module) {
    this.module = module;
  }

  @Override
  public RateCardDiscountMapper get() {
    return provideDiscountMapper(module);
  }

  public static RateCardDiscountMapper provideDiscountMapper(RateCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRateCardMapper());
  }
}
