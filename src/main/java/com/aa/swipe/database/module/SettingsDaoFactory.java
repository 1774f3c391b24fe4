/*
 * Supplies the SettingsDao taken from the SwipeDatabase via DatabaseModule.INSTANCE.
 * SettingsManagerProvider in this package consumes a SettingsDao to build the SettingsManager.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settings.dao.SettingsDao;

public final class SettingsDaoFactory implements Factory<SettingsDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private SettingsDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public SettingsDao get() {
    return provideSettingsDao(swipeDatabaseProvider.get());
  }

  public static SettingsDao provideSettingsDao(SwipeDatabase swipeDatabase) {
    // A null DAO from the module becomes a NullPointerException before any caller receives it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSettingsDao(swipeDatabase));
  }
}
