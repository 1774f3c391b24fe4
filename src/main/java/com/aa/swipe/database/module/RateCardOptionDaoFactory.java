/*
 * Yields a RateCardDiscountTimerDao obtained from the SwipeDatabase. get() fetches the database,
 * and the static provideRateCardOptionDao asks DatabaseModule.INSTANCE for the DAO and fails fast
 * on null.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.ratecard.database.dao.RateCardDiscountTimerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardOptionDaoFactory implements Factory<RateCardDiscountTimerDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private RateCardOptionDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public RateCardDiscountTimerDao get() {
    return provideRateCardOptionDao(swipeDatabaseProvider.get());
  }

  public static RateCardDiscountTimerDao provideRateCardOptionDao(SwipeDatabase swipeDatabase) {
    // The static form builds the DAO from an already resolved SwipeDatabase without a factory
    // instance. A null DAO raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRateCardOptionDao(swipeDatabase));
  }
}
