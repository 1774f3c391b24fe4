package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UserfeaturesApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The provider lookup and the module call both happen on every get(), never at construction.
 */
public final class billingPresentationApiNetworkModule_UserfeaturesApiFactory implements c_2<UserfeaturesApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_UserfeaturesApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserfeaturesApi get() {
    return userfeaturesApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UserfeaturesApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UserfeaturesApiFactory(module, retrofitProvider);
  }

  /**
   * This is the same path get() uses. The module's return value always passes through f_2.d.
   */
  public static UserfeaturesApi userfeaturesApi(billingPresentationApiNetworkModule instance,
      x_2 retrofit) {
    return f_2.d(instance.userfeaturesApi(retrofit));
  }
}
