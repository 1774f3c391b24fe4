package app.ratecard.di;

import com.aa.swipe.ratecard.repositories.RateCardMapper;

import vt.c_2;
import vt.f_2;

/**
 * Uses createRateCardResponseMapper. DiscountMapperFactory uses createRateCardMapper instead.
 */
public final class RateCardMapperFactory implements c_2<RateCardMapper> {
  private final RateCardModule module;

  private RateCardMapperFactory(RateCardModule module) {
    this.module = module;
  }

  @Override
  public RateCardMapper get() {
    return provideRateCardMapper(module);
  }

  public static RateCardMapper provideRateCardMapper(RateCardModule instance) {
    return f_2.d(instance.createRateCardResponseMapper());
  }
}
