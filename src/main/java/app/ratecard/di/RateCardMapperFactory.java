/*
 * Lets Dagger obtain a RateCardMapper by calling RateCardModule.createRateCardResponseMapper on
 * each get(). It fails with a NullPointerException if that call returns null.
 */
package app.ratecard.di;

import com.aa.swipe.ratecard.repositories.RateCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateCardMapperFactory implements Factory<RateCardMapper> {
  private final RateCardModule module;

  private RateCardMapperFactory(RateCardModule module) {
    this.module = module;
  }

  @Override
  public RateCardMapper get() {
    return provideRateCardMapper(module);
  }

  public static RateCardMapper provideRateCardMapper(RateCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRateCardResponseMapper());
  }
}
