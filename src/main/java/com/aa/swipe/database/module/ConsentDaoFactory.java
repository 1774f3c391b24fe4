/*
 * Supplies a ConsentCategoryDao. It resolves the SwipeDatabase from its provider and hands it to
 * DatabaseModule.INSTANCE, which builds the DAO.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentDaoFactory implements Factory<ConsentCategoryDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private ConsentDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentCategoryDao get() {
    return provideConsentDao(swipeDatabaseProvider.get());
  }

  public static ConsentCategoryDao provideConsentDao(SwipeDatabase swipeDatabase) {
    // Public and static, so it can be called without a factory instance. A null from the module
    // method fails here with a NullPointerException and never enters the graph.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentDao(swipeDatabase));
  }
}
