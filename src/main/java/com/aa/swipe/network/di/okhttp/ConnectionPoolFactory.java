/*
 * Supplies an okhttp Dispatcher from OkHttpModule.INSTANCE.provideCallAdapterFactory, through get
 * or the static provide, and throws if the module returns null.
 */
package com.aa.swipe.network.di.okhttp;

import okhttp3.Dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionPoolFactory implements Factory<Dispatcher> {
  @Override
  public Dispatcher get() {
    return provide();
  }

  public static Dispatcher provide() {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideCallAdapterFactory());
  }
}
