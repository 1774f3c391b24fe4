/*
 * Provides a RateCardAreaIdDao by passing the SwipeDatabase from its provider to
 * DatabaseModule.INSTANCE.provideRateCardDao. The factory adds only the non-null check on the
 * result.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardDaoFactory implements Factory<RateCardAreaIdDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private RateCardDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public RateCardAreaIdDao get() {
    // The SwipeDatabase is looked up on every call, so whether calls share one database is decided
    // by that provider's scope.
    return provideRateCardDao(swipeDatabaseProvider.get());
  }

  public static RateCardAreaIdDao provideRateCardDao(SwipeDatabase swipeDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRateCardDao(swipeDatabase));
  }
}
