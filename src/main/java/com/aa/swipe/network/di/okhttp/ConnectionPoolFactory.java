package com.aa.swipe.network.di.okhttp;

import Cu.r_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs; get() simply defers to the static provide().
 */
public final class ConnectionPoolFactory implements Factory<r_2> {
  @Override
  public r_2 get() {
    return provide();
  }

  public static r_2 provide() {
    // Delegates to OkHttpModule.provideCallAdapterFactory() on every call.
    return Preconditions.d(OkHttpModule.INSTANCE.provideCallAdapterFactory());
  }
}
