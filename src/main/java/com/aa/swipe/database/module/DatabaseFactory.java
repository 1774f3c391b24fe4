/*
 * Supplies a PushHistoryDao, not a database. provideDatabase forwards the SwipeDatabase to
 * DatabaseModule.INSTANCE.providePushHistoryDao and null-checks what comes back.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.push.dao.PushHistoryDao;

public final class DatabaseFactory implements Factory<PushHistoryDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private DatabaseFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public PushHistoryDao get() {
    // Each get() resolves the database provider again, and this class keeps no reference to the
    // DAO.
    return provideDatabase(swipeDatabaseProvider.get());
  }

  public static PushHistoryDao provideDatabase(SwipeDatabase swipeDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePushHistoryDao(swipeDatabase));
  }
}
