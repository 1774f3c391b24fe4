package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UserdiscountoffersApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() yields a newly built UserdiscountoffersApi. This class keeps no instance of its own.
 */
public final class billingPresentationApiNetworkModule_UserdiscountoffersApiFactory implements c_2<UserdiscountoffersApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_UserdiscountoffersApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserdiscountoffersApi get() {
    return userdiscountoffersApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UserdiscountoffersApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UserdiscountoffersApiFactory(module, retrofitProvider);
  }

  /**
   * Lets callers that already have a module and an x_2 skip the factory. The result is returned
   * through f_2.d.
   */
  public static UserdiscountoffersApi userdiscountoffersApi(
      billingPresentationApiNetworkModule instance, x_2 retrofit) {
    return f_2.d(instance.userdiscountoffersApi(retrofit));
  }
}
