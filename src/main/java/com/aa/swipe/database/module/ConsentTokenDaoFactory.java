/*
 * Provides a ConsentResultDao. The SwipeDatabase from the injected provider goes to
 * DatabaseModule.INSTANCE.provideConsentTokenDao, and the returned DAO is null-checked before it
 * reaches the caller.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentResultDao;
import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentTokenDaoFactory implements Factory<ConsentResultDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private ConsentTokenDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentResultDao get() {
    // The provider is resolved at call time, not in the constructor, so the database is not
    // requested until a ConsentResultDao is first asked for.
    return provideConsentTokenDao(swipeDatabaseProvider.get());
  }

  public static ConsentResultDao provideConsentTokenDao(SwipeDatabase swipeDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentTokenDao(swipeDatabase));
  }
}
