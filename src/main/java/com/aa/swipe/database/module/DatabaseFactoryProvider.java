/*
 * Supplies a DatabaseResetHook built by DatabaseModule.INSTANCE.provideDatabaseFactory from an
 * Android Context. It takes no SwipeDatabase, so resolving it does not require the database
 * binding.
 */
package com.aa.swipe.database.module;

import android.content.Context;

import com.aa.swipe.persistence.database.factory.DatabaseResetHook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseFactoryProvider implements Factory<DatabaseResetHook> {
  private final Provider<Context> contextProvider;

  private DatabaseFactoryProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseResetHook get() {
    return provideDatabaseFactory(contextProvider.get());
  }

  public static DatabaseResetHook provideDatabaseFactory(Context context) {
    // Throws NullPointerException if the module returns null for the hook.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseFactory(context));
  }
}
