package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsRatecardviewsCountApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Keeps no built instance, so every get() asks retrofitProvider and the module again.
 */
public final class billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory implements c_2<SubscriptionsRatecardviewsCountApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsRatecardviewsCountApi get() {
    return subscriptionsRatecardviewsCountApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory(module, retrofitProvider);
  }

  /**
   * Static so a caller already holding a module and an x_2 needs no factory object. The module's
   * result always passes through f_2.d.
   */
  public static SubscriptionsRatecardviewsCountApi subscriptionsRatecardviewsCountApi(
      billingPresentationApiNetworkModule instance, x_2 retrofit) {
    return f_2.d(instance.subscriptionsRatecardviewsCountApi(retrofit));
  }
}
