package com.aa.swipe.network.di.okhttp;

import Cu.m_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs; get() simply defers to the static provide().
 */
public final class InterceptorFactory implements Factory<m_2> {
  @Override
  public m_2 get() {
    return provide();
  }

  public static m_2 provide() {
    // Delegates to OkHttpModule.provideConverterFactory() on every call.
    return Preconditions.d(OkHttpModule.INSTANCE.provideConverterFactory());
  }
}
