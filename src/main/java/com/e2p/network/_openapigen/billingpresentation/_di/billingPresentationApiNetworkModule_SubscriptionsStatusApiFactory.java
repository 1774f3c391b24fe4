package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsStatusApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Creates a new SubscriptionsStatusApi on each get() call. Nothing is cached here.
 */
public final class billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory implements c_2<SubscriptionsStatusApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsStatusApi get() {
    return subscriptionsStatusApi(module, retrofitProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory(module, retrofitProvider);
  }

  /**
   * Whatever the module returns goes through f_2.d before reaching the caller.
   */
  public static SubscriptionsStatusApi subscriptionsStatusApi(
      billingPresentationApiNetworkModule instance, x_2 retrofit) {
    return f_2.d(instance.subscriptionsStatusApi(retrofit));
  }
}
