package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UcbTokenApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds UcbTokenApi on demand. Any reuse of one instance has to happen outside this class.
 */
public final class billingPresentationApiNetworkModule_UcbTokenApiFactory implements c_2<UcbTokenApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_UcbTokenApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UcbTokenApi get() {
    return ucbTokenApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UcbTokenApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UcbTokenApiFactory(module, retrofitProvider);
  }

  /**
   * The module's value is passed through f_2.d, and the caller receives what that call returns.
   */
  public static UcbTokenApi ucbTokenApi(billingPresentationApiNetworkModule instance,
      x_2 retrofit) {
    return f_2.d(instance.ucbTokenApi(retrofit));
  }
}
