package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UsercrmdiscountoffersApi;

import nv.x_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Both fields are final and set once in the private constructor, so create is the only way in.
 */
public final class billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory implements c_2<UsercrmdiscountoffersApi> {
  private final billingPresentationApiNetworkModule module;

  private final g_2<x_2> retrofitProvider;

  private billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls retrofitProvider.get() every time rather than once at construction.
   */
  @Override
  public UsercrmdiscountoffersApi get() {
    return usercrmdiscountoffersApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory create(
      billingPresentationApiNetworkModule module, g_2<x_2> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory(module, retrofitProvider);
  }

  /**
   * The result of the module method always goes through f_2.d.
   */
  public static UsercrmdiscountoffersApi usercrmdiscountoffersApi(
      billingPresentationApiNetworkModule instance, x_2 retrofit) {
    return f_2.d(instance.usercrmdiscountoffersApi(retrofit));
  }
}
