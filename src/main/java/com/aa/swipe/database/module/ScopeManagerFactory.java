/*
 * Supplies a CoroutineScopeProvider from DatabaseModule.INSTANCE with no inputs. The settings,
 * session and token factories in this package each take a CoroutineScopeProvider.
 */
package com.aa.swipe.database.module;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopeManagerFactory implements Factory<CoroutineScopeProvider> {
  @Override
  public CoroutineScopeProvider get() {
    return provideScopeManager();
  }

  public static CoroutineScopeProvider provideScopeManager() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideScopeManager());
  }
}
