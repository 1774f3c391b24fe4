/*
 * Adapts the module's SubscriptionsStatusApi method to Dagger's Factory interface. The factory
 * holds the module and a Retrofit provider, both set once by create(). get() asks the provider for
 * a Retrofit on each call and delegates to the static subscriptionsStatusApi, which calls the
 * module and rejects a null result.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsStatusApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory implements Factory<SubscriptionsStatusApi> {
  private final billingPresentationApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only from create().
   */
  private billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsStatusApi get() {
    // The provider is read here on each call, so if it yields different Retrofit objects, each one
    // is fed to the module in turn.
    return subscriptionsStatusApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsStatusApiFactory(module, retrofitProvider);
  }

  /**
   * Whatever the module returns goes through Preconditions.d before reaching the caller.
   */
  public static SubscriptionsStatusApi subscriptionsStatusApi(
      billingPresentationApiNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionsStatusApi(retrofit));
  }
}
