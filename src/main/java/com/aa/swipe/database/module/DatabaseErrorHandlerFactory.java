/*
 * Builds the DatabaseErrorHandler from an Android Context by delegating to
 * DatabaseModule.INSTANCE. Unlike the DAO factories in this package, it needs only the Context and
 * no SwipeDatabase.
 */
package com.aa.swipe.database.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.zetetic.database.DatabaseErrorHandler;

public final class DatabaseErrorHandlerFactory implements Factory<DatabaseErrorHandler> {
  private final Provider<Context> contextProvider;

  private DatabaseErrorHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseErrorHandler get() {
    return provideDatabaseErrorHandler(contextProvider.get());
  }

  public static DatabaseErrorHandler provideDatabaseErrorHandler(Context context) {
    // A null handler from the module is rejected with a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseErrorHandler(context));
  }
}
