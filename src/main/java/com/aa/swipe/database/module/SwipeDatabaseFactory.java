/*
 * Produces the SwipeDatabase from an Android Context and an EncryptedDatabaseBuilder via
 * DatabaseModule.INSTANCE.provideSwipeDatabase. Every DAO factory in this package takes a Provider
 * of SwipeDatabase, the type this class supplies. How often the database is actually built depends
 * on the scope of that binding, since this class itself caches nothing.
 */
package com.aa.swipe.database.module;

import android.content.Context;

import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.database.EncryptedDatabaseBuilder;

public final class SwipeDatabaseFactory implements Factory<SwipeDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptedDatabaseBuilder> databaseCreationUseCaseProvider;

  private SwipeDatabaseFactory(Provider<Context> contextProvider,
      Provider<EncryptedDatabaseBuilder> databaseCreationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseCreationUseCaseProvider = databaseCreationUseCaseProvider;
  }

  @Override
  public SwipeDatabase get() {
    return provideSwipeDatabase(contextProvider.get(), databaseCreationUseCaseProvider.get());
  }

  public static SwipeDatabase provideSwipeDatabase(Context context,
      EncryptedDatabaseBuilder databaseCreationUseCase) {
    // A null database from the module is rejected here with NullPointerException, so no DAO
    // factory is handed a null SwipeDatabase through this path.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSwipeDatabase(context, databaseCreationUseCase));
  }
}
