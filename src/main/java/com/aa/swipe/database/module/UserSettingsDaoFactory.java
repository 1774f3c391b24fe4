/*
 * Provides the UserSettingsDao taken from the SwipeDatabase via DatabaseModule.INSTANCE. Both the
 * SessionStore and UserSettingsManager factories in this package consume it.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settings.dao.UserSettingsDao;

public final class UserSettingsDaoFactory implements Factory<UserSettingsDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private UserSettingsDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public UserSettingsDao get() {
    return provideUserSettingsDao(swipeDatabaseProvider.get());
  }

  public static UserSettingsDao provideUserSettingsDao(SwipeDatabase swipeDatabase) {
    // The module result passes through checkNotNullFromProvides, so a null DAO surfaces as a
    // NullPointerException at injection, not later at first use.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserSettingsDao(swipeDatabase));
  }
}
