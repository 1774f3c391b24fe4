/*
 * Dagger factory that supplies the rate-card discount repository from an optional override plus
 * the default RateCardRepositoryImpl. get reads both providers and passes the values to
 * provideRepository, which hands them to RateCardModule.Companion.provideRateCardRepository and
 * throws through checkNotNullFromProvides if that returns null.
 */
package com.aa.swipe.v3.ratecard.di;

import java.util.Optional;

import com.aa.swipe.v3.ratecard.data.repo.RateCardRepositoryImpl;
import app.ratecard.discount.RateCardDiscountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardRepositoryFactory implements Factory<RateCardDiscountRepository> {
  private final Provider<Optional<RateCardDiscountRepository>> overrideProvider;

  private final Provider<RateCardRepositoryImpl> defaultProvider;

  private RateCardRepositoryFactory(Provider<Optional<RateCardDiscountRepository>> overrideProvider,
      Provider<RateCardRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public RateCardDiscountRepository get() {
    // Both providers are read on every call, so the default is obtained even when an override is
    // present.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  public static RateCardDiscountRepository provideRepository(
      Optional<RateCardDiscountRepository> override, RateCardRepositoryImpl default_) {
    return Preconditions.checkNotNullFromProvides(RateCardModule.Companion.provideRateCardRepository(override, default_));
  }
}
