/*
 * Turns one module method into a Dagger Factory for SubscriptionsRatecardviewsCountApi. create()
 * stores the module and a Retrofit provider. Each get() takes a Retrofit from that provider, hands
 * it to the module through the static helper, and returns the result once the null check passes.
 * Nothing is cached here, so every get() call reaches the module again.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsRatecardviewsCountApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory implements Factory<SubscriptionsRatecardviewsCountApi> {
  private final billingPresentationApiNetworkModule module;

  /**
   * Queried on every get(), not at construction, so no Retrofit is requested until a value is
   * first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsRatecardviewsCountApi get() {
    return subscriptionsRatecardviewsCountApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsRatecardviewsCountApiFactory(module, retrofitProvider);
  }

  /**
   * Static so a caller already holding a module and an Retrofit needs no factory object. The module's
   * result always passes through Preconditions.d.
   */
  public static SubscriptionsRatecardviewsCountApi subscriptionsRatecardviewsCountApi(
      billingPresentationApiNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
    // it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.subscriptionsRatecardviewsCountApi(retrofit));
  }
}
