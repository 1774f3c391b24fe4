package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.TaxRatesApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Nothing is cached: two get() calls mean two retrofitProvider.get() calls and two module calls.
 */
public final class billingPresentationApiNetworkModule_TaxRatesApiFactory implements c_2<TaxRatesApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_TaxRatesApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxRatesApi get() {
    return taxRatesApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_TaxRatesApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_TaxRatesApiFactory(module, retrofitProvider);
  }

  /**
   * Lets the same creation path run without a factory. The output passes through f_2.d.
   */
  public static TaxRatesApi taxRatesApi(billingPresentationApiNetworkModule instance,
      x_2 retrofit) {
    return f_2.d(instance.taxRatesApi(retrofit));
  }
}
