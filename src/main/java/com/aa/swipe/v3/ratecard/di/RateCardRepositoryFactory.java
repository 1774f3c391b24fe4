package com.aa.swipe.v3.ratecard.di;

import java.util.Optional;

import com.aa.swipe.v3.ratecard.data.repo.RateCardRepositoryImpl;
import app.ratecard.discount.RateCardDiscountRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies RateCardDiscountRepository from an optional override and the RateCardRepositoryImpl
 * default.
 */
public final class RateCardRepositoryFactory implements c_2<RateCardDiscountRepository> {
  private final g_2<Optional<RateCardDiscountRepository>> overrideProvider;

  private final g_2<RateCardRepositoryImpl> defaultProvider;

  private RateCardRepositoryFactory(g_2<Optional<RateCardDiscountRepository>> overrideProvider,
      g_2<RateCardRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public RateCardDiscountRepository get() {
    // Both providers are read on every call, so the default is obtained even when an override
    // exists.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so callers already holding both values need no instance.
   */
  public static RateCardDiscountRepository provideRepository(
      Optional<RateCardDiscountRepository> override, RateCardRepositoryImpl default_) {
    return f_2.d(RateCardModule.Companion.resolve(override, default_));
  }
}
