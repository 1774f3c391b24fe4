package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() reads retrofitProvider afresh, so the module sees whatever x_2 the provider gives at
 * that moment.
 */
public final class billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory implements c_2<SubscriptionsSummaryApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsSummaryApi get() {
    return subscriptionsSummaryApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory. The module's return value is always passed through f_2.d first.
   */
  public static SubscriptionsSummaryApi subscriptionsSummaryApi(
      billingPresentationApiNetworkModule instance, x_2 retrofit) {
    return f_2.d(instance.subscriptionsSummaryApi(retrofit));
  }
}
