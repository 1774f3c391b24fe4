package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryGoogleplayApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The only state is the two final fields. Each get() builds a new
 * SubscriptionsSummaryGoogleplayApi through the module.
 */
public final class billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory implements c_2<SubscriptionsSummaryGoogleplayApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsSummaryGoogleplayApi get() {
    return subscriptionsSummaryGoogleplayApi(module, retrofitProvider.get());
  }

  /**
   * This is the only way to construct the factory, since the constructor is private. Neither
   * argument is checked here.
   */
  public static billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory(module, retrofitProvider);
  }

  /**
   * The module's result is always handed to f_2.d before it is returned.
   */
  public static SubscriptionsSummaryGoogleplayApi subscriptionsSummaryGoogleplayApi(
      billingPresentationApiNetworkModule instance, x_2 retrofit) {
    return f_2.d(instance.subscriptionsSummaryGoogleplayApi(retrofit));
  }
}
