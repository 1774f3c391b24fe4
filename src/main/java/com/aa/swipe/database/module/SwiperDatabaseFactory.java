/*
 * Resolves a SwipeDatabase on each get() and forwards it to provideSwiperDatabase. The result
 * reaches injection sites only after a non-null check.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.swiper.database.CallaRoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the CallaRoDao taken from the SwipeDatabase. DatabaseModule.INSTANCE builds the
 * DAO, not this class.
 */
public final class SwiperDatabaseFactory implements Factory<CallaRoDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private SwiperDatabaseFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public CallaRoDao get() {
    return provideSwiperDatabase(swipeDatabaseProvider.get());
  }

  public static CallaRoDao provideSwiperDatabase(SwipeDatabase swipeDatabase) {
    // Throws NullPointerException rather than returning null when the module yields no DAO. The
    // static method can also be called with a database already in hand.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSwiperDatabase(swipeDatabase));
  }
}
