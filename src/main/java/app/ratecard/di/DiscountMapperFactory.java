package app.ratecard.di;

import com.aa.swipe.ratecard.repositories.RateCardDiscountMapper;

import vt.c_2;
import vt.f_2;

/**
 * Has no dependencies. It uses createRateCardMapper, not createRateCardResponseMapper.
 */
public final class DiscountMapperFactory implements c_2<RateCardDiscountMapper> {
  private final RateCardModule module;

  private DiscountMapperFactory(RateCardModule module) {
    this.module = module;
  }

  @Override
  public RateCardDiscountMapper get() {
    return provideDiscountMapper(module);
  }

  public static RateCardDiscountMapper provideDiscountMapper(RateCardModule instance) {
    return f_2.d(instance.createRateCardMapper());
  }
}
